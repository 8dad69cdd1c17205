/*
 * Parcelable triple of a home code, a room id and a sort position, built through the
 * three-argument constructor and carried between components as a Parcel. The Parcel constructor,
 * readFromParcel and writeToParcel share one field order: homeCode, id, sort.
 */
package com.dalvoza.smarthomelib.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排序参数
 */
public class SortRoomBean implements Parcelable {

    private String homeCode;
    private Integer id;
    private Integer sort;

    public SortRoomBean(String homeCode, Integer id, Integer sort) {
        this.homeCode = homeCode;
        this.id = id;
        this.sort = sort;
    }

    protected SortRoomBean(Parcel in) {
        homeCode = in.readString();
        // readValue returns the boxed Integer or null, matching writeValue, so a null id or sort
        // is kept rather than failing on unboxing.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<SortRoomBean> CREATOR = new Creator<SortRoomBean>() {
        @Override
        public SortRoomBean createFromParcel(Parcel in) {
            return new SortRoomBean(in);
        }

        @Override
        public SortRoomBean[] newArray(int size) {
            return new SortRoomBean[size];
        }
    };

    /**
     * Prints all three fields, for example SortRoomBean{homeCode='h1', id=5, sort=2}.
     */
    @Override
    public String toString() {
        return "SortRoomBean{" + "homeCode='" + homeCode + '\'' + ", id=" + id + ", sort=" + sort + '}';
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(homeCode);
        parcel.writeValue(id);
        parcel.writeValue(sort);
    }

    /**
     * Overwrites this instance's fields in place, in the same order the Parcel constructor reads
     * them.
     */
    public void readFromParcel(Parcel parcel) {
        homeCode = parcel.readString();
        id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        sort = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }
}
