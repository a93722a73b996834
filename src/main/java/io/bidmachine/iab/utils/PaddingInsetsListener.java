/*
 * Applies window insets of one type mask as the view's padding, replacing any existing padding. It
 * returns the insets unconsumed, so views below still receive them.
 */
package io.bidmachine.iab.utils;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {

    final int insetType;

    public PaddingInsetsListener(int insetType) {
        this.insetType = insetType;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // WindowInsets.getInsets(int) exists only from API 30, so this listener must not run on
        // older platforms.
        Insets innerBlock = insets.getInsets(insetType);
        view.setPadding(innerBlock.left, innerBlock.top, innerBlock.right, innerBlock.bottom);

        return insets;
    }

}
