/*
 * Parcelable creator for Mp4OrientationData: createFromParcel rebuilds one orientation entry from
 * a Parcel, and newArray allocates typed arrays.
 */
package app.media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.Mp4OrientationData;

public final class Mp4OrientationDataCreator implements Parcelable.Creator<Mp4OrientationData> {
    @Override // android.os.Parcelable.Creator
    public Mp4OrientationData createFromParcel(Parcel parcel) {
        // All reading is left to the two-argument constructor, which gets null as its second
        // argument.
        return new Mp4OrientationData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public Mp4OrientationData[] newArray(int i) {
        // The array holds i nulls until the caller fills it.
        return new Mp4OrientationData[i];
    }
}
