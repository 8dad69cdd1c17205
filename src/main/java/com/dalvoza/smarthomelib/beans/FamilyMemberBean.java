package com.dalvoza.smarthomelib.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a home. id is the member id; role 1 owner, 2 member, 3 invited (pending), 4 admin.
 */
public class FamilyMemberBean implements Parcelable {

    private int id;
    private int userId;
    private int role;
    private String nickname;
    private String username;

    public FamilyMemberBean() {
    }

    protected FamilyMemberBean(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        role = in.readInt();
        nickname = in.readString();
        username = in.readString();
    }

    public static final Creator<FamilyMemberBean> CREATOR = new Creator<FamilyMemberBean>() {
        @Override
        public FamilyMemberBean createFromParcel(Parcel in) {
            return new FamilyMemberBean(in);
        }

        @Override
        public FamilyMemberBean[] newArray(int size) {
            return new FamilyMemberBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(userId);
        parcel.writeInt(role);
        parcel.writeString(nickname);
        parcel.writeString(username);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
