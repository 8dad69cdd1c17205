/*
 * Parcelable record of one family membership, which Gson reads from JSON and Android components
 * pass around as a Parcel. Besides the membership's own id, it holds the family's code, name and
 * address, a room count, two long date fields, an int checked and a role. The Parcel constructor,
 * readFromParcel and writeToParcel must agree on one fixed field order. The two Integer fields go
 * through writeValue and readValue so that null survives the round trip.
 */
package com.dalvoza.smarthomelib.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyBean implements Parcelable {

    /**
     * Gson maps the JSON key id to memberId both when reading and when writing, so renaming this
     * field leaves the JSON name unchanged.
     */
    @SerializedName(value = "id")
    private Integer memberId; //家庭 成员id -->注意 非家庭id
    private int checked;
    private long createDate;
    private String homeAddress;
    private String homeCode; //家庭id
    private String homeName; //家庭名
    private int roomCount;
    private long updateDate;
    private Integer role; // 角色

    public FamilyBean() {
    }

    /**
     * Used by CREATOR. It reads the same fields in the same order that writeToParcel writes them,
     * and any mismatch would shift every later value.
     */
    protected FamilyBean(Parcel in) {
        memberId = (Integer) in.readValue(Integer.class.getClassLoader());
        checked = in.readInt();
        createDate = in.readLong();
        homeAddress = in.readString();
        homeCode = in.readString();
        homeName = in.readString();
        roomCount = in.readInt();
        updateDate = in.readLong();
        role = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR. Android calls it to rebuild a FamilyBean, or
     * an array of them, from a Parcel.
     */
    public static final Creator<FamilyBean> CREATOR = new Creator<FamilyBean>() {
        @Override
        public FamilyBean createFromParcel(Parcel in) {
            return new FamilyBean(in);
        }

        @Override
        public FamilyBean[] newArray(int size) {
            return new FamilyBean[size];
        }
    };

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    /**
     * This order is the Parcel layout: memberId, checked, createDate, homeAddress, homeCode,
     * homeName, roomCount, updateDate, role. Change it here, in the Parcel constructor and in
     * readFromParcel together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(memberId);
        parcel.writeInt(checked);
        parcel.writeLong(createDate);
        parcel.writeString(homeAddress);
        parcel.writeString(homeCode);
        parcel.writeString(homeName);
        parcel.writeInt(roomCount);
        parcel.writeLong(updateDate);
        parcel.writeValue(role);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance in the constructor's order and overwrites every field.
     */
    public void readFromParcel(Parcel parcel) {
        memberId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        checked = parcel.readInt();
        createDate = parcel.readLong();
        homeAddress = parcel.readString();
        homeCode = parcel.readString();
        homeName = parcel.readString();
        roomCount = parcel.readInt();
        updateDate = parcel.readLong();
        role = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }
}
