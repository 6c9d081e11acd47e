/*
 * Rebuilds DotIndicator.SavedState objects from a Parcel through its Parcel constructor, and
 * allocates typed arrays of them. The class loader argument is not passed on.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * {@link ParcelableCompatCreatorCallbacks} implementation that generates a
 * {@link DotIndicator.SavedState} from Parcel.
 */
 final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<DotIndicator.SavedState> {
        @Override
        public DotIndicator.SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new DotIndicator.SavedState(in);
        }

        @Override
        public DotIndicator.SavedState[] newArray(int size) {
            return new DotIndicator.SavedState[size];
        }
    }
