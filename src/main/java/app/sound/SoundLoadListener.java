/*
 * Sets the shared SoundPlayer.isPoolReady flag on each load completion, whatever the sample id and
 * status arguments.
 */
package app.sound;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        SoundPlayer.isPoolReady = true;
    }
}
