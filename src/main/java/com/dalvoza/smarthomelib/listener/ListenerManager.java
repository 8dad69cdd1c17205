/*
 * Fans device status messages out to two groups: a list of listeners told about every message, and
 * a map of listeners told only about messages whose payload carries their device id. Registration
 * is synchronized on the instance. onStatuChange copies both under the same lock and calls the
 * listeners outside it, so a callback can add or remove listeners without breaking the loop.
 */
package com.dalvoza.smarthomelib.listener;

import com.dalvoza.smarthomelib.IListenerManager;
import com.dalvoza.smarthomelib.beans.MqBean_rv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListenerManager<T extends DevicesStatuChangeListener> implements IListenerManager<T> {
    /**
     * contains() uses equals, so the same listener is never held twice in this list.
     */
    private List<T> mChangeListeners = new ArrayList<>();

    /**
     * Holds at most one listener per device id; a put under an existing id replaces the earlier
     * listener.
     */
    private HashMap<String, T> mChangeListenerHashMap = new HashMap<>();

    @Override
    public synchronized void addListener(T listener) {
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(T listener) {
        if (mChangeListeners.contains(listener)) {
            mChangeListeners.remove(listener);
        }
    }

    @Override
    public synchronized void addListenerByDeviceId(String deviceId, T listener) {
        // A listener already mapped under any device id is not added again, so one listener
        // instance watches at most one device.
        if (!mChangeListenerHashMap.containsValue(listener)) {
            mChangeListenerHashMap.put(deviceId, listener);
        }
    }

    @Override
    public synchronized void removeListenerByDeviceId(String deviceId, T listener) {
        // Removes whatever is mapped under deviceId, provided the given listener is mapped
        // somewhere in the map.
        if (mChangeListenerHashMap.containsValue(listener)) {
            mChangeListenerHashMap.remove(deviceId);
        }
    }

    @Override
    public void onStatuChange(MqBean_rv bean_rv) {
        List<T> listeners;
        T deviceListener;
        synchronized (this) {
            listeners = new ArrayList<>(mChangeListeners);
            // Requires a non-null payload; the device id picks the single per-device listener, if
            // any.
            deviceListener = mChangeListenerHashMap.get(bean_rv.getPayload().getDeviceId());
        }
        // Listeners for all devices are called first, then the per-device listener.
        if (listeners.size() > 0) {
            for (T mChangeListener : listeners) {
                mChangeListener.OnDeviceStatuChange(bean_rv);
            }
        }
        if (deviceListener != null) {
            deviceListener.OnDeviceStatuChange(bean_rv);
        }
    }
}
