/*
 * Parcelable creator for Mp4LocationData, used by Android to rebuild location entries from a
 * Parcel and to make typed arrays.
 */
package app.media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.Mp4LocationData;

public final class Mp4LocationDataCreator implements Parcelable.Creator<Mp4LocationData> {
    @Override // android.os.Parcelable.Creator
    public Mp4LocationData createFromParcel(Parcel parcel) {
        // Hands the parcel to the two-argument constructor, with null as its second argument.
        return new Mp4LocationData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public Mp4LocationData[] newArray(int i) {
        // The returned array starts with every slot null.
        return new Mp4LocationData[i];
    }
}
