/*
 * An androidx LruCache that behaves in one of two ways, chosen by the constructor. Mode 1 holds at
 * most 20 entries and, on a miss, loads the value for a string key through the zzhl owner. Mode 0
 * weighs each BitmapEntry by its byteCount and, whenever an entry leaves the cache, hands it to
 * the SizedMemoryCacheStore in the owner's primary field. Operations in the other mode fall
 * through to LruCache's defaults.
 */
package app.memorycache;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import app.holder.TypedHolder;

import coil.memory.MemoryCache;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.measurement.internal.zzhl;

public final class MemoryLruCache extends LruCache {
    public final int mode;
    public final Object owner;

    public MemoryLruCache(zzhl zzhlVar) {
        super(20);
        this.mode = 1;
        this.owner = zzhlVar;
    }

    @Override
    public final Object create(Object obj) {
        switch (mode) {
            case 1:
                String str = (String) obj;
                Preconditions.checkNotEmpty(str);
                zzhl zzhlVar = (zzhl) owner;
                zzhlVar.zzal();
                Preconditions.checkNotEmpty(str);
                // Returning null makes LruCache store nothing for this key, so the next get tries
                // again.
                if (!zzhlVar.zzk(str)) {
                    return null;
                }
                SimpleArrayMap simpleArrayMap = zzhlVar.II1IlLi1iL;
                // A non-null stored entry is passed in; otherwise the key alone is used.
                if (simpleArrayMap.containsKey(str) && simpleArrayMap.get(str) != null) {
                    zzhlVar.ILill1111LIIi(str, (zzfr.zzd) simpleArrayMap.get(str));
                } else {
                    zzhlVar.IILiiIiLIi1i(str);
                }
                // The result is read from a snapshot of the owner's iLlll1lIIL cache, so it is
                // null if the steps above added nothing for this key.
                return (zzb) zzhlVar.iLlll1lIIL.snapshot().get(str);
            default:
                return super.create(obj);
        }
    }

    @Override
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                MemoryCache.Key key = (MemoryCache.Key) obj;
                BitmapEntry bitmapEntry = (BitmapEntry) obj2;
                ((SizedMemoryCacheStore) ((TypedHolder) owner).primary).put(key, bitmapEntry.bitmap, bitmapEntry.extras, bitmapEntry.byteCount);
                return;
            default:
                super.entryRemoved(z, obj, obj2, obj3);
                return;
        }
    }

    @Override
    public final int sizeOf(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // The cache's maximum size is therefore a sum of byte counts: entries of 400 and
                // 600 bytes fill a cache built with 1000.
                return ((BitmapEntry) obj2).byteCount;
            default:
                return super.sizeOf(obj, obj2);
        }
    }

    public MemoryLruCache(int i, TypedHolder typedHolder) {
        super(i);
        this.mode = 0;
        this.owner = typedHolder;
    }
}
