package com.dalvoza.smarthomelib;

import com.dalvoza.smarthomelib.beans.MqBean_rv;

/**
 * Listeners are registered either globally or per device ID; onStatuChange delivers a device
 * status message to them.
 */
public interface IListenerManager<T> {
    /**
     * 添加监听器 不需要设备ID
     *
     * @param listen 监听器
     */
    void addListener(T listen);

    /**
     * 移除监听器 不需要设备ID
     *
     * @param listen 监听器
     */
    void removeListener(T listen);

    /**
     * 添加监听器 需要设备ID
     *
     * @param deviceId 设备ID
     * @param listen   监听器
     */
    void addListenerByDeviceId(String deviceId, T listen);

    /**
     * 移除监听器 需要设备ID
     *
     * @param deviceId 设备ID
     * @param listen   监听器
     */
    void removeListenerByDeviceId(String deviceId, T listen);

    /**
     * 设备状态变化
     *
     * @param bean 类
     */
    void onStatuChange(MqBean_rv bean);

}
