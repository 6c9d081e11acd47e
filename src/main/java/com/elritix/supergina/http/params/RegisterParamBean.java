/*
 * Request parameters for the register call, sent to the path "/surf/user/register". The five
 * string fields travel through a Parcel in a fixed order. fillUserInfo attaches client details
 * taken from SGApplication.
 */
package com.elritix.supergina.http.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.elritix.supergina.http.BaseRequestParams;
import com.elritix.supergina.utils.SGApplication;

public class RegisterParamBean extends BaseRequestParams implements Parcelable {
    public static final Parcelable.Creator<RegisterParamBean> CREATOR = new RegisterParamBeanCreator();

    public String username;
    public String password;
    public String nickname;
    public String code;
    public String gender;
    public ClientInfo userInfo;

    /**
     * Reads in the same order that writeToParcel writes. Changing the order in one place without
     * the other would put values into the wrong fields. userInfo is not restored here.
     */
    public RegisterParamBean(Parcel source) {
        this.username = source.readString();
        this.password = source.readString();
        this.nickname = source.readString();
        this.code = source.readString();
        this.gender = source.readString();
    }

    /**
     * Empty constructor for building a request field by field. fillUserInfo must be called to set
     * userInfo.
     */
    public RegisterParamBean() {

    }

    @Override
    public String getRequestPath() {
        return "/surf/user/register";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void fillUserInfo() {
        // Needs SGApplication to be created first, because every value comes from its static
        // getters, including device ID and channel.
        userInfo = new ClientInfo(SGApplication.getAppContext().getPackageName(),
                SGApplication.getVersionName(),
                "3",
                SGApplication.getChannelId(),
                SGApplication.getDeviceId2(),
                SGApplication.getDeviceModel());
    }

    public String toString() {
        return "RegisterParamBean{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", nickname='" + nickname + '\'' +
                ", code='" + code + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the five strings. userInfo is not put into the Parcel.
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeString(this.nickname);
        dest.writeString(this.code);
        dest.writeString(this.gender);
    }
}
