/*
 * On every frame, reads the animated value and passes it with the ring to two
 * CircularProgressDrawable calls. It then invalidates the drawable so the next draw uses the
 * updated state.
 */
package io.bidmachine.iab.utils;

import android.animation.ValueAnimator;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircularProgressDrawable drawable;
    final CircularProgressRing ring;

    public ProgressAnimatorUpdateListener(CircularProgressDrawable drawable, CircularProgressRing ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator such as ValueAnimator.ofFloat; any other value type
        // throws ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        CircularProgressDrawable.a(drawable, value, ring);
        CircularProgressDrawable.a(drawable, value, ring, false);
        drawable.invalidateSelf();
    }

}
