// Stand-in for the Facebook SDK's install-publishing task (facebook-core, shrunk into app.task):
// nothing is published, the run is only logged.
package app.task

import android.content.Context
import android.util.Log

class ContextRunnable(val context: Context, val flag: Boolean, val applicationId: String?, val callback: Any?, val kind: Int) : Runnable {
    override fun run() {
        Log.i("FacebookSdk", "install of $applicationId not published")
    }
}
