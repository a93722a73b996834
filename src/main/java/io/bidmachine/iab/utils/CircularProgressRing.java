/*
 * Holds the drawing state of one progress arc and paints it onto a Canvas. Trims and rotation are
 * fractions of a full turn that draw() converts to degrees, while a color array with a cycling
 * index chooses the stroke color. storeState() copies the live trims and rotation into the stored
 * fields, and reset() zeroes both sets. setColors must be called before any color getter,
 * advanceColor or setColorIndex, because each of them indexes into the array.
 */
package io.bidmachine.iab.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class CircularProgressRing {

    /**
     * When positive, this sets the ring radius directly (plus half the stroke); zero or negative
     * makes draw() fit the ring to the bounds instead.
     */
    float radiusOffset;
    final Paint fillPaint;

    final RectF arcBounds = new RectF();
    final Paint ringPaint = new Paint();
    final Paint backgroundPaint;
    final Paint extraPaint;

    /**
     * Trims and rotation are measured in turns, not degrees: draw() multiplies their sums by 360.
     */
    float startTrim = 0.0f;
    float endTrim = 0.0f;
    float rotation = 0.0f;
    float strokeWidth = 5.0f;
    int alpha = 255;

    int[] colors;
    int colorIndex;
    /**
     * This is the color the stroke actually uses. setColorIndex overwrites it from the array,
     * while setColor changes it without moving the index.
     */
    int color;

    float storedStartTrim;
    float storedEndTrim;
    float storedRotation;

    public CircularProgressRing() {
        ringPaint.setStrokeCap(Paint.Cap.SQUARE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);

        extraPaint = new Paint();
        extraPaint.setColor(Color.TRANSPARENT);
    }

    public int getBackgroundColor() {
        return backgroundPaint.getColor();
    }

    public float getEndTrim() {
        return endTrim;
    }

    public int getNextColor() {
        return colors[getNextColorIndex()];
    }

    public int getNextColorIndex() {
        // Wraps to 0 after the last entry, e.g. index 2 of a 3-color array gives 0. An empty array
        // makes the modulo throw ArithmeticException.
        return (colorIndex + 1) % (colors.length);
    }

    public float getStartTrim() {
        return startTrim;
    }

    public int getCurrentColor() {
        return colors[colorIndex];
    }

    public float getStoredEndTrim() {
        return storedEndTrim;
    }

    public float getStoredRotation() {
        return storedRotation;
    }

    public float getStoredStartTrim() {
        return storedStartTrim;
    }

    public void advanceColor() {
        setColorIndex(getNextColorIndex());
    }

    /**
     * Zeroes the stored snapshot as well as the live values, so a later read of the stored getters
     * returns 0.
     */
    public void reset() {
        storedStartTrim = 0;
        storedEndTrim = 0;
        storedRotation = 0;
        setStartTrim(0);
        setEndTrim(0);
        setRotation(0);
    }

    public void storeState() {
        storedStartTrim = startTrim;
        storedEndTrim = endTrim;
        storedRotation = rotation;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setBackgroundColor(int integer) {
        backgroundPaint.setColor(integer);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorIndex(int index) {
        this.colorIndex = index;
        // No bounds check: an index outside the array throws ArrayIndexOutOfBoundsException.
        color = colors[colorIndex];
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        // Also kept in a field because draw() uses it to size the arc and the background circle.
        ringPaint.setStrokeWidth(width);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setEndTrim(float endTrim) {
        this.endTrim = endTrim;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setStartTrim(float startTrim) {
        this.startTrim = startTrim;
    }

    public void setRadiusOffset(float radiusOffset) {
        this.radiusOffset = radiusOffset;
    }

    public void setColorFilter(ColorFilter cf) {
        ringPaint.setColorFilter(cf);
    }

    /**
     * An empty array throws at once, because setColorIndex(0) reads element 0.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        // restart from the first color
        setColorIndex(0);
    }

    public void setStrokeCap(Paint.Cap strokeCap) {
        ringPaint.setStrokeCap(strokeCap);
    }


    public void draw(Canvas c, Rect bounds) {
        // The same RectF is reused and reset on every draw, so no rectangle is allocated per
        // frame.
        final RectF arcBounds = this.arcBounds;
        // Example: radiusOffset 10 and stroke 4 give radius 12. With offset 0 and 100x60 bounds,
        // the radius is 60/2 - 2 = 28, so the stroke's outer edge touches the shorter side.
        float radius = radiusOffset + strokeWidth / 2;

        if (radiusOffset <= 0.0f) {
            radius = Math.min(bounds.width(), bounds.height()) / 2.0f - strokeWidth / 2;
        }

        arcBounds.set(bounds.centerX() - radius,
                bounds.centerY() - radius,
                bounds.centerX() + radius,
                bounds.centerY() + radius);
        // Example: startTrim 0.1, endTrim 0.35 and rotation 0.25 give angles 126 and 216, which is
        // a 90-degree sweep.
        float startAngle = (startTrim + rotation) * 360.0f;
        float endAngle = (endTrim + rotation) * 360.0f;
        float sweepAngle = endAngle - startAngle;

        ringPaint.setColor(color);
        // Alpha must come after setColor, because setColor replaces the paint's alpha with the
        // color's own alpha.
        ringPaint.setAlpha(alpha);

        final float smallInset = strokeWidth / 2.0f;
        // Shrinking by half a stroke puts the background circle's edge on the stroke's inner edge.
        arcBounds.inset(smallInset, smallInset);

        c.drawCircle(arcBounds.centerX(), arcBounds.centerY(),
                arcBounds.width() / 2.0f, backgroundPaint);

        // Undoes the inset so the arc is stroked on the full radius; skipping this would draw the
        // arc half a stroke too small.
        arcBounds.inset(-smallInset, -smallInset);

        c.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint);
    }

}
