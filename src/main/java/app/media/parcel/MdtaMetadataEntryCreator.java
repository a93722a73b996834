/*
 * Parcelable creator for MdtaMetadataEntry: Android calls createFromParcel to rebuild one entry
 * from a Parcel and newArray to allocate typed arrays.
 */
package app.media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.container.MdtaMetadataEntry;

public final class MdtaMetadataEntryCreator implements Parcelable.Creator<MdtaMetadataEntry> {
    @Override // android.os.Parcelable.Creator
    public MdtaMetadataEntry createFromParcel(Parcel parcel) {
        // Hands the whole parcel to the two-argument constructor, passing null as its second
        // argument.
        return new MdtaMetadataEntry(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public MdtaMetadataEntry[] newArray(int i) {
        // A new Java array holds only nulls, which the caller fills in.
        return new MdtaMetadataEntry[i];
    }
}
