// Stand-in for androidx.core.app.ActivityCompat.
package androidx.core.app

import android.app.Activity

object ActivityCompat {
    /**
     * No check for null or empty entries, which ActivityCompat rejects with an exception.
     */
    @JvmStatic fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) = activity.requestPermissions(permissions, requestCode)
}
