package com.dalvoza.smarthomelib;

import static org.junit.Assert.assertEquals;

import com.dalvoza.cloudstub.CloudStub;
import com.dalvoza.cloudstub.GatewayStub;
import com.dalvoza.smarthomelib.beans.DeviceBean;
import com.dalvoza.smarthomelib.beans.FamilyBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.socket.commond.CommandSet;
import com.dalvoza.smarthomelib.socket.factory.IMSClientFactory;
import com.dalvoza.smarthomelib.socket.interf.IMSClientInterface;
import com.dalvoza.vhomepro.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** README example: a VPad signs in to the cloud stand-in, switches a light over MQTT and reads a LAN gateway. */
public class SdkExample extends AppTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void run() throws Exception {
        SmartHomeSDK sdk = SmartHomeSDK.getInstance(); // App.onCreate ran SmartHomeSDK.init with the stand-in's URLs
        String sn = register("VP13900050100", "pad-2024"); // the pad's account (SMS code read from the stand-in)
        sdk.getMqManager().init(app, System.getProperty("vhome.mqtt.url"), "pad-" + sn); // a fresh client: register's connect is still under way
        await(cb -> sdk.getUserManger().loginForVPad(sn, "pad-2024", cb));
        FamilyBean home = ((List<FamilyBean>) await(cb -> sdk.getFamilyManger().getFamilyList((ICallBack) cb))).get(0);
        System.out.println("home " + home.getHomeName() + ", owner: " + sdk.getFamilyManger().isMaster());

        DeviceBean light = ((List<DeviceBean>) await(cb -> sdk.getDeviceManger().getDevices(home.getHomeCode(), (ICallBack) cb)))
                .stream().filter(d -> d.getDeviceName().equals("二位开关")).findFirst().get();
        List<String> pushes = new CopyOnWriteArrayList<>();
        sdk.getListenerManager().addListenerByDeviceId(light.getDeviceId(),
                m -> pushes.add(m.getPayload().getStatus().get(0).getCode() + "=" + m.getPayload().getStatus().get(0).getValue()));
        waitFor(() -> sdk.getMqManager().isConnect());
        sdk.getMqManager().subscribeCurrentUserTopic(); // so /rx/ is subscribed before the control goes out
        HashMap<String, Object> keys = new HashMap<>();
        keys.put("1", 1);
        keys.put("2", 1);
        sdk.sendControlData(light.getDeviceId(), keys);
        waitFor(() -> pushes.size() == 2);
        System.out.println(light.getDeviceName() + " now " + pushes);

        try (GatewayStub gateway = new GatewayStub(0)) {
            IMSClientInterface lan = IMSClientFactory.getIMSClient();
            List<String> frames = new CopyOnWriteArrayList<>();
            lan.connect("127.0.0.1", gateway.port(), p -> frames.add(p.getCommand().getCmd() + " " + p.getCommand().getPayload()));
            waitFor(() -> {
                lan.sendMsg(CommandSet.getDeviceStatuesWithCategory(null));
                return !frames.isEmpty();
            });
            System.out.println("gateway devices: " + frames.get(0));
            lan.close();
        }
        System.out.println("stand-in HTTP " + CloudStub.httpUrl());
        assertEquals(2, pushes.size());
    }
}
