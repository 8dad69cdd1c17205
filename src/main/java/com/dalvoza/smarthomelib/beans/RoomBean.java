/*
 * Parcelable room entry made of an int id and a name, which can be passed between Android
 * components and compared by value.
 */
package com.dalvoza.smarthomelib.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * equals and hashCode both use id and roomName, so equal rooms hash alike in hash-based
 * collections.
 */
public class RoomBean implements Parcelable {

    private int id;
    private String roomName;

    public RoomBean() {
    }

    public int getId() {
        return id;
    }

    /**
     * id and roomName feed hashCode. Changing either one, or calling readFromParcel, on a room
     * already held in a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain RoomBean.
        if (obj == null || getClass() != obj.getClass()) return false;
        RoomBean roomBean = (RoomBean) obj;
        // Objects.equals treats two null names as matching, so two rooms with id 3 and no name are
        // equal.
        return id == roomBean.id && Objects.equals(roomName, roomBean.roomName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, roomName);
    }

    @Override
    public String toString() {
        return "RoomBean{" + "id=" + id + ", roomName='" + roomName + '\'' + '}';
    }

    /**
     * Reads id and then roomName, the same order writeToParcel uses.
     */
    protected RoomBean(Parcel in) {
        id = in.readInt();
        roomName = in.readString();
    }

    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(roomName);
    }

    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        roomName = parcel.readString();
    }
}
