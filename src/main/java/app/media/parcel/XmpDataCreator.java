/*
 * Parcelable creator for XmpData: it rebuilds entries from a Parcel and allocates typed arrays of
 * the requested length.
 */
package app.media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.XmpData;

public final class XmpDataCreator implements Parcelable.Creator<XmpData> {
    @Override // android.os.Parcelable.Creator
    public XmpData createFromParcel(Parcel parcel) {
        // Reading is left to the two-argument constructor, with null as its second argument.
        return new XmpData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public XmpData[] newArray(int i) {
        return new XmpData[i];
    }
}
