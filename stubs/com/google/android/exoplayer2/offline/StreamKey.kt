// Stand-in for ExoPlayer 2's stream key (com.google.android.exoplayer2); nothing writes it to a
// parcel in this build, so the parcel constructor reads nothing.
package com.google.android.exoplayer2.offline

import android.os.Parcel

class StreamKey(parcel: Parcel)
