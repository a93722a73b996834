/*
 * Serves as a MediaPlayer prepared callback for two kinds of owner, passing the prepared player to
 * whichever owner was supplied at construction.
 */
package com.smaato.sdk.video.vast.vastplayer.system;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.o0;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final Object owner;

    public PreparedListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Mode 0 expects a SystemMediaPlayer owner and calls its static handler. Any other mode
        // casts the owner to o0 instead.
        switch (this.mode) {
            case 0:
                SystemMediaPlayer.IIILLlIi1IilI((SystemMediaPlayer) this.owner, mediaPlayer);
                return;
            default:
                ((o0) this.owner).a(mediaPlayer);
                return;
        }
    }
}
