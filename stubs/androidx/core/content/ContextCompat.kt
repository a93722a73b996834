// Stand-in for androidx.core.content.ContextCompat.
package androidx.core.content

import android.content.Context
import android.os.Process

object ContextCompat {
    @JvmStatic fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
    /**
     * Unlike ContextCompat, POST_NOTIFICATIONS below API 33 is not answered from whether
     * notifications are enabled.
     */
    @JvmStatic fun checkSelfPermission(context: Context, permission: String) = context.checkPermission(permission, Process.myPid(), Process.myUid())
}
