// Stand-in for ExoPlayer 2's event message (com.google.android.exoplayer2); nothing writes it to a
// parcel in this build, so the parcel constructor reads nothing.
package com.google.android.exoplayer2.metadata.emsg

import android.os.Parcel

class EventMessage(parcel: Parcel)
