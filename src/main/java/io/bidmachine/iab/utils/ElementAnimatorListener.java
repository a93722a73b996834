/*
 * Animator listener for a wrapper's view. When an animation ends, it makes the view clickable
 * unless its alpha is 0; when an animation is cancelled, it removes every listener from the
 * animator.
 */
package io.bidmachine.iab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ElementAnimatorListener extends AnimatorListenerAdapter {
    final IabElementWrapper wrapper;

    public ElementAnimatorListener(IabElementWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        animation.removeAllListeners();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        View view = wrapper.b;
        if (view != null) {
            // A fully transparent view cannot take taps, but any nonzero alpha, even partial,
            // keeps it clickable.
            view.setClickable(view.getAlpha() != 0.0f);
        }
    }
}
