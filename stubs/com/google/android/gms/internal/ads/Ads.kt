// Stand-in for Google Mobile Ads internals (com.google.android.gms:play-services-ads) reached from
// merged callbacks: a per-context cache of ad-request info, its refresh interval flag, and an ad
// holder. No ads SDK runs here.
package com.google.android.gms.internal.ads

import android.content.Context
import java.util.WeakHashMap

/** Ad-request info gathered for a context. */
class zzbvo internal constructor()

/** Builds [zzbvo] for a context, from an earlier one when given. */
class zzbvn @JvmOverloads constructor(context: Context, previous: zzbvo? = null) {
    fun zza() = zzbvo()
}

/** A cached [zzbvo] and when it was made. */
class i1l1LLl11lI_2(@JvmField val i1iL1ILlll1lL: zzbvo) {
    @JvmField val i1lLLiILI = System.currentTimeMillis()
}

/** The cache, by context. */
class zzbvr {
    @JvmField val i1lLLiILI = WeakHashMap<Context, i1l1LLl11lI_2>()
}

/** Flags; none is set remotely, so each keeps its default. */
object zzbea {
    /** How long cached request info may be reused, in ms. */
    @JvmField val zzd = LongFlag(0L)

    class LongFlag internal constructor(private val value: Long) {
        fun zze() = value
    }
}

/** An ad's shared state: its owner's data, whether it is loading, and its handler. */
class Iii1L1IIII1L_2 private constructor() {
    @JvmField var I1iIIilLII1ii: Any? = null
    @JvmField var ILIlLiLl1I = false
    @JvmField var I1IIilIii1l: Any? = null
}

/** A media format: its MIME type, channel count and sample rate (-1 when unknown). */
class zzab private constructor(@JvmField val zzo: String?, @JvmField val zzD: Int, @JvmField val zzE: Int)

/** Audio attributes, and their platform form. */
class zze private constructor(private val platform: Platform) {
    class Platform(@JvmField val zza: android.media.AudioAttributes)
    fun zza() = platform
}

object zzei {
    /** The output channel mask for [channels] channels, or 0 when there is none. */
    @JvmStatic
    fun zzi(channels: Int): Int = when (channels) {
        1 -> android.media.AudioFormat.CHANNEL_OUT_MONO
        2 -> android.media.AudioFormat.CHANNEL_OUT_STEREO
        3 -> android.media.AudioFormat.CHANNEL_OUT_STEREO or android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER
        4 -> android.media.AudioFormat.CHANNEL_OUT_QUAD
        5 -> android.media.AudioFormat.CHANNEL_OUT_QUAD or android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER
        6 -> android.media.AudioFormat.CHANNEL_OUT_5POINT1
        7 -> android.media.AudioFormat.CHANNEL_OUT_5POINT1 or android.media.AudioFormat.CHANNEL_OUT_BACK_CENTER
        8 -> android.media.AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        12 -> android.media.AudioFormat.CHANNEL_OUT_7POINT1POINT4
        else -> 0
    }
}

/** Told when the spatializer's state changes. */
fun interface zzxt {
    fun zza()
}

/** Passes spatializer changes to a [zzxt]. */
class I1iIIiL1i(private val listener: zzxt) : android.media.Spatializer.OnSpatializerStateChangedListener {
    override fun onSpatializerEnabledChanged(spatializer: android.media.Spatializer, enabled: Boolean) = listener.zza()
    override fun onSpatializerAvailableChanged(spatializer: android.media.Spatializer, available: Boolean) = listener.zza()
}

/** Runs tasks on a handler's thread. */
class zzxj(private val handler: android.os.Handler) : java.util.concurrent.Executor {
    override fun execute(command: Runnable) { handler.post(command) }
}
