// Stand-in for androidx.core.os.bundleOf.
package androidx.core.os

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    // Arrays fall through to putSerializable; androidx bundleOf uses the typed array putters.
    for ((k, v) in pairs) when (v) {
        null -> putString(k, null)
        is Boolean -> putBoolean(k, v)
        is Int -> putInt(k, v)
        is Long -> putLong(k, v)
        is Float -> putFloat(k, v)
        is Double -> putDouble(k, v)
        is CharSequence -> putCharSequence(k, v)
        is Bundle -> putBundle(k, v)
        is Parcelable -> putParcelable(k, v)
        is Serializable -> putSerializable(k, v)
        else -> throw IllegalArgumentException("Illegal value type ${v.javaClass.canonicalName} for key \"$k\"")
    }
}
