/*
 * Parcelable creator that rebuilds DrmInitData through its Parcel constructor and allocates typed
 * arrays of the requested size.
 */
package io.bidmachine.media3.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrmInitDataCreator implements Parcelable.Creator<DrmInitData> {

    @Override
    public DrmInitData createFromParcel(Parcel in) {
        return new DrmInitData(in);
    }

    @Override
    public DrmInitData[] newArray(int size) {
        return new DrmInitData[size];
    }
}
