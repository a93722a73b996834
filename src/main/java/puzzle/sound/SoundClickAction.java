/*
 * Wraps a callback and a ProgressDetail as a no-argument Kotlin function. invoke always passes the
 * detail to the callback and returns Unit. For any actionIndex other than 0, it then also plays
 * the Click effect through SoundPlayer.
 */
package puzzle.sound;

import app.sound.SoundEffect;
import app.sound.SoundPlayer;

import android.media.SoundPool;

import com.renleria.puzzle.data.model.ProgressDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SoundClickAction implements Function0 {
    public final int actionIndex;
    public final Function1 callback;
    public final ProgressDetail detail;

    public SoundClickAction(
            Function1 callback,
            ProgressDetail  detail,
            int action
    ) {
        this.actionIndex = action;
        this.callback  = callback;
        this.detail    = detail;
    }

    @Override
    public final Object invoke() {
        final ProgressDetail detail = this.detail;
        final Function1 callback = this.callback;
        switch (this.actionIndex) {
            case 0:
                callback.invoke(detail);
                return Unit.INSTANCE;
            default:
                // Same callback, followed by a click sound
                callback.invoke(detail);
                SoundPool soundPool = SoundPlayer.soundPool;
                SoundEffect effect = SoundEffect.Click;
                // The sound plays only after the callback returns, so if the callback throws, no
                // click is heard.
                SoundPlayer.play(effect);
                return Unit.INSTANCE;
        }
    }
}
