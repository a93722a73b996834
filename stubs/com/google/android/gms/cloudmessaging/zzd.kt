// Stand-in for Play services cloud messaging's messenger wrapper (play-services-cloud-messaging).
package com.google.android.gms.cloudmessaging

import android.os.IBinder

class zzd(val binder: IBinder?)
