/*
 * Value object for one theme's id, icon, check icon and check border color. equals, hashCode and
 * toString each cover all four fields, so two instances built from the same values compare equal.
 */
package SYTEDOR;

import androidx.compose.ui.graphics.Color;

public final class ThemeInfo {

   public final long checkBorderColor;
   public final int checkIcon;
   public final int icon;
   public final int id;


   public ThemeInfo(int id, int icon, int checkIcon, long checkBorderColor) {
      this.id = id;
      this.icon = icon;
      this.checkIcon = checkIcon;
      this.checkBorderColor = checkBorderColor;
   }

   /**
    * Compares the three int fields first and only then hands the two packed color longs to
    * Color.IIILLlIi1IilI for the final result.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeInfo)) {
         return false;
      } else {
         ThemeInfo that = (ThemeInfo)other;
         if (this.id != that.id) {
            return false;
         } else if (this.icon != that.icon) {
            return false;
         } else if (this.checkIcon != that.checkIcon) {
            return false;
         } else {
            return Color.IIILLlIi1IilI(this.checkBorderColor, that.checkBorderColor);
         }
      }
   }

   /**
    * Uses the same four fields as equals. The hash of id times 31 is folded with icon and then
    * checkIcon through i1lLLiILI.i1iL1ILlll1lL with 31, and the color's Long.hashCode is added
    * last.
    */
   public final int hashCode() {
      return Long.hashCode(this.checkBorderColor)
         + androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(
            this.checkIcon, androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.icon, Integer.hashCode(this.id) * 31, 31), 31
         );
   }

   /**
    * The color is rendered through Color.iLIIIIilI1ilI rather than as the raw long, giving a
    * string of the form ThemeInfo(id=1001, icon=…, checkIcon=…, checkBorderColor=…).
    */
   public final String toString() {
      String color = Color.iLIIIIilI1ilI(this.checkBorderColor);
      StringBuilder builder = new StringBuilder("ThemeInfo(id=");
      builder.append(this.id);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", checkIcon=");
      builder.append(this.checkIcon);
      builder.append(", checkBorderColor=");
      builder.append(color);
      builder.append(")");
      return builder.toString();
   }
}
