/*
 * Wraps a click action. With delayMillis 0 it always runs the action; otherwise it drops calls
 * that come within delayMillis of the last accepted one, whose time is kept in a MutableLongState
 * that callers may share. After running the action it plays the click sound when playSound is set.
 */
package app.compose.navigation;

import app.sound.SoundEffect;
import app.sound.SoundPlayer;

import android.media.SoundPool;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledClick implements Function0 {
    public final long delayMillis;
    public final Function0 action;
    public final boolean playSound;
    public final MutableLongState lastClickTime;

    public ThrottledClick(long delayMillis, Function0 action, boolean playSound, MutableLongState lastClickTime) {
        this.delayMillis = delayMillis;
        this.action = action;
        this.playSound = playSound;
        this.lastClickTime = lastClickTime;
    }

    @Override
    public final Object invoke() {
        long delay = delayMillis;
        Function0 onClick = action;
        boolean sound = playSound;
        if (delay == 0) {
            onClick.invoke();
            if (sound) {
                SoundPool soundPool = SoundPlayer.soundPool;
                SoundPlayer.play(SoundEffect.Click);
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            MutableLongState lastClick = lastClickTime;
            // A stored 0 counts as no earlier click, and abs lets a clock that was set back still
            // throttle. Example: with last 1000 and delay 500, a call at 1500 is dropped and a
            // call at 1501 runs.
            if (lastClick.getLongValue() != 0 && Math.abs(currentTimeMillis - lastClick.getLongValue()) <= delay) {
                return Unit.INSTANCE;
            }
            lastClick.setLongValue(currentTimeMillis);
            onClick.invoke();
            if (sound) {
                SoundPool soundPool = SoundPlayer.soundPool;
                SoundPlayer.play(SoundEffect.Click);
            }
        }
        return Unit.INSTANCE;
    }
}
