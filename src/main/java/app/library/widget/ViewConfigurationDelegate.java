/*
 * Gives Compose input handling a ViewConfiguration whose touch slop is larger than the wrapped
 * one's, so a pointer must move further before it counts as a drag or scroll. All timing values
 * stay those of the delegate.
 */
package app.library.widget;

import androidx.compose.ui.platform.ViewConfiguration;

// Passes everything through to the wrapped configuration, except the float value, which is doubled
public final class ViewConfigurationDelegate implements ViewConfiguration {
   public final ViewConfiguration delegate;

   public ViewConfigurationDelegate(ViewConfiguration viewConfiguration) {
      this.delegate = viewConfiguration;
   }

   @Override
   public final long getLongPressTimeoutMillis() {
      return this.delegate.getLongPressTimeoutMillis();
   }

   @Override
   public final float getTouchSlop() {
      // With a delegate slop of 8.0, this reports 16.0.
      return this.delegate.getTouchSlop() * 2.0F;
   }

   @Override
   public final long ILill1111LIIi() {
      return this.delegate.ILill1111LIIi();
   }

   @Override
   public final long getDoubleTapMinTimeMillis() {
      return this.delegate.getDoubleTapMinTimeMillis();
   }

   @Override
   public final long getDoubleTapTimeoutMillis() {
      return this.delegate.getDoubleTapTimeoutMillis();
   }
}
