/*
 * Describes one gateway: version, id, IP address, port and UUID, all kept as strings, plus a
 * display state. It implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the same five fields in the same order. The
 * only constructor takes a Parcel, so code outside this package and its subclasses obtains
 * instances through CREATOR.
 */
package com.dalvoza.smarthomelib.socket.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class GatewayBean implements Parcelable {

    /**
     * Defaults to "请选择" and is never written to a Parcel, so a copy rebuilt from a Parcel always
     * carries this default rather than the sender's value.
     */
    private String state = "请选择";
    private String gwVersion;
    private String gwId;
    private String gwIp;
    private String gwPort;
    private String gwUUID;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping either side shifts
     * every later value into the wrong field.
     */
    protected GatewayBean(Parcel in) {
        gwVersion = in.readString();
        gwId = in.readString();
        gwIp = in.readString();
        gwPort = in.readString();
        gwUUID = in.readString();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGwUUID() {
        return gwUUID;
    }

    public void setGwUUID(String gwUUID) {
        this.gwUUID = gwUUID;
    }

    /**
     * Required by Parcelable; Android calls createFromParcel to rebuild an instance and newArray
     * to allocate typed arrays.
     */
    public static final Creator<GatewayBean> CREATOR = new Creator<GatewayBean>() {
        @Override
        public GatewayBean createFromParcel(Parcel in) {
            return new GatewayBean(in);
        }

        @Override
        public GatewayBean[] newArray(int size) {
            return new GatewayBean[size];
        }
    };


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(gwVersion);
        parcel.writeString(gwId);
        parcel.writeString(gwIp);
        parcel.writeString(gwPort);
        parcel.writeString(gwUUID);
    }

    public String getGwVersion() {
        return gwVersion;
    }

    public void setGwVersion(String gwVersion) {
        this.gwVersion = gwVersion;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getGwIp() {
        return gwIp;
    }

    public void setGwIp(String gwIp) {
        this.gwIp = gwIp;
    }

    public String getGwPort() {
        return gwPort;
    }

    public void setGwPort(String gwPort) {
        this.gwPort = gwPort;
    }
}
