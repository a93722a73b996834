/*
 * Parcelable creator for Mp4TimestampData, which Android calls to rebuild timestamp entries from a
 * Parcel and to allocate typed arrays.
 */
package app.media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.Mp4TimestampData;

public final class Mp4TimestampDataCreator implements Parcelable.Creator<Mp4TimestampData> {
    @Override // android.os.Parcelable.Creator
    public Mp4TimestampData createFromParcel(Parcel parcel) {
        // Reading is left to the two-argument constructor, with null passed as its second
        // argument.
        return new Mp4TimestampData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public Mp4TimestampData[] newArray(int i) {
        // The array holds i nulls until the caller fills it.
        return new Mp4TimestampData[i];
    }
}
