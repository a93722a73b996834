// Stand-in for a Google Analytics for Firebase measurement record (play-services-measurement).
package com.google.android.gms.measurement.internal

class zzab private constructor()
