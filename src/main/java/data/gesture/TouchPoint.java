/*
 * Mutable holder pairing a long timestamp with a float scale factor; it has no methods.
 */
package data.gesture;

public final class TouchPoint {
    public long timestampMillis;

    public float scaleFactor;
}
