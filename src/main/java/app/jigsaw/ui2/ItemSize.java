/*
 * Holds the fitted size of a piece inside a square cell, its centring offsets and its scale, as a
 * value type with field-by-field equality, hashing and text. offsetFor does all the arithmetic;
 * the other members only compare or print the seven fields.
 */
package app.jigsaw.ui2;

import androidx.compose.ui.unit.Dp;
import app.screen.ScreenSize;
import com.renleria.puzzle.game.core.PieceItem;

public final class ItemSize {
    public final float width;
    public final float height;
    public final float maxHeight;
    public final float maxWidth;
    public final int offsetX;
    public final int offsetY;
    public final float scale;

    public ItemSize(float width, float height, float maxHeight, float maxWidth, int offsetX, int offsetY, float scale) {
        this.width = width;
        this.height = height;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    /**
     * Size of item shown in a square list cell of cellSize with the paddings inside it, and its
     * pixel inset and scale there.
     */
    public static ItemSize offsetFor(PieceItem item, float cellSize, float paddingX, float paddingY) {
        // Example: cellSize 100, paddingX and paddingY 10 and a 200 by 100 item give maxWidth and
        // maxHeight 80, fit min(0.4, 0.8) = 0.4 and a size of 80 by 40; with a scale factor of 2
        // the offsets are (100-80)/2*2 = 20 and (100-40)/2*2 = 60, and scale is 0.8.
        float maxWidth = cellSize - 2 * paddingX;
        float maxHeight = cellSize - 2 * paddingY;
        // Taking the smaller ratio keeps the aspect ratio and fills the padded box along one axis.
        // A zero item width makes its ratio infinite when maxWidth is positive, so the height
        // ratio decides.
        float fit = Math.min(maxWidth / item.getWidth(), maxHeight / item.getHeight());
        float width = item.getWidth() * fit;
        float height = item.getHeight() * fit;
        float factor = ScreenSize.INSTANCE.getScaleFactor();
        // Offsets centre the item in the whole cell, not in the padded box, and are scaled by the
        // screen factor and then truncated toward zero by the int cast; width and height stay
        // unscaled.
        return new ItemSize(width, height, maxHeight, maxWidth, (int) ((cellSize - width) / 2 * factor), (int) ((cellSize - height) / 2 * factor), fit * factor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemSize)) {
            return false;
        } else {
            ItemSize that = (ItemSize) other;
            // The four size fields are compared with Dp.i1lLLiILI, the offsets with !=, and scale
            // with Float.compare, under which NaN equals NaN but 0.0 and -0.0 differ.
            if (!Dp.i1lLLiILI(this.width, that.width)) {
                return false;
            } else if (!Dp.i1lLLiILI(this.height, that.height)) {
                return false;
            } else if (!Dp.i1lLLiILI(this.maxHeight, that.maxHeight)) {
                return false;
            } else if (!Dp.i1lLLiILI(this.maxWidth, that.maxWidth)) {
                return false;
            } else if (this.offsetX != that.offsetX) {
                return false;
            } else if (this.offsetY != that.offsetY) {
                return false;
            } else {
                return Float.compare(this.scale, that.scale) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual multiplier 31, passing each
        // float through Float.hashCode.
        int result = Float.hashCode(this.width);
        result = 31 * result + Float.hashCode(this.height);
        result = 31 * result + Float.hashCode(this.maxHeight);
        result = 31 * result + Float.hashCode(this.maxWidth);
        result = 31 * result + this.offsetX;
        result = 31 * result + this.offsetY;
        return 31 * result + Float.hashCode(this.scale);
    }

    @Override
    public final String toString() {
        // The size fields are printed through Dp.i1iL1ILlll1lL, while scale is printed as a plain
        // float.
        String widthText = Dp.i1iL1ILlll1lL(this.width);
        String heightText = Dp.i1iL1ILlll1lL(this.height);
        String maxHeightText = Dp.i1iL1ILlll1lL(this.maxHeight);
        return ("ItemSize(width=" + widthText + ", height=" + heightText + ", maxHeight=" + maxHeightText + ", maxWidth=" + Dp.i1iL1ILlll1lL(this.maxWidth) + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", scale=" + this.scale + ")");
    }
}
