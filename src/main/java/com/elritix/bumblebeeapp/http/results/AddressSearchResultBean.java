/*
 * Address record that Android can pass between components as a Parcelable. writeToParcel writes
 * the fields in a fixed order and the Parcel constructor reads them back in that same order, with
 * AddressSearchResultCreator, reached through CREATOR, calling that constructor. Parcel data
 * carries no field names, so the two methods must list the fields identically. isDefault travels
 * as a single byte.
 */
package com.elritix.bumblebeeapp.http.results;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressSearchResultBean implements Parcelable {

//概览
//包含字段
//收件人
//收件人手机号
//所在省
//所在市
//所在区/县
//详细地址
//设为默认地址

    public String zipCode;
    public String address;
    public long city;
    public String cardImgUp;
    public String created;
    public long county;
    public int type;
    public String cardNo;
    public long uid;
    public boolean isDefault;
    public String cardImgDown;
    public long province;
    public String phone;
    public String name;
    public String recipient;
    public long id;
    public String defaultAddress;

    /**
     * Reads in exactly the order writeToParcel writes; a field added at a different position in
     * either method shifts every later value into the wrong field.
     */
    protected AddressSearchResultBean(Parcel in) {
        zipCode = in.readString();
        address = in.readString();
        city = in.readLong();
        cardImgUp = in.readString();
        created = in.readString();
        county = in.readLong();
        type = in.readInt();
        cardNo = in.readString();
        uid = in.readLong();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isDefault = in.readByte() != 0;
        cardImgDown = in.readString();
        province = in.readLong();
        phone = in.readString();
        name = in.readString();
        recipient = in.readString();
        id = in.readLong();
        defaultAddress = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR to rebuild instances; the work is
     * delegated to AddressSearchResultCreator.
     */
    public static final Creator<AddressSearchResultBean> CREATOR = new AddressSearchResultCreator();

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zipCode);
        dest.writeString(address);
        dest.writeLong(city);
        dest.writeString(cardImgUp);
        dest.writeString(created);
        dest.writeLong(county);
        dest.writeInt(type);
        dest.writeString(cardNo);
        dest.writeLong(uid);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(cardImgDown);
        dest.writeLong(province);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(recipient);
        dest.writeLong(id);
        dest.writeString(defaultAddress);
    }
}
