// Stand-in for ExoPlayer 2's DRM init data (com.google.android.exoplayer2); nothing writes it to a
// parcel in this build, so the parcel constructor reads nothing.
package com.google.android.exoplayer2.drm

import android.os.Parcel

class DrmInitData(parcel: Parcel)
