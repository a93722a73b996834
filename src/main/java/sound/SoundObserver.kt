package sound

import android.app.Activity
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Lets the volume keys set the sound effects' stream while the activity is shown. */
class SoundObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        (owner as Activity).volumeControlStream = AudioManager.STREAM_MUSIC
    }
}
