/*
 * Describes one device reported by a gateway: its name, product id, device id, an integer
 * online/offline flag and a join marker, matching the JSON example in the field comment. It
 * implements Parcelable. Three paths touch the same five fields in one fixed order: writeToParcel,
 * the Parcel constructor and readFromParcel. The public no-arg constructor lets a bean be created
 * empty and filled through setters, or later through readFromParcel.
 */
package com.dalvoza.smarthomelib.socket.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayDeviceBean implements Parcelable {


    /**
     * deviceName : home_lamp
     * productId : home
     * deviceId : 0A1234567890
     * onOffLine : 0
     * join : yes
     */

    private String deviceName;
    private String productId;
    private String deviceId;
    /**
     * An int written with writeInt and read with readInt; the other four fields travel as strings.
     */
    private int onOffLine;
    private String join;

    /**
     * Field order here must match writeToParcel: name, product id, device id, the int flag, then
     * join.
     */
    protected GatewayDeviceBean(Parcel in) {
        deviceName = in.readString();
        productId = in.readString();
        deviceId = in.readString();
        onOffLine = in.readInt();
        join = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild an instance and newArray to allocate typed arrays.
     */
    public static final Creator<GatewayDeviceBean> CREATOR = new Creator<GatewayDeviceBean>() {
        @Override
        public GatewayDeviceBean createFromParcel(Parcel in) {
            return new GatewayDeviceBean(in);
        }

        @Override
        public GatewayDeviceBean[] newArray(int size) {
            return new GatewayDeviceBean[size];
        }
    };

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getOnOffLine() {
        return onOffLine;
    }

    public void setOnOffLine(int onOffLine) {
        this.onOffLine = onOffLine;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    /**
     * Leaves every field null, or 0 for onOffLine, until a setter or readFromParcel fills it.
     */
    public GatewayDeviceBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the order both the Parcel constructor and readFromParcel read; changing it
        // means changing all three.
        parcel.writeString(deviceName);
        parcel.writeString(productId);
        parcel.writeString(deviceId);
        parcel.writeInt(onOffLine);
        parcel.writeString(join);
    }


    /**
     * Fills this existing instance instead of creating a new one, using the same field order as
     * the Parcel constructor. The parcel must hold data written by writeToParcel.
     */
    public void readFromParcel(Parcel _reply) {
        deviceName = _reply.readString();
        productId = _reply.readString();
        deviceId =  _reply.readString();
        onOffLine  = _reply.readInt();
        join = _reply.readString();
    }
}
