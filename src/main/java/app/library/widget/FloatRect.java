/*
 * Mutable float rectangle with left, top, right and bottom edges. It can be filled from packed
 * offset and size values, tested for whether it holds an offset, summed per axis, and printed in
 * one of two formats that the constructor picks.
 */
package app.library.widget;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
    // 0 prints as a Rect, any other value as a bracketed list.
    public final int variant;

    /**
     * Leaves every edge at 0 and picks the Rect(...) print form. The other two constructors pick
     * the bracketed form, even when they copy a variant-0 rectangle.
     */
    public FloatRect() {
         this.variant = 0;
    }

    public FloatRect(float left, float top, float right, float bottom) {
         this.variant = 1;
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
    }

    public FloatRect(FloatRect other) {
         this.variant = 1;
         this.left = other.left;
         this.top = other.top;
         this.right = other.right;
         this.bottom = other.bottom;
    }

    public float getHorizontalSum() {
         return this.left + this.right;
    }

    public float getVerticalSum() {
         return this.top + this.bottom;
    }

    /**
     * The two components of position give left and top. The size components, multiplied by scale,
     * are added to them. With left 10, top 20, size components 5 and 4 and scale 2, right becomes
     * 20 and bottom 28.
     */
    public void setFromOffsetSize(long position, long size, float scale) {
         this.left = Offset.iilLiILi(position);
         this.top = Offset.II1IlLi1iL(position);
         this.right = Size.IlLL11iiiIlLL(size) * scale + this.left;
         this.bottom = Size.i1iL1ILlll1lL(size) * scale + this.top;
    }

    /**
     * Left and top edges count as inside; right and bottom edges do not. With left 0 and right 10,
     * a first component of 10 falls outside.
     */
    public boolean containsOffset(long offset) {
         if (Offset.iilLiILi(offset) >= this.left) {
              if (Offset.iilLiILi(offset) < this.right) {
                  if (Offset.II1IlLi1iL(offset) >= this.top) {
                      return Offset.II1IlLi1iL(offset) < this.bottom;
                  }
                  return false;
              }
              return false;
         }
         return false;
    }

    @Override
    public final String toString() {
         switch (variant) {
             case 0:
                 return "Rect(left:" + this.left + ", top:" + this.top + ", right:" + this.right + ", bottom:" + this.bottom + ")";
             default:
                 StringBuilder sb = new StringBuilder("[");
                 sb.append(this.left);
                 sb.append(" ");
                 sb.append(this.top);
                 sb.append(" ");
                 sb.append(this.right);
                 sb.append(" ");
                 return androidx.appcompat.view.menu.i1lLLiILI.iLlll1lIIL(this.bottom, "]", sb);
         }
    }
}
