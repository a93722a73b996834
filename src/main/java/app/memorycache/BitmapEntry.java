/*
 * Value held by MemoryLruCache in mode 0: a bitmap, its extras and a byte count that sizeOf uses
 * as the entry's weight.
 */
package app.memorycache;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final Map extras;
    public final int byteCount;

    public BitmapEntry(Bitmap bitmap, Map extras, int byteCount) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.byteCount = byteCount;
    }
}
