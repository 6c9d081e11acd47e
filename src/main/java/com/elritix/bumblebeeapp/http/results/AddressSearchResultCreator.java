/*
 * Rebuilds AddressSearchResultBean objects for the bean's CREATOR: createFromParcel passes the
 * Parcel to the bean's protected constructor, reachable because both share a package, and newArray
 * makes an array of null slots.
 */
package com.elritix.bumblebeeapp.http.results;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressSearchResultCreator implements Parcelable.Creator<AddressSearchResultBean> {

    @Override
    public AddressSearchResultBean createFromParcel(Parcel in) {
        return new AddressSearchResultBean(in);
    }

    @Override
    public AddressSearchResultBean[] newArray(int size) {
        return new AddressSearchResultBean[size];
    }
}
