package app.library.widget;

import androidx.compose.ui.platform.ViewConfiguration;

// Passes everything through to the wrapped configuration, except the float value, which is doubled
public final class ViewConfigurationDelegate implements ViewConfiguration {
   /**
    * Every member reads through this field on each call, so changes in the wrapped configuration
    * show up at once.
    */
   public final ViewConfiguration delegate;

   public ViewConfigurationDelegate(ViewConfiguration viewConfiguration) {
      this.delegate = viewConfiguration;
   }

   @Override
   public final long II1IlLi1iL() {
      return this.delegate.II1IlLi1iL();
   }

   @Override
   public final float IIILLlIi1IilI() {
      // Example: a wrapped value of 8.0 returns 16.0.
      return this.delegate.IIILLlIi1IilI() * 2.0F;
   }

   @Override
   public final long ILill1111LIIi() {
      return this.delegate.ILill1111LIIi();
   }

   @Override
   public final long i1lLLiILI() {
      return this.delegate.i1lLLiILI();
   }

   @Override
   public final long iilLiILi() {
      return this.delegate.iilLiILi();
   }
}
