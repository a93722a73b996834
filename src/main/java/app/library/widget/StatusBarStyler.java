/*
 * Callback that makes a dialog window match its parent window, once. It copies the parent's layout
 * attributes and size, clears the dialog's background, and applies the status-bar colour,
 * navigation-bar colour and light-bars setting. Two MutableState flags control it: isDismissed
 * stops all work, and isStyled records that styling has already run.
 */
package app.library.widget;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusBarStyler implements Function0 {
    public final Window parentWindow;
    public final Window dialogWindow;
    public final DialogBarStyle colors;
    public final View view;
    public final MutableState isDismissed;
    public final MutableState isStyled;

    public StatusBarStyler(Window parentWindow, Window dialogWindow, DialogBarStyle barStyle, View view, MutableState isDismissed, MutableState isStyled) {
         this.parentWindow = parentWindow;
         this.dialogWindow = dialogWindow;
         this.colors = barStyle;
         this.view = view;
         this.isDismissed = isDismissed;
         this.isStyled = isStyled;
    }

    @Override
    public final Object invoke() {
        Window window = this.parentWindow;
        // Returns without doing anything while either window is null or the dialog is dismissed. A
        // later call can still style the dialog once both windows exist.
        if (window == null) {
            return Unit.INSTANCE;
        }
        Window window2 = this.dialogWindow;
        if (window2 == null) {
            return Unit.INSTANCE;
        }
        if (((Boolean) this.isDismissed.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        MutableState mutableState = this.isStyled;
        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
        View view = this.view;
        // Runs only while isStyled is false. isStyled is set to true as the last step, so if any
        // step throws, the whole styling runs again on the next call.
        if (!booleanValue) {
            // Copy the parent window's attributes and size onto the dialog window, keeping its own type.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.type = window2.getAttributes().type;
            window2.setAttributes(layoutParams);
            window2.setBackgroundDrawableResource(android.R.color.transparent);
            // Sizes the dialog to the width and height that the parent's decor view has at the
            // time of the call.
            window2.setLayout(window.getDecorView().getWidth(), window.getDecorView().getHeight());
            DialogBarStyle barStyle = this.colors;
            window2.setStatusBarColor(ColorKt.toArgb(barStyle.statusBarColor));
            window2.setNavigationBarColor(ColorKt.toArgb(barStyle.navigationBarColor));
            // Passes lightSystemBars to i1iL1ILlll1lL on an insets controller made for the dialog
            // window and the stored view.
            new WindowInsetsControllerCompat(window2, view).i1iL1ILlll1lL(barStyle.lightSystemBars);
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
