package com.elritix.bumblebeeapp.emojicon.emojicon.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator class must have methods returning either an array
 * of the Emojicon object, or a single object.
 */
final class EmojiconCreator implements Parcelable.Creator<Emojicon> {

    /**
     * Creator behind Emojicon.CREATOR; both overrides only delegate to these helpers.
     */
    public Emojicon[] newEmojiconArray(int size) {
        return new Emojicon[size];
    }

    /**
     * The Emojicon(Parcel) constructor fixes the read order.
     */
    public Emojicon parcelToEmojicon(Parcel parcel) {
        return new Emojicon(parcel);
    }

    @Override
    public Emojicon createFromParcel(Parcel parcel) {
        return parcelToEmojicon(parcel);
    }

    @Override
    public Emojicon[] newArray(int size) {
        return newEmojiconArray(size);
    }
}
