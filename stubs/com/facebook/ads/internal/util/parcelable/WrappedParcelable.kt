// Stand-in for Audience Network's parcel wrapper (com.facebook.android:audience-network-sdk);
// nothing writes it to a parcel in this build, so the parcel constructor reads nothing.
package com.facebook.ads.internal.util.parcelable

import android.os.Parcel

class WrappedParcelable(parcel: Parcel)
