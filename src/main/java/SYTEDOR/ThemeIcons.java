/*
 * Immutable holder of the drawable resource ids that one theme needs: an optional background image
 * (0 for none, as the first three themes pass) plus the back, clear, border, view, viewer close,
 * theme and tips icons.
 */
package SYTEDOR;

public final class ThemeIcons {

   public final int background;
   public final int backCircle;
   public final int borderNormal;
   public final int borderSelected;
   public final int clearIcon;
   public final int themeNormal;
   public final int themeSelected;
   public final int tips;
   public final int tipsAd;
   public final int viewNormal;
   public final int viewSelected;
   public final int viewerClose;


   /**
    * The parameter order differs from the field order, and ThemeDefaults passes all twelve ints
    * positionally. Swapping two arguments still compiles but shows the wrong icon.
    */
   public ThemeIcons(int background, int backCircle, int clearIcon, int borderSelected, int borderNormal, int viewNormal, int viewSelected, int viewerClose, int themeNormal, int themeSelected, int tips, int tipsAd) {
      this.background = background;
      this.backCircle = backCircle;
      this.clearIcon = clearIcon;
      this.borderSelected = borderSelected;
      this.borderNormal = borderNormal;
      this.viewNormal = viewNormal;
      this.viewSelected = viewSelected;
      this.viewerClose = viewerClose;
      this.themeNormal = themeNormal;
      this.themeSelected = themeSelected;
      this.tips = tips;
      this.tipsAd = tipsAd;
   }
}
