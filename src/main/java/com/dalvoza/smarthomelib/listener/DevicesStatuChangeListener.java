/*
 * Receives each device status message as an MqBean_rv.
 */
package com.dalvoza.smarthomelib.listener;

import com.dalvoza.smarthomelib.beans.MqBean_rv;

public interface DevicesStatuChangeListener {
    void  OnDeviceStatuChange(MqBean_rv bean);
}
