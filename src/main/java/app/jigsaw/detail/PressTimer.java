/*
 * Flips a Compose MutableState: onResume sets it true and render sets it false. Only while
 * ViewUtils.loadingGame is set does onResume also mark adShowing and stamp adStartTime. The next
 * render then clears that flag and stamps adEndTime.
 */
package app.jigsaw.detail;

import app.support.ads.AdUtils;

import androidx.compose.runtime.MutableState;

import app.util.ViewUtils;

public final class PressTimer extends AdUtils {
    public final MutableState state;

    public PressTimer(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void onResume() {
        this.state.setValue(true);
        if (ViewUtils.loadingGame) {
            ViewUtils.adShowing = true;
            ViewUtils.adStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void render() {
        this.state.setValue(false);
        // Only the first render after such an onResume records adEndTime, because it clears
        // the flag.
        if (ViewUtils.adShowing) {
            ViewUtils.adShowing = false;
            ViewUtils.adEndTime = System.currentTimeMillis();
        }
    }
}
