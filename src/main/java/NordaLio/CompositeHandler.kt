/*
 * Bundles many unrelated callback and helper behaviours into one class whose two untyped slots,
 * primary and secondary, are filled by whichever constructor is used and read back with casts by
 * the methods for that kind. The methods shared by several interfaces, zzb(arg) and
 * zza(Throwable), switch on kind, so one instance answers both the success and the failure of a
 * single pending operation. Most other methods serve one constructor each: caption track setup and
 * user-data parsing, a program-table reader, a timestamp seeker over a byte buffer, a lazily
 * resolved extractor constructor, stack trace trimming, preference storage, fragment-based
 * activity launching and inset handling. A method may only be called on an instance built by its
 * matching constructor, because its casts fail otherwise, and createCaptionTracks must run before
 * onUserData can write to the outputs it creates.
 */
package NordaLio

import media.AdWrapper
import util.ClickableExtKt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.facebook.login.StartActivityDelegate
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.IlLL1ILilL_2
import com.google.android.gms.internal.ads.IliIILIL1LI
import com.google.android.gms.internal.ads.zzaah
import com.google.android.gms.internal.ads.zzab
import com.google.android.gms.internal.ads.zzabw
import com.google.android.gms.internal.ads.zzabx
import com.google.android.gms.internal.ads.zzabz
import com.google.android.gms.internal.ads.zzacf
import com.google.android.gms.internal.ads.zzacn
import com.google.android.gms.internal.ads.zzaco
import com.google.android.gms.internal.ads.zzacq
import com.google.android.gms.internal.ads.zzadt
import com.google.android.gms.internal.ads.zzank
import com.google.android.gms.internal.ads.zzanl
import com.google.android.gms.internal.ads.zzant
import com.google.android.gms.internal.ads.zzanx
import com.google.android.gms.internal.ads.zzaqh
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzbfk
import com.google.android.gms.internal.ads.zzbnm
import com.google.android.gms.internal.ads.zzbnv
import com.google.android.gms.internal.ads.zzbuu
import com.google.android.gms.internal.ads.zzbvc
import com.google.android.gms.internal.ads.zzbvd
import com.google.android.gms.internal.ads.zzbvk
import com.google.android.gms.internal.ads.zzcab
import com.google.android.gms.internal.ads.zzcad
import com.google.android.gms.internal.ads.zzcaf
import com.google.android.gms.internal.ads.zzcmw
import com.google.android.gms.internal.ads.zzcw
import com.google.android.gms.internal.ads.zzdia
import com.google.android.gms.internal.ads.zzdjb
import com.google.android.gms.internal.ads.zzdkd
import com.google.android.gms.internal.ads.zzdre
import com.google.android.gms.internal.ads.zzdx
import com.google.android.gms.internal.ads.zzdy
import com.google.android.gms.internal.ads.zzecr
import com.google.android.gms.internal.ads.zzef
import com.google.android.gms.internal.ads.zzega
import com.google.android.gms.internal.ads.zzegr
import com.google.android.gms.internal.ads.zzei
import com.google.android.gms.internal.ads.zzfbo
import com.google.android.gms.internal.ads.zzfer
import com.google.android.gms.internal.ads.zzfes
import com.google.android.gms.internal.ads.zzfft
import com.google.android.gms.internal.ads.zzfgd
import com.google.android.gms.internal.ads.zzfgw
import com.google.android.gms.internal.ads.zzfhh
import com.google.android.gms.internal.ads.zzgcd
import com.google.android.gms.internal.ads.zzz
import com.google.android.material.internal.IiIIL11IIlL1l_2
import com.google.android.material.internal.iL1IlIiI_2
import com.moloco.sdk.internal.services.I11iLlLIiIi1l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.IIILLlIi1IilI
import com.safedk.android.utils.Logger

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * Shared implementation of several callbacks; [kind] selects which behaviour applies.
 */
class CompositeHandler(val kind: Int) :
    StackTraceTrimmer, StartActivityDelegate, zzabx, zzank, zzaqh,
    zzcad, zzgcd, zzbfk, OnApplyWindowInsetsListener {
    /**
     * The arguments are stored swapped relative to their order: the first parameter lands in
     * secondary and the second in primary, while the Boolean is ignored.
     */
    constructor(secondary: Any?, primary: Any?, unused: Boolean, kind: Int) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * For kind 23, primary holds the package name quoted in preference error messages and
     * secondary holds the preferences file opened in mode 0 (private); any other kind keeps only
     * the context, which zza_5 later reads for its cache directory.
     */
    constructor(context: Context, kind: Int) : this(kind) {
        when (kind) {
            23 -> {
                this.primary = context.packageName
                this.secondary = context.getSharedPreferences("paid_storage_sp", 0)
            }

            else -> {
                this.secondary = context
            }
        }
    }

    /**
     * General form used by the callback kinds that zzb(arg) and zza(Throwable) dispatch on; each
     * kind expects its own types in the two slots.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(delegate: zzaah) : this(26) {
        this.secondary = delegate
    }

    /**
     * The 4-byte zzdx in primary is refilled for each 4-byte entry that zza(payload) reads, so its
     * size has to match that entry size.
     */
    constructor(extractor: zzant) : this(8) {
        this.secondary = extractor
        this.primary = zzdx(ByteArray(4), 4)
    }

    /**
     * The AtomicBoolean turns true once the class lookup fails, and it also serves as the lock in
     * createExtractor.
     */
    constructor(loader: zzacf) : this(5) {
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }

    /**
     * The zzdy in secondary is the scratch buffer that the seeking zza fills and that zzb()
     * resets.
     */
    constructor(timestampAdjuster: zzef) : this(7) {
        this.primary = timestampAdjuster
        this.secondary = zzdy()
    }

    constructor(timeProviderService: I11iLlLIiIi1l_2, httpClient: IIILLlIi1IilI) : this(29) {
        this.primary = timeProviderService
        this.secondary = httpClient
    }

    /**
     * The outputs array starts as nulls, one slot per format, and stays that way until
     * createCaptionTracks fills it.
     */
    constructor(closedCaptionFormats: List<*>) : this(9) {
        this.primary = closedCaptionFormats
        this.secondary = arrayOfNulls<zzadt>(closedCaptionFormats.size)
    }

    /**
     * ClickableExtKt(23) is the fallback that trimStackTrace applies when the handlers still leave
     * more than 1024 frames.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) : this(0) {
        this.primary = trimmers
        this.secondary = ClickableExtKt(23)
    }

    /**
     * The two fragment constructors fill different slots, so findActivity and
     * startActivityForResult tell a support fragment from a platform one by which slot is
     * non-null.
     */
    constructor(fragment: Fragment) : this(2) {
        this.primary = fragment
    }

    constructor(fragment: android.app.Fragment) : this(2) {
        this.secondary = fragment
    }

    /**
     * Wraps a kind-2 handler and resolves its activity once, here; activityContext keeps returning
     * that stored value afterwards.
     */
    constructor(fragment: CompositeHandler) : this(4) {
        this.primary = fragment
        this.secondary = fragment.findActivity()
    }

    /**
     * Kind 27 holds two Rect instances; no method in this class reads them.
     */
    constructor() : this(27) {
        this.primary = Rect()
        this.secondary = Rect()
    }

    companion object {
        @JvmField
        var instance: CompositeHandler? = null

        /**
         * Logs the call, then silently drops a null intent; a non-null one goes to the support
         * fragment with the same request code.
         */
        @JvmStatic
        fun startFragmentForResult(arg0: Fragment, arg1: Intent?, arg2: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (arg1 == null) return
            arg0.startActivityForResult(arg1, arg2)
        }

        /**
         * Same behaviour as the support-fragment helper, for a platform fragment.
         */
        @JvmStatic
        fun startLegacyFragmentForResult(arg0: android.app.Fragment, arg1: Intent?, arg2: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (arg1 == null) return
            arg0.startActivityForResult(arg1, arg2)
        }
    }

    /**
     * What this slot and secondary hold depends on the constructor used; methods read them with
     * unchecked casts, so calling a method meant for another kind throws ClassCastException.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * For kind 9: creates one output per format in primary, checks each format's MIME type, and
     * stores each output in the matching slot of secondary.
     */
    fun createCaptionTracks(extractorOutput: zzacq, idGenerator: zzanx) {
        var i = 0
        while (true){
            if (i >= (this.secondary as Array<zzadt>).size) break
            // The generator is advanced before its id is read, so each format gets its own track
            // id from zza() and its own format id from zzb().
            idGenerator.zzc()
            val output: zzadt = extractorOutput.zzw(idGenerator.zza(), 3)
            val format = (this.primary as List<*>)[i] as zzab
            val str = format.zzo
            var z = false
            // Only these two MIME strings set the flag; the result and the message are handed to
            // zzcw.zze.
            if ("application/cea-608" == str || "application/cea-708" == str) {
                z = true
            }
            zzcw.zze(
                z,
                "Invalid closed caption MIME type provided: $str"
            )
            val builder = zzz()
            builder.zzM(idGenerator.zzb())
            builder.zzaa(str)
            builder.zzac(format.zze)
            builder.zzQ(format.zzd)
            builder.zzx(format.zzI)
            builder.zzN(format.zzr)
            output.zzm(builder.zzag())
            (this.secondary as Array<zzadt>)[i] = output
            i++
        }

    }

    /**
     * Does nothing; the adjuster and outputs it receives are not kept.
     */
    override fun zzb(timestampAdjuster: zzef, extractorOutput: zzacq, idGenerator: zzanx) {
    }

    /**
     * Sends through the Messenger in primary with arg1 always set to 1; a RemoteException
     * propagates to the caller.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, b: Bundle, repTo: Messenger) {
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.data = b
        msg.replyTo = repTo
        (this.primary as Messenger).send(msg)
    }

    /**
     * Triggers at most one click: it walks the keys in zzdjb.zza and clicks the ViewGroup in
     * secondary on the first key that has a non-null asset; it does nothing when zzm() returns
     * null.
     */
    override fun zzc() {
        val keys = zzdjb.zza
        val controller = primary as zzdkd
        val assets = controller.zzm()
        if (assets != null) {
            val length = keys.size
            var index = 0
            while (true) {
                if (index >= length) {
                    break
                }
                val key = keys[index] as String
                if (assets.get(key) != null) {
                    controller.onClick(secondary as ViewGroup)
                    break
                }
                index++
            }
        }
    }

    /**
     * Forwards the touch with a null view to the controller in primary.
     */
    override fun zzd(event: MotionEvent?) {
        val controller = primary as zzdkd
        controller.onTouch(null, event)
    }

    override fun zzb_3(): JSONObject {
        return (primary as zzdkd).zzp()
    }

    override fun zza_6(): JSONObject {
        return (primary as zzdkd).zzo()
    }

    /**
     * For kind 5: resolves the constructor under the AtomicBoolean's lock, then instantiates it
     * outside the lock with the given arguments.
     */
    fun createExtractor(vararg params: Any?): zzacn? {
        var constructor: Constructor<*>? =
            synchronized(this.secondary as AtomicBoolean) {
                // Once the flag is set, every later call returns null straight away without trying
                // the loader again.
                if ((this.secondary as AtomicBoolean).get()) {
                    return@synchronized null
                } else {
                    // A ClassNotFoundException marks the extension as missing for good; any other
                    // failure is wrapped and rethrown with the flag left false, so the next call
                    // tries again.
                    try {
                        (this.primary as zzacf).zza()
                    } catch (e: ClassNotFoundException) {
                        (this.secondary as AtomicBoolean).set(true)
                        return@synchronized null
                    } catch (e: Exception) {
                        throw RuntimeException("Error instantiating extension", e)
                    }
                }
            }
        if (constructor == null) {
            return null
        }
        try {
            // Any failure while constructing, including an argument mismatch, is wrapped in
            // IllegalStateException.
            return constructor.newInstance(*params) as zzacn
        } catch (exc: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", exc)
        }
    }

    /**
     * Lazily builds a "volley" directory path under the context's cache directory and caches it in
     * primary; it needs the context constructor with a kind other than 23.
     */
    override fun zza_5(): File {
        if (this.primary == null) {
            val cacheDir = (this.secondary as Context).cacheDir
            this.primary = File(cacheDir, "volley")
        }
        return this.primary as File
    }

    /**
     * Prefers the support fragment in primary and falls back to the platform fragment in
     * secondary; it returns null when neither is set.
     */
    fun findActivity(): Activity? {
        val supportFragment = primary as Fragment?
        return when {
            supportFragment != null -> supportFragment.activity
            else -> {
                (secondary as android.app.Fragment?)?.activity
            }
        }
    }

    override val activityContext: Activity?
        get() = secondary as Activity?

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Primary is a kind-2 handler built by the fragment constructors; the support fragment
        // wins, the platform one is used otherwise, and if neither is set the request is dropped.
        val fragmentWrapper = this.primary as CompositeHandler
        val supportFragment = fragmentWrapper.primary as Fragment?
        if (supportFragment != null) {
            startFragmentForResult(supportFragment, intent, requestCode)
        } else {
            val fragment = fragmentWrapper.secondary as android.app.Fragment?
            if (fragment != null) {
                startLegacyFragmentForResult(fragment, intent, requestCode)
            }
        }
    }

    private fun release(unused: Any?) {
    }
    /**
     * Stacks of 1024 frames or fewer come back unchanged; larger ones go through the first
     * handler, then through the fallback if still too long.
     */
    override fun trimStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stack.size <= 1024) {
            return stack
        }

        val handlers = primary as Array<StackTraceTrimmer>
        var elements = stack

        // The loop runs only for index 0, so only handlers[0] is consulted, and it receives the
        // original stack; primary must hold at least one trimmer once a stack exceeds 1024.
        for (index in 0 until 1) {
            val handler = handlers[index]
            if (elements.size <= 1024) {
                break
            }

            elements = handler.trimStackTrace(stack)
        }

        // For example, with 2000 frames: if the handler returns 1500, the ClickableExtKt fallback
        // trims them; if it returns 800, those 800 are returned.
        return if (elements.size > 1024) (secondary as ClickableExtKt).trim(elements) else elements
    }


    /**
     * Logs the rejection, fails the future in primary with a zzbnv error, then calls zzb() on the
     * zzbnm in secondary.
     */
    override fun zza() {
        zze.zza("callJs > getEngine: Promise rejected")
        val error = zzbnv("Unable to obtain a JavascriptEngine.")
        (primary as zzcab).zzd(error)
        (secondary as zzbnm).zzb()
    }

    /**
     * For kind 8: reads a table only when the first zzm() is 0 and the next has bit 128 set; each
     * 4-byte entry registers a reader under its 13-bit id, and key 0 is removed from the map at
     * the end.
     */
    override fun zza(payload: zzdy) {
        if (payload.zzm() == 0 && payload.zzm() and 128 != 0) {
            payload.zzM(6)
            // The remaining count divided by 4 gives the number of entries; for example, 12
            // remaining bytes give 3 entries.
            val programCount = payload.zzb() / 4
            for (i in 0 until programCount) {
                val bits = primary as zzdx
                payload.zzG(bits, 4)
                val programNumber: Int = bits.zzd(16)
                bits.zzn(3)
                // An entry whose 16-bit number is 0 skips its 13 bits and registers nothing.
                if (programNumber == 0) {
                    bits.zzn(13)
                } else {
                    val pid: Int = bits.zzd(13)
                    val extractor = secondary as zzant
                    // An id that is already present keeps its existing reader, so duplicate
                    // entries change nothing.
                    if (extractor.ILill1111LIIi.get(pid) == null) {
                        extractor.ILill1111LIIi.put(pid, zzanl(
                            AdWrapper(
                                extractor,
                                pid
                            )
                        ) )
                    }
                }
            }
            (secondary as zzant).ILill1111LIIi.remove(0)
        }
    }

    /**
     * For kind 7: scans up to 20000 bytes from the current position for timestamped markers and
     * returns a result built from the positions around targetTimestamp.
     */
    override fun zza(input: zzaco, targetTimestamp: Long): zzabw {
        val startPosition: Long = input.zzf()
        // For example, position 50000 in an input whose zzd() is 60000 reads 10000 bytes; further
        // from the end, 20000 are read.
        val min = kotlin.math.min(20000L, input.zzd() - startPosition).toInt()
        val buffer = secondary as zzdy
        buffer.zzI(min)
        input.zzh(buffer.zzN(), 0, min)
        var endPosition = -1
        var position = -1
        // This value marks that no timestamp has been recorded yet; position and endPosition stay
        // -1 until then.
        var time: Long = -9223372036854775807L

        while (buffer.zzb() >= 4) {
            val data = buffer.zzN()
            // Any code other than 442 advances the scan by one byte, so markers are found at any
            // offset.
            if (IlLL1ILilL_2.i1lLLiILI(
                    buffer.zzd(),
                    data
                ) != 442
            ) {
                buffer.zzM(1)
            } else {
                buffer.zzM(4)
                val withStartTime =
                    IliIILIL1LI.i1lLLiILI(buffer)
                // Markers without a usable timestamp are skipped over but still move endPosition.
                if (withStartTime != -9223372036854775807L) {
                    val computeTimeUs =
                        (this.primary as zzef).zzb(withStartTime)
                    // The first timestamp past the target yields zzd when nothing earlier was
                    // recorded; otherwise zze uses the offset of the last recorded marker.
                    if (computeTimeUs > targetTimestamp) {
                        if (time == -9223372036854775807L) {
                            return zzabw.zzd(computeTimeUs, startPosition)
                        }
                        return zzabw.zze(startPosition + position)
                    }
                    // A timestamp within 100000 below the target stops the scan here; for example,
                    // 4950000 against a target of 5000000 gives 5050000 > 5000000, so zze is
                    // returned at the current offset.
                    if (100000L + computeTimeUs > targetTimestamp) {
                        return zzabw.zze(startPosition + buffer.zzd())
                    }
                    time = computeTimeUs
                    position = buffer.zzd()
                }
                // Every skip below is bounded by this limit, so a truncated pack ends the scan
                // instead of reading past the buffer.
                val limit = buffer.zze()
                if (buffer.zzb() < 10) {
                    buffer.zzL(limit)
                } else {
                    buffer.zzM(9)
                    // Only the low 3 bits count as the skip length; for example, a value of 250
                    // gives 250 and 7 = 2.
                    val stuffingLength: Int = buffer.zzm() and 7
                    if (buffer.zzb() < stuffingLength) {
                        buffer.zzL(limit)
                    } else {
                        buffer.zzM(stuffingLength)
                        if (buffer.zzb() >= 4) {
                            // An optional 443 block is skipped using its length field; if that
                            // length runs past the buffer, the offset jumps to the limit.
                            if (IlLL1ILilL_2.i1lLLiILI(
                                    buffer.zzd(),
                                    buffer.zzN()
                                ) == 443
                            ) {
                                buffer.zzM(4)
                                val headerLength: Int = buffer.zzq()
                                if (buffer.zzb() < headerLength) {
                                    // Moving to the limit leaves no bytes, so the loop below does not run.
                                    buffer.zzL(limit)
                                } else {
                                    buffer.zzM(headerLength)
                                }
                            }
                            // Skips further length-prefixed blocks whose code shifted right by 8
                            // equals 1, meaning codes 256 to 511, and stops at 441, 442 or any
                            // other code.
                            while (buffer.zzb() >= 4) {
                                val packetData = buffer.zzN()
                                val startCode = IlLL1ILilL_2.i1lLLiILI(
                                    buffer.zzd(),
                                    packetData
                                )
                                if (startCode != 442) {
                                    if (startCode != 441) {
                                        if (startCode ushr 8 == 1) {
                                            buffer.zzM(4)
                                            if (buffer.zzb() < 2) {
                                                buffer.zzL(limit)
                                                break
                                            }
                                            val packetLength: Int = buffer.zzq()
                                            // The jump is clamped to zze(), so an oversized length
                                            // field cannot move the offset past the data read.
                                            buffer.zzL(
                                                kotlin.math.min(
                                                    buffer.zze(),
                                                    buffer.zzd() + packetLength
                                                )
                                            )
                                        } else {
                                            break
                                        }
                                    } else {
                                        break
                                    }
                                } else {
                                    break
                                }
                            }
                        } else {
                            buffer.zzL(limit)
                        }
                    }
                }
                // Records where the latest marker's data ended; the final result uses it.
                endPosition = buffer.zzd()
            }
        }
        // With a recorded timestamp, the result is built from that time and the end offset;
        // otherwise zzabw.zza is returned.
        return if (time != -9223372036854775807L) {zzabw.zzf(time, startPosition + endPosition)} else zzabw.zza
    }

    /**
     * For kind 23: writes a String, Long, Boolean or Int value with a synchronous commit and
     * throws IOException, naming the package in primary, if the commit fails.
     */
    @Throws(IOException::class)
    fun putPreference(value: Any?, key: String) {
        val settings = this.secondary as SharedPreferences
        val isSuccessful = when (value) {
            is String -> settings.edit().putString(key, value).commit()
            is Long -> settings.edit().putLong(key, value).commit()
            is Boolean -> settings.edit().putBoolean(key, value).commit()
            is Int -> settings.edit().putInt(key, value).commit()
            else -> {
                // A null value throws NullPointerException here; any other unsupported type yields
                // false and thus the IOException below.
                value!!.javaClass.toString()
                false
            }
        }

        if (!isSuccessful) throw IOException("Failed to store $key for app ${(this.primary as String)}")
    }

    @Throws(IOException::class)
    fun removePreference(key: String) {
        // Removes the key with a synchronous commit and throws IOException when the commit reports
        // failure.
        val settings = this.secondary as SharedPreferences
        val editor = settings.edit()
        val isSuccessful = editor.remove(key).commit()

        if (!isSuccessful) throw IOException("Failed to remove $key for app ${(this.primary as String)}")
    }

    /**
     * Builds a new IiIIL11IIlL1l_2 from the four values in secondary on every call and passes
     * that, not the stored object, to the listener in primary.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val initialPadding = IiIIL11IIlL1l_2()
        initialPadding.i1lLLiILI = (this.secondary as IiIIL11IIlL1l_2).i1lLLiILI
        initialPadding.i1iL1ILlll1lL =
            (this.secondary as IiIIL11IIlL1l_2).i1iL1ILlll1lL
        initialPadding.IIILLlIi1IilI =
            (this.secondary as IiIIL11IIlL1l_2).IIILLlIi1IilI
        initialPadding.IlLL11iiiIlLL =
            (this.secondary as IiIIL11IIlL1l_2).IlLL11iiiIlLL
        return (this.primary as iL1IlIiI_2).ilLLiIilIIl(
            view,
            insets,
            initialPadding
        )
    }

    /**
     * Success path for the kinds listed; any other kind ignores the value.
     */
    override fun zzb(arg: Any?) {
        when (this.kind) {
            13 -> {
                (this.primary as zzcaf).zza(arg)
            }

            // Kind 14 passes the original URL from primary and the received URL, together with the
            // owner's context, request id and causes, to zzd, and reports the outcome.
            14 -> {
                val url = arg as String
                val owner = this.secondary as zzcmw
                val cause = owner.Il1LL1lLLIl
                val causesForThrowable = owner.i1lLLiILI()
                val context = owner.II1LlI1i
                val requestId = owner.i1i1I11iii1
                val originalUrl = this.primary as String
                val formattedUrl = url
                val succeeded =
                    owner.Il1iIlL1L.zzd(context, requestId, false, originalUrl, formattedUrl, causesForThrowable)
                cause.zza(succeeded)
            }

            15 -> {
                val omidAd = arg as zzecr
                val provider = zzdia.zzc
                (this.secondary as zzdia).IlLL11iiiIlLL(omidAd, this.primary as View?)
            }

            17 -> {
                val uri = arg as String
                try {
                    val callback = this.secondary as zzbvd
                    val client_config = this.primary as zzbuu?
                    callback.zzf(uri, client_config)
                } catch (e: RemoteException) {
                    zze.zzb("Service can't call client", e)
                }
            }

            18 -> {
                val parcelFileDescriptor = arg as ParcelFileDescriptor
                try {
                    // One flag chooses the extended call that also passes the zzbvk in primary;
                    // otherwise only the descriptor is sent.
                    val useExtendedCall = zzbe.zzc().zza(zzbcl.zzck) as Boolean
                    val client_config = this.secondary as zzbvc
                    if (useExtendedCall) {
                        val logBinderStart = zzbe.zzc().zza(zzbcl.zzcl) as Boolean
                        val zzbvn = this.primary as zzbvk
                        // A second flag adds a start time to the zzbvk's bundle before the call,
                        // and only when that bundle is non-null.
                        if (logBinderStart) {
                            val bundle2: BaseBundle? = zzbvn.zzm
                            bundle2?.putLong(
                                zzdre.BINDER_CALL_START.zza(),
                                zzv.zzC().currentTimeMillis()
                            )
                        }
                        client_config.zzg(parcelFileDescriptor, zzbvn)
                    } else {
                        client_config.zzf(parcelFileDescriptor)
                    }
                } catch (e2: RemoteException) {
                    zze.zzb("Service can't call client", e2)
                }

            }

            19 -> {
                // Kind 19 records the result under the zzega lock, then starts at most one next
                // pending item.
                val obj2 = arg as zzegr?
                synchronized(this.secondary as zzega) {
                    (this.secondary as zzega).iLlll1lIIL.IIILLlIi1IilI(
                        obj2,
                        this.primary as zzfbo
                    )
                    val next = (this.secondary as zzega).iLlll1lIIL.i1lLLiILI()
                    if (next != null) {
                        (this.secondary as zzega).i1lLLiILI(next)
                    }
                }
            }

            // Kind 20 clears the current entry, puts the entry from primary back at the front of
            // the queue, and restarts processing only when iilLiILi equals 1.
            20 -> {
                synchronized(this.secondary as zzfes) {
                    (this.secondary as zzfes).IlLL11iiiIlLL = null
                    (this.secondary as zzfes).IIILLlIi1IilI.addFirst(this.primary as zzfer)
                    if ((this.secondary as zzfes).iilLiILi == 1) {
                        (this.secondary as zzfes).i1lLLiILI()
                    }
                }
            }

            21 -> {
                (this.secondary as zzfgd).II1IlLi1iL.IIILLlIi1IilI.zzd(this.primary as zzfft)
            }
        }
    }

    /**
     * Failure path, chosen by kind; kinds not listed treat secondary as a zzfgw and primary as a
     * zzfhh.
     */
    override fun zza(e: Throwable?) {
        when (this.kind) {
            13 -> {
                (this.secondary as zzcad).zza()

            }

            14 -> {
                val owner = this.secondary as zzcmw
                val reporter = owner.Il1LL1lLLIl
                val causesForThrowable = owner.i1lLLiILI()
                reporter.zza(
                    owner.Il1iIlL1L.zzd(
                        owner.II1LlI1i,
                        owner.i1i1I11iii1,
                        false,
                        this.primary as String,
                        null,
                        causesForThrowable
                    )
                )
            }

            15 -> {
                // Kind 15 reports the exception only when this flag is on; otherwise the failure
                // is dropped.
                val alwaysLogJavaScriptErrors = zzbe.zzc().zza(zzbcl.zzfm) as Boolean
                if (alwaysLogJavaScriptErrors) {
                    val exceptionReporter = zzv.zzp()
                    exceptionReporter.zzv(e, "omid native display exp")
                }
            }

            17 -> {
                try {
                    (this.secondary as zzbvd).zze(zzbb.zzb(e))
                } catch (e1: RemoteException) {
                    zze.zzb("Service can't call client", e1)
                }
            }

            18 -> {
                try {
                    (this.secondary as zzbvc).zze(zzbb.zzb(e))
                } catch (e1: RemoteException) {
                    zze.zzb("Service can't call client", e1)
                }
            }

            19 -> {
                synchronized(this.secondary as zzega) {
                    (this.secondary as zzega).iLlll1lIIL.i1iL1ILlll1lL(this.primary as zzfbo)
                    var next = (this.secondary as zzega).iLlll1lIIL.i1lLLiILI()
                    val request = this.primary as zzfbo
                    // When zzav is set, every pending item is started in turn until none is left;
                    // otherwise at most one is.
                    if (request.zzav) {
                        while (next != null) {
                            (this.secondary as zzega).i1lLLiILI(next)
                            next = (this.secondary as zzega).iLlll1lIIL.i1lLLiILI()
                        }
                    } else if (next != null) {
                        (this.secondary as zzega).i1lLLiILI(next)
                    }
                }
            }

            // Kind 20 on failure only clears the current entry and does not re-queue it.
            20 -> {
                synchronized(this.secondary as zzfes) {
                    (this.secondary as zzfes).IlLL11iiiIlLL = null
                }
            }

            21 -> {
                (this.secondary as zzfgd).II1IlLi1iL.IIILLlIi1IilI.zzb(this.primary as zzfft, e)
            }

            else -> {
                // Records the error on the tracker, calls zzg(false), then hands the tracker to
                // zzfhh.
                val tracker = this.secondary as zzfgw
                tracker.zzh(e)
                tracker.zzg(false)
                (this.primary as zzfhh).zza(tracker)
            }
        }
    }

    /**
     * Resets the buffer in secondary by giving zzJ the array zzei.zzf with a length of 0.
     */
    override fun zzb() {
        val empty = zzei.zzf
        val length = empty.size
        val buffer = secondary as zzdy
        buffer.zzJ(empty, 0)
    }

    /**
     * For kind 9: passes user data on to zzabz.zzb with the caption outputs only when it matches
     * the expected header.
     */
    fun onUserData(
        presentationTimeUs: Long,
        userData: zzdy
    ) {
        // Fewer than 9 remaining bytes, as reported by zzb(), means the data is ignored.
        if (userData.zzb() >= 9
        ) {
            val startCode = userData.zzg()
            val identifier = userData.zzg()
            val typeCode = userData.zzm()
            // All three values read must match, or nothing is written to the outputs.
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                zzabz.zzb(
                    presentationTimeUs,
                    userData,
                    secondary as Array<zzadt?>
                )
            }
        }
    }
}
