/*
 * Handles the repeat cycle of the progress animation for one ring. On each repeat it updates the
 * drawable, snapshots the ring and moves to its next color. Then it either restarts the animator
 * at 1332 ms when CircularProgressDrawable.b reports true, or adds 1 to the value read through
 * CircularProgressDrawable.a(drawable).
 */
package io.bidmachine.iab.utils;

import android.animation.Animator;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    final CircularProgressDrawable drawable;
    final CircularProgressRing ring;

    public ProgressAnimatorListener(CircularProgressDrawable drawable,
                                    CircularProgressRing ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CircularProgressDrawable.a(drawable, 0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        CircularProgressDrawable.a(drawable, 1.0f, ring, true);
        // storeState runs after the drawable call above, so it captures whatever trims that call
        // left. advanceColor requires the ring's colors to be set.
        ring.storeState();
        ring.advanceColor();
        if (CircularProgressDrawable.b(drawable)) {
            CircularProgressDrawable.a(drawable, false);
            // Cancels before changing the duration and restarting, so the new 1332 ms run begins
            // again from the start.
            animation.cancel();
            animation.setDuration(1332);
            animation.start();
        } else {
            CircularProgressDrawable.a(drawable, CircularProgressDrawable.a(drawable) + 1.0f);
        }
    }

}
