// Stand-in for ExoPlayer's audio-becoming-noisy receiver and its listener (androidx.media3
// AudioBecomingNoisyManager); nothing registers it in this program.
package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler

interface ConnectivityListener

class ConnectivityReceiver(owner: Any, handler: Handler?, listener: ConnectivityListener?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
