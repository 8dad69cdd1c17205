package com.dalvoza.vhomepro;

import com.dalvoza.cloudstub.CloudStub;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the cloud stand-in kept outside the sandboxes: one stand-in, started here on free ports
 * before any App is created (unless vhome.http.url points the app at a running one), serves every test class.
 * Every test class runs with it: Robolectric may hand a sandbox made for another runner to the next class.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("vhome.http.url") == null) {
            CloudStub.start(0, 0);
            System.setProperty("vhome.http.url", CloudStub.httpUrl());
            System.setProperty("vhome.mqtt.url", CloudStub.mqttUrl());
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.dalvoza.cloudstub").build();
    }
}
