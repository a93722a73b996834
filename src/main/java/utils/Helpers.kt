/*
 * Static helpers with no shared state, so they can be called in any order. Several run named
 * not-null checks on some arguments and then compute their result from others. The rest append
 * values to a StringBuilder and return its text, map small integer codes to fixed names, or build
 * objects for a composer or a guard.
 */
package utils

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import checks.ValueGuard
import holder.Holder
import holder.ValueHolder
import io.bidmachine.media3.common.util.Log
import items.ItemOwner
import json.JsonFormatter
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import app.error.Marker
import org.json.JSONException
import org.json.JSONObject
import registry.HolderSupport
import scope.CompositionScope
import settings.SettingsSource
import source.SourceValue

object Helpers {
    @JvmStatic
    fun requireNull(value: Any?) {
        // Any non-null argument throws ClassCastException, and null returns normally.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun elementAt(owner: ItemOwner?, ownerName: String, list: List<Any?>?, listName: String, index: Int): Any? {
        // Each named check throws NullPointerException naming the parameter when its value is
        // null, so a null owner fails before the list is read.
        Intrinsics.checkNotNullParameter(owner, ownerName)
        Intrinsics.checkNotNullParameter(list, listName)
        return list!![index]
    }

    @JvmStatic
    fun combineHash(seed: Int, factor: Int, map: Map<*, *>): Int {
        // For example, seed 3, factor 31 and a map hash of 10 give (3 + 10) * 31 = 403, and
        // overflow wraps silently as Int arithmetic.
        return (seed + map.hashCode()) * factor
    }

    @JvmStatic
    fun checkCallback(holder: Holder, value: SourceValue, name: String) {
        // The holder is handled first, and then the value is wrapped and checked against null
        // under the given name.
        HolderSupport.handle(holder)
        Intrinsics.checkNotNullParameter(ValueHolder(value), name)
    }

    @JvmStatic
    fun appendListAndString(builder: StringBuilder, list: List<Any?>, suffix: String): String {
        // The list is appended in its toString form, so the list 1, 2 with suffix x adds "[1, 2]x"
        // after any existing builder text.
        return builder.append(list).append(suffix).toString()
    }

    @JvmStatic
    fun mediaTypeName(type: Int): String {
        // Only codes 1 and 2 are mapped, and any other code throws NullPointerException.
        return when (type) {
            1 -> "PHOTO"
            2 -> "VIDEO"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun elementOfList(owner: ItemOwner?, ownerName: String, list: List<Any?>?, listName: String, source: List<Any?>): Any? {
        Intrinsics.checkNotNullParameter(owner, ownerName)
        Intrinsics.checkNotNullParameter(list, listName)
        // Returns the last element of source, which throws NoSuchElementException when source is
        // empty; owner and list are only null-checked.
        return source.last()
    }

    @JvmStatic
    fun jsonTokenName(type: Int): String {
        // Codes outside 1 to 10 return the text "null" instead of throwing.
        return when (type) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }

    @JvmStatic
    fun rememberCanceller(scope: CompositionScope, composer: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        // The canceller is passed to the composer, and then the same instance is returned.
        composer.Il1iIlL1L(canceller)
        return canceller
    }

    @JvmStatic
    fun logWarning(value: Int, prefix: String, tag: String) {
        Log.w(tag, prefix + value)
    }

    @JvmStatic
    fun checkFlag(source: SettingsSource?, sourceName: String, json: JSONObject?, jsonName: String): Boolean {
        Intrinsics.checkNotNullParameter(source, sourceName)
        Intrinsics.checkNotNullParameter(json, jsonName)
        return source!!.isEnabled()
    }

    @JvmStatic
    fun concatStrings(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun lerp(value: Float, offset: Float, scale: Float, base: Float): Float {
        // For example, value 5, offset 1, scale 2 and base 10 give 2 * (5 - 1) + 10 = 18.
        return scale * (value - offset) + base
    }

    @JvmStatic
    fun parameterKeyName(key: Int): String {
        // Codes 1 through 17 map to fixed key names, and other codes throw NullPointerException.
        return when (key) {
            1 -> "anon_id"
            2 -> "fb_login_id"
            3 -> "madid"
            4 -> "page_id"
            5 -> "page_scoped_user_id"
            6 -> "ud"
            7 -> "advertiser_tracking_enabled"
            8 -> "application_tracking_enabled"
            9 -> "consider_views"
            10 -> "device_token"
            11 -> "extInfo"
            12 -> "include_dwell_data"
            13 -> "include_video_data"
            14 -> "install_referrer"
            15 -> "installer_package"
            16 -> "receipt_data"
            17 -> "url_schemes"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, flag: Boolean, suffix: String): String {
        return builder.append(flag).append(suffix).toString()
    }

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, flag: Boolean, suffix: String) = appendBooleanAndString(builder, flag, suffix)

    @JvmStatic
    @Throws(JSONException::class)
    fun serializeJson(source: SettingsSource?, sourceName: String, json: JSONObject?, jsonName: String, target: JSONObject): String {
        Intrinsics.checkNotNullParameter(source, sourceName)
        Intrinsics.checkNotNullParameter(json, jsonName)
        // Only target is formatted, and source and json are used only for the null checks above.
        return JsonFormatter.format(target)
    }

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
        return builder.append(value).append(suffix).toString()
    }

    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
        return builder.append(value).append(suffix).toString()
    }

    @JvmStatic
    fun lookupEntry(value: String?, valueName: String, source: SettingsSource, key: String): Marker? {
        Intrinsics.checkNotNullExpressionValue(value, valueName)
        // Returns null when the key is absent from the source's entries, and value is only
        // null-checked.
        return source.entries()[key]
    }

    @JvmStatic
    fun createCounter(value: Any?): Ref.IntRef {
        // The value goes to the guard first, and a new counter starting at 0 is returned in every
        // case.
        ValueGuard.inspect(value)
        return Ref.IntRef()
    }
}
