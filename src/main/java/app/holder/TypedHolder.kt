/*
 * Bundles many unrelated roles into one class. The constructor sets `type` and fills the untyped
 * slots p1 and p2 with the state that role needs, and each method casts those slots to the types
 * its role expects. The roles shown cover a Messenger binder wrapper, layout template parsing,
 * image decode options and an image loader router, a persisted installation entry file, a bitmap
 * memory cache, a Reed-Solomon encoder, list update callbacks for an item adapter, backup-based
 * file writing, lazy extractor construction, a media codec adapter factory, rollout state building
 * and a file lock. A method works only on a holder built by the matching constructor; otherwise
 * its first cast throws ClassCastException. The companion object builds error results, pager
 * indicator styles, JSON name options and the lock holder.
 */
package app.holder

import adapter.DivItemAdapter
import adapter.VisibilityAwareAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.DisplayMetrics
import androidx.collection.ArrayMap
import androidx.collection.LruCache
import androidx.collection.SimpleArrayMap
import androidx.recyclerview.widget.ListUpdateCallback
import app.memorycache.BitmapLruCache
import app.memorycache.CacheValue
import app.memorycache.InternalValue
import app.memorycache.MemoryCacheStore
import app.memorycache.WeakMemoryCache
import appcore.AppInstance
import binder.BinderCall
import binders.DivBaseBinder
import bitmaps.Bitmaps
import codec.AdapterConfiguration
import codec.AdapterFactory
import codec.AsyncMediaCodecAdapter
import codec.HandlerThreadSupplier
import coil.memory.MemoryCache
import com.airbnb.lottie.ILIlLiLl1I_2
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.zzl
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.auth.zzf
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.mobile.ads.impl.n10
import configerrors.RemoteConfigException
import divmodel.CircleShape
import divmodel.DefaultPlacement
import divmodel.DefaultPlacementParams
import divmodel.IndicatorAnimation
import divmodel.ItemsPlacement
import divmodel.PagerIndicatorDiv
import divmodel.RoundedRectangle
import divmodel.RoundedRectangleShape
import divmodel.Shape
import divmodel.SizeUnit
import divmodel.Stroke
import divmodel.StretchParams
import divmodel.StretchPlacement
import divmodel.Visibility
import divtemplate.DivTemplateParser
import divutil.DivSizes
import errors.UnmatchedBranchException
import expressions.Expression
import expressions.ExpressionResolver
import extension.Extractor
import extension.ExtensionConstructorSupplier
import extension.FixedHardwareBitmapService
import imageutil.DeviceFlags
import imageutil.HardwareBitmapService
import imageutil.LimitedFileDescriptorHardwareBitmapService
import imageutil.Requests
import imageutil.SystemCallbacks
import images.DivImageDownloadCallback
import images.DivImageLoader
import images.LoadReference
import indicator.Animation
import indicator.CircleSize
import indicator.CircleStyle
import indicator.DefaultItemPlacement
import indicator.IndicatorStyle
import indicator.ItemPlacement
import indicator.RoundedRectStyle
import indicator.StretchItemPlacement
import indicatorstyle.ItemStyle
import installations.PersistedInstallationEntry
import items.DivItem
import jsonwriter.JsonWriterTables
import loader.ImageLoader
import mediautil.AtomicFileOutputStream
import mediautil.MediaUtil
import okhttp3.Headers
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pager.PagerIndicatorConnector
import parsing.JsonTemplate
import parsing.ParsingErrorLogger
import parsing.ParsingException
import parsingenv.ParsingEnvironment
import reedsolomon.GaloisField
import reedsolomon.GaloisPolynomial
import remoteconfig.ConfigCacheClient
import remoteconfig.ConfigContainer
import request.CachePolicy
import request.DecodeOptions
import request.ErrorResult
import request.ImageRequest
import request.NullRequestDataException
import request.Parameters
import request.Tags
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import size.Scale
import size.Size
import size.UndefinedDimension
import svg.SvgImageLoader
import tasks.RequestTracker
import templatecache.InMemoryTemplates
import templatedeps.TemplateDependencies
import templates.MapTemplateProvider
import templates.TemplateProvider
import templating.TemplateLogger
import variables.VariableBinder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Only getLogger and getTemplates branch on `type`. Every other method trusts the caller to have
 * picked the right constructor and reads p1 and p2 as the types that constructor stored. p1 and p2
 * are var because several constructors fill them after the primary constructor runs, and
 * getDataFile fills p1 lazily.
 */
class TypedHolder(
    @JvmField val type: Int,
    @JvmField var p1: Any?,
    @JvmField var p2: Any?,
) : BinderCall, MemoryCacheStore, ParsingEnvironment,
    DivImageLoader,
    AdapterFactory, OnCompleteListener<Any?>,
    ListUpdateCallback {

    /**
     * The char argument only selects this overload; both slots stay null.
     */
    constructor(type: Int, c: Char) : this(type, null, null)

    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(24, null, null) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            p1 = Messenger(binder)
            p2 = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                "Invalid interface descriptor: ".plus(interfaceDescriptor.toString())
                // Any other descriptor, including a null one, is rejected here, so no type-24
                // holder is ever built with both slots null.
                throw RemoteException()
            }
            p2 = zzd(binder)
            p1 = null
        }
    }

    constructor(b: Byte, type: Int) : this(type, null, null) {
        // The byte argument only selects this overload. Type 7 keeps a plain HashMap, and type 17
        // fills the p1 that getTemplates' fallback branch reads. Any other type number gets two
        // synchronized insertion-ordered maps.
        when (type) {
            7 -> {
                p1 = HashMap<Any?, Any?>()
                p2 = null
            }
            17 -> {
                p1 = com.facebook.appevents.Ill1L1lILi1_2(23)
                val log = ParsingErrorLogger.LOG
                p2 = log
            }
            else -> {
                p1 = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                p2 = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Type 3 is the per-template parsing environment that parseTemplates creates: getTemplates
     * returns p1 and getLogger returns the template-specific logger in p2.
     */
    constructor(templates: MapTemplateProvider, logger: TemplateLogger) : this(3, templates, logger)

    /**
     * The SVG loader is created only when the provided loader reports no SVG support.
     * getProperLoader treats a null p2 as "send everything to p1".
     */
    constructor(providedImageLoader: n10) : this(
        20,
        providedImageLoader,
        if (!providedImageLoader.hasSvgSupport()) SvgImageLoader() else null
    )

    constructor(baseBinder: DivBaseBinder, variableBinder: VariableBinder) : this(29, baseBinder, variableBinder)

    /**
     * Type 0 stores the same provider in both slots: parseTemplates reads its in-memory cache
     * through p1, and getTemplates returns it through p2.
     */
    constructor(templateProvider: com.google.gson.internal.iilLiILi_2) : this(0, templateProvider, templateProvider)

    /**
     * p2 picks the hardware bitmap policy: the blocked-device flag wins and gives a fixed service
     * built with false; SDK levels other than 26 and 27 give a fixed service built with true; and
     * SDK 26 and 27 get the file-descriptor-limited service. options and updateOptions consult
     * this service before keeping Bitmap.Config.HARDWARE.
     */
    constructor(imageLoader: ImageLoader, systemCallbacks: SystemCallbacks) : this(1, systemCallbacks, null) {
        val sdk = Build.VERSION.SDK_INT
        p2 = if (DeviceFlags.hardwareBlocked) FixedHardwareBitmapService(false)
        else if (sdk != 26 && sdk != 27) FixedHardwareBitmapService(true)
        else LimitedFileDescriptorHardwareBitmapService()
    }

    constructor(baseBinder: DivBaseBinder, pagerIndicatorConnector: PagerIndicatorConnector) :
        this(28, baseBinder, pagerIndicatorConnector)

    /**
     * The generator cache starts with the constant polynomial 1 at index 0, so the entry at index
     * d is the generator of degree d that encode builds and reuses.
     */
    constructor(field: GaloisField) : this(5, field, null) {
        val list = ArrayList<Any?>()
        p2 = list
        list.add(GaloisPolynomial(field, intArrayOf(1)))
    }

    constructor(context: Context, type: Int) : this(type, null, null) {
        when (type) {
            // Type 25 opens the "odt_storage" preferences in private mode (0); every other type
            // number just keeps the context in p1.
            25 -> {
                p1 = context.getSharedPreferences("odt_storage", 0)
                p2 = com.google.firebase.messaging.ilLLiIilIIl_2(2)
            }
            else -> {
                p1 = context
                p2 = null
            }
        }
    }

    /**
     * Pairs the base file with a sibling backup in the same directory, for example "state.bin"
     * with "state.bin.bak"; startWrite uses both.
     */
    constructor(baseName: File) : this(12, baseName, File(baseName.path + ".bak"))

    /**
     * p2 is assigned after the primary constructor because the LRU cache receives this holder. The
     * maxSize passed here is the limit that set compares each bitmap's allocation byte count
     * against.
     */
    constructor(maxSize: Int, weakMemoryCache: WeakMemoryCache) : this(16, weakMemoryCache, null) {
        p2 = BitmapLruCache(maxSize, this)
    }

    /**
     * Both suppliers get the same track type and differ only in their second argument (0 and 1);
     * createAdapter takes one HandlerThread from each.
     */
    constructor(trackType: Int) : this(23, HandlerThreadSupplier(trackType, 0), HandlerThreadSupplier(trackType, 1))

    /**
     * p1 starts null and is filled lazily by getDataFile; p2 holds the app used for the files
     * directory and persistence key.
     */
    constructor(app: AppInstance) : this(8, null, app)

    /**
     * Type 27 keeps the new list in p1 and the adapter in p2; onInserted copies from p1 into the
     * adapter's visibleItems, and onRemoved deletes from it.
     */
    constructor(adapter: DivItemAdapter, newItems: ArrayList<*>) : this(27, newItems, adapter)

    /**
     * The AtomicBoolean in p2 records that looking up the constructor failed with
     * ClassNotFoundException; once it is set, getExtractor returns null without looking again.
     */
    constructor(supplier: ExtensionConstructorSupplier) : this(14, supplier, AtomicBoolean(false))

    /**
     * Drops the finished task's completion source from the tracker's pending set under the
     * tracker's own lock, so it cannot race with other code that holds that lock to touch the set.
     * The task result is not inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = p1 as RequestTracker
        val source: TaskCompletionSource<*> = p2 as TaskCompletionSource<*>
        synchronized(tracker.lock) {
            tracker.pendingSources.remove(source)
        }
    }

    @Throws(RemoteException::class, GoogleAuthException::class)
    override fun zza(binder: IBinder): Any? {
        val service: zzf = zze.zzb(binder)
        val bundle = p2 as Bundle
        val result = service.zzd(p1 as String?, bundle)
        zzl.IlLL11iiiIlLL(result)
        val error = result.getString("Error")
        if (!result.getBoolean("booleanResult")) {
            throw GoogleAuthException(error)
        }
        return null
    }

    /**
     * Parses every template in json into the provider's in-memory cache. Dependencies are read
     * first, and their LinkedHashMap order decides the parse order. The working map is seeded with
     * the templates already cached, and the whole map is written back at the end.
     */
    fun parseTemplates(json: JSONObject) {
        val provider = p1 as com.google.gson.internal.iilLiILi_2
        val logger = ParsingErrorLogger.LOG
        val parsedTemplates = ArrayMap<String, JsonTemplate>(0)
        val templateDependencies: SimpleArrayMap<String, Any?> = ArrayMap<String, Any?>(0)
        try {
            // readDependencies receives this holder as the environment, so its logger and
            // templates come from the type-0 branches of getLogger and getTemplates.
            val dependencies: LinkedHashMap<*, *> = TemplateDependencies.readDependencies(this, json)
            val cache = provider.iIlIi1LIli as InMemoryTemplates
            parsedTemplates.putAll(cache.templates)
            val templates = MapTemplateProvider(parsedTemplates)
            for (entry in dependencies.entries) {
                val key = entry.key as String
                val value = entry.value as Set<*>
                try {
                    // Each template gets its own type-3 environment whose TemplateLogger carries
                    // the template name, so any parse errors are reported against that name.
                    val environment = TypedHolder(templates, TemplateLogger(logger, key))
                    val jsonObject = json.getJSONObject(key)
                    parsedTemplates.put(key, DivTemplateParser.parse(environment, jsonObject))
                    if (!(value as Collection<*>).isEmpty()) {
                        templateDependencies.put(key, value)
                    }
                } catch (e: ParsingException) {
                }
            }
        } catch (e: Exception) {
        }
        // Copies seeded and newly parsed templates back into the cache. Seeded ones are put under
        // the same key, so the end result is the old cache plus every template that parsed.
        for (entry in parsedTemplates.entries) {
            val key = entry.key
            val value = entry.value as JsonTemplate
            val cache = provider.iIlIi1LIli as InMemoryTemplates
            cache.templates.put(key, value)
        }
    }

    /**
     * Builds the decode options for a request at a resolved size. colorSpace and diskCacheKey are
     * left null, and the remaining fields are copied from the request.
     */
    fun options(request: ImageRequest, size: Size): DecodeOptions {
        val hardware = Bitmap.Config.HARDWARE
        var bitmapConfig = request.bitmapConfig
        // A HARDWARE request falls back to ARGB_8888 when the request disallows hardware bitmaps
        // or the service in p2 refuses hardware on the main thread for this size.
        if (bitmapConfig == hardware && (bitmapConfig == hardware && !request.allowHardware
                    || !(p2 as HardwareBitmapService).allowHardwareMainThread(size))
        ) {
            bitmapConfig = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        // The request's scale counts only when both dimensions are defined; for example, a width
        // of 200 with an undefined height forces Scale.FIT.
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) request.scale else Scale.FIT
        val allowRgb565: Boolean
        if (request.allowRgb565) {
            // RGB_565 stays allowed only if the request asks for it and the chosen config is not
            // ALPHA_8.
            allowRgb565 = bitmapConfig != Bitmap.Config.ALPHA_8
        } else {
            allowRgb565 = false
        }
        val allowInexactSize = Requests.allowInexactSize(request)
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val context = request.context
        val premultipliedAlpha = request.premultipliedAlpha
        val headers: Headers = request.headers
        val tags: Tags = request.tags
        val parameters: Parameters = request.parameters
        val memoryCachePolicy = request.memoryCachePolicy
        return DecodeOptions(
            context, bitmapConfig, null, size, scale, allowInexactSize, allowRgb565, premultipliedAlpha, null,
            headers, tags, parameters, memoryCachePolicy, diskCachePolicy, networkCachePolicy
        )
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {}

    /**
     * Reads the entry file in 16 KiB chunks into memory and parses it as JSON. A missing or
     * unreadable file, or malformed JSON, becomes an empty object, so every field falls back to
     * its default below.
     */
    fun readEntry(): PersistedInstallationEntry {
        val stream = ByteArrayOutputStream()
        val bs = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                var read = input.read(bs, 0, 16384)
                while (read >= 0) {
                    stream.write(bs, 0, read)
                    read = input.read(bs, 0, 16384)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // writeEntry passes null fields to JSONObject.put, which removes the key, so they come
        // back here through the null fallbacks of optString.
        val fid = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored Status number indexes a table of registration statuses; the default of 0
        // reads the first entry. A number outside the table's range throws
        // ArrayIndexOutOfBoundsException.
        val registrationStatus = ILIlLiLl1I_2.IIILLlIi1IilI(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing: String = if (registrationStatus == 0) " registrationStatus" else ""
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return PersistedInstallationEntry(
            fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError
        )
    }

    /**
     * Level 40 and above empties the cache. Levels 10 to 19 halve it; for example, a current size
     * of 8000 is trimmed to 4000. All other levels leave it unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache: LruCache<*, *> = p2 as BitmapLruCache
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    // Reed-Solomon encoding: writes the error correction bytes after the data bytes of toEncode.
    fun encode(ecBytes: Int, toEncode: IntArray) {
        // ecBytes must be positive and smaller than toEncode.size: the data occupies the front of
        // the array, and the last ecBytes slots are overwritten with the check values.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // For example, 10 slots with ecBytes 4 leave 6 data values in slots 0 to 5 and write the
        // check values into slots 6 to 9.
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        @Suppress("UNCHECKED_CAST")
        val generators = p2 as ArrayList<Any?>
        val size = generators.size
        val field = p1 as GaloisField
        // Generators up to degree ecBytes are built once and cached in p2, so later calls with the
        // same or a smaller ecBytes skip this block.
        if (ecBytes >= size) {
            // The polynomial the helper returns for the cached list is the starting point that
            // each loop pass extends by one linear factor.
            var last = androidx.appcompat.view.menu.i1lLLiILI.ILill1111LIIi(1, generators) as GaloisPolynomial
            // Runs from the current cache size up to ecBytes inclusive, so generators[ecBytes]
            // exists afterwards. For example, a cache holding only the index-0 entry with ecBytes
            // 3 appends entries 1, 2 and 3.
            for (d in generators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                // The new factor is x + alpha^(d-1+generatorBase), read from the field's exp
                // table. Coefficients are stored highest degree first, which is why index 0 is the
                // leading one.
                val index = d - 1 + field.generatorBase
                factor[1] = field.expTable[index]
                if (factor[0] == 0) {
                    var first = 1
                    while (first < 2 && factor[first] == 0) {
                        first++
                    }
                    if (first == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val length = 2 - first
                        val copy = IntArray(length)
                        System.arraycopy(factor, first, copy, 0, length)
                        factor = copy
                    }
                }
                val lastField = last.field
                if (!lastField.equals(field)) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = last.coefficients
                // A zero leading coefficient on either side makes the product the field's zero
                // polynomial.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    last = lastField.zero
                } else {
                    val length = coefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    for (a in 0 until length) {
                        val coefficient = coefficients[a]
                        for (b in 0 until factorLength) {
                            // Polynomial multiplication over the field: each pair of coefficients
                            // is multiplied, and addition in a field of characteristic 2 is XOR,
                            // so the products are XORed into their slot.
                            product[a + b] = product[a + b] xor lastField.multiply(coefficient, factor[b])
                        }
                    }
                    last = GaloisPolynomial(lastField, product)
                }
                generators.add(last)
            }
        }
        val generator = generators[ecBytes] as GaloisPolynomial
        var info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zeros are stripped so the message polynomial has a nonzero leading coefficient.
        // For example, [0, 0, 5, 7] becomes [5, 7], and all zeros become [0].
        if (dataBytes > 1 && info[0] == 0) {
            var first = 1
            while (first < dataBytes && info[first] == 0) {
                first++
            }
            if (first == dataBytes) {
                info = intArrayOf(0)
            } else {
                val length = dataBytes - first
                val copy = IntArray(length)
                System.arraycopy(info, first, copy, 0, length)
                info = copy
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = info.size
        // Multiplies the message by x^ecBytes by appending ecBytes zero coefficients; multiplying
        // each value by 1 leaves it unchanged.
        val shifted = IntArray(infoLength + ecBytes)
        for (k in 0 until infoLength) {
            shifted[k] = field.multiply(info[k], 1)
        }
        var remainder = GaloisPolynomial(field, shifted)
        if (!field.equals(generator.field)) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val generatorCoefficients = generator.coefficients
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        // Takes the generator's leading coefficient and inverts it with the log and exp tables:
        // since alpha^(size-1) is 1, exp[size-1-log(a)] is a^-1. For example, in a field of size
        // 256 with log(a) = 3, the inverse is exp[252].
        val leading = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leading == 0) {
            throw ArithmeticException()
        }
        val logValue = field.logTable[leading]
        val inverseIndex = field.size - logValue - 1
        val inverse = field.expTable[inverseIndex]
        var quotient: GaloisPolynomial = field.zero
        val zero: GaloisPolynomial = quotient
        // Long division. Each pass scales the generator so that its leading term matches the
        // remainder's, shifts it by the degree difference (padding with trailing zeros), and XORs
        // it away, which lowers the remainder's degree until it is below the generator's.
        while (remainder.degree() >= generator.degree()) {
            val remainderCoefficients = remainder.coefficients
            // A zero remainder has nothing left to divide, so the loop stops early.
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = field.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverse)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: GaloisPolynomial
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val length = generatorCoefficients.size
                val product = IntArray(length + degreeDifference)
                for (k in 0 until length) {
                    product[k] = generatorField.multiply(generatorCoefficients[k], scale)
                }
                term = GaloisPolynomial(generatorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPolynomial
            if (scale == 0) {
                monomial = zero
            } else {
                // The monomial scale·x^diff needs diff+1 coefficients, with scale in the leading
                // slot and zeros after it.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GaloisPolynomial(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is used: its coefficients are the check values.
        val resultCoefficients = arrayOf(quotient, remainder)[1].coefficients
        // The remainder can be shorter than ecBytes once its leading zeros are dropped, so zeros
        // are padded in front. For example, ecBytes 4 with a remainder of [9, 2] writes 0, 0, 9, 2
        // after the data.
        val numZeroCoefficients = ecBytes - resultCoefficients.size
        for (k in 0 until numZeroCoefficients) {
            toEncode[dataBytes + k] = 0
        }
        System.arraycopy(resultCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, resultCoefficients.size)
    }

    /**
     * A move is reported as a one-item removal followed by a one-item insertion, so both positions
     * get their visibility callbacks and visibleItems stays in step.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        onRemoved(fromPosition, 1)
        onInserted(toPosition, 1)
    }

    /**
     * Lazily resolves the entry file with a check, then a lock on this holder, then a second
     * check, so concurrent first calls build the File only once. The name has the form
     * "PersistedInstallation.<persistence key>.json" inside the app's files directory.
     */
    fun getDataFile(): File {
        if ((p1 as File?) == null) {
            synchronized(this) {
                if ((p1 as File?) == null) {
                    val app = p2 as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    val name = "PersistedInstallation." + (p2 as AppInstance).getPersistenceKey() + ".json"
                    p1 = File(filesDir, name)
                }
            }
        }
        return p1 as File
    }

    /**
     * Type 0 shares the global LOG logger, and type 3 returns the template-specific logger stored
     * by its constructor; any other type casts p2 to the other logger type.
     */
    override fun getLogger(): ParsingErrorLogger = when (type) {
        0 -> ParsingErrorLogger.LOG
        3 -> p2 as TemplateLogger
        else -> p2 as com.smaato.sdk.core.errorreport.i1lLLiILI
    }

    /**
     * Serializes the entry to JSON and replaces the data file by writing a temp file in the same
     * directory and then renaming it over the target, so a failed write leaves the previous file
     * untouched.
     */
    fun writeEntry(entry: PersistedInstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", ILIlLiLl1I_2.i1iL1ILlll1lL(entry.registrationStatus))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = p2 as AppInstance
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            try {
                FileOutputStream(file).use { stream ->
                    stream.write(json.toString().toByteArray(charset("UTF-8")))
                }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
            // The target path comes from getDataFile, so the first save also fixes the file name
            // used by readEntry.
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Looks up the constructor under the flag's lock, so only one thread records a
     * ClassNotFoundException. The new instance is then created outside the lock with the given
     * arguments.
     */
    fun getExtractor(vararg args: Any?): Extractor? {
        val loadFailed = p2 as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(p2 as AtomicBoolean).get()) {
                try {
                    (p1 as ExtensionConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (p2 as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            // Any exception from the constructor call is wrapped in IllegalStateException, so no
            // checked exception reaches the caller.
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    // SVG urls go to the SVG loader when the provided loader cannot handle them.
    fun getProperLoader(imageUrl: String): DivImageLoader {
        var loader: DivImageLoader? = p2 as SvgImageLoader?
        if (loader != null) {
            // The query is cut off before the suffix test: "a/b.svg?w=10" is tested as "a/b.svg".
            // The test is case-sensitive, so ".SVG" goes to the provided loader.
            val index = imageUrl.indexOf('?')
            val path = imageUrl.substring(0, if (index == -1) imageUrl.length else index)
            if (path.endsWith(".svg", false)) {
                return loader
            }
        }
        loader = p1 as n10
        return loader
    }

    @Throws(IOException::class)
    fun startWrite(): AtomicFileOutputStream {
        val baseName = p1 as File
        if (baseName.exists()) {
            val backupName = p2 as File
            if (!backupName.exists()) {
                // A failed rename is only logged with a warning, and the write goes ahead anyway.
                if (!baseName.renameTo(backupName)) {
                    baseName.toString()
                    backupName.toString()
                    MediaUtil.logWarning()
                }
            } else {
                baseName.delete()
            }
        }
        val stream = try {
            AtomicFileOutputStream(baseName)
        } catch (e: FileNotFoundException) {
            // Opening can fail because the parent directory is missing. The directories are
            // created and the open is retried once; a null parent or a false result from mkdirs
            // ends with IOException.
            val parentFile = baseName.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException(androidx.core.content.i1lLLiILI.iLIIIIilI1ilI(baseName, "Couldn't create "), e)
            }
            try {
                AtomicFileOutputStream(baseName)
            } catch (e1: FileNotFoundException) {
                throw IOException(androidx.core.content.i1lLLiILI.iLIIIIilI1ilI(baseName, "Couldn't create "), e1)
            }
        }
        return stream
    }

    /**
     * Looks up only the strong LRU cache in p2 and unwraps its stored value; a miss returns null
     * without consulting the weak cache in p1.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {
        val value = (p2 as BitmapLruCache).get(key) as InternalValue?
        return if (value != null) CacheValue(value.bitmap, value.extras) else null
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: AdapterConfiguration): AsyncMediaCodecAdapter {
        val codecName = configuration.codecInfo.name
        var adapter: AsyncMediaCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            MediaUtil.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            adapter = AsyncMediaCodecAdapter(
                codec,
                (p1 as HandlerThreadSupplier).get() as HandlerThread,
                (p2 as HandlerThreadSupplier).get() as HandlerThread
            )
            MediaUtil.endSection()
            AsyncMediaCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto)
            return adapter
        } catch (e: Exception) {
            // Cleanup releases whatever exists: the adapter once it has been built (it owns the
            // codec), otherwise the bare codec. The original exception is then rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    @Throws(RemoteConfigException::class)
    fun getRolloutsState(container: ConfigContainer): RolloutsState {
        val array: JSONArray = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val set = HashSet<Any?>()
        var i = 0
        while (i < array.length()) {
            try {
                val jsonObject = array.getJSONObject(i)
                val rolloutId = jsonObject.getString("rolloutId")
                val affectedKeys = jsonObject.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    String.format(
                        "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                        rolloutId, affectedKeys
                    )
                }
                // Only the first affected parameter key is used; an empty key array yields "".
                val parameterKey = affectedKeys.optString(0, "")
                val activeConfigs = (p1 as ConfigCacheClient).getBlocking()
                var defaultValue: String? = null
                var parameterValue: String?
                if (activeConfigs != null) {
                    parameterValue = try {
                        // A key missing from the active configs throws JSONException, which is
                        // turned into null here so that the defaults are tried next.
                        activeConfigs.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    val defaultConfigs = (p2 as ConfigCacheClient).getBlocking()
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = if (defaultValue != null) defaultValue else ""
                }
                val version = RolloutAssignment.VERSION
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = jsonObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                // Sets bit 1 of setFlags after the template version is assigned, before build is
                // called.
                builder.setFlags = builder.setFlags or 1
                set.add(builder.build())
                i++
            } catch (e: JSONException) {
                // Any JSONException outside the config lookups, such as a missing rolloutId or
                // variantId, discards all assignments and fails the whole call.
                throw RemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState(set)
    }

    /**
     * Releases the lock taken by acquireLock before closing its channel; an IOException is
     * swallowed.
     */
    fun releaseAndClose() {
        try {
            (p2 as FileLock).release()
            (p1 as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * Mirrors getLogger: type 0 returns the provider from p2, type 3 the map provider from p1, and
     * any other type casts p1 to the remaining provider type.
     */
    override fun getTemplates(): TemplateProvider = when (type) {
        0 -> p2 as com.google.gson.internal.iilLiILi_2
        3 -> p1 as MapTemplateProvider
        else -> p1 as com.facebook.appevents.Ill1L1lILi1_2
    }

    /**
     * Each pass removes at the same position, because later items shift down. For example,
     * position 2 with count 3 removes the items originally at 2, 3 and 4, and each is reported as
     * GONE before it leaves visibleItems.
     */
    override fun onRemoved(position: Int, count: Int) {
        for (i in 0 until count) {
            val visibility = Visibility.GONE
            val adapter: VisibilityAwareAdapter = p2 as DivItemAdapter
            adapter.onItemVisibilityChanged(position, visibility)
            adapter.visibleItems.removeAt(position)
        }
    }

    override fun onInserted(position: Int, count: Int) {
        val newItems = p1 as ArrayList<*>
        // Clamps the source start so that count items can be read from newItems. For example, size
        // 5, position 4 and count 2 give start 3, which reads items 3 and 4.
        val start = if (position + count > newItems.size) newItems.size - count else position
        for (i in 0 until count) {
            val adapter: VisibilityAwareAdapter = p2 as DivItemAdapter
            val list = adapter.visibleItems
            val index = position + i
            list.add(index, newItems[start + i])
            // After insertion the item's own visibility expression is evaluated with its resolver
            // and reported to the adapter at its new index.
            val item = list[index] as DivItem
            adapter.onItemVisibilityChanged(
                index,
                item.div.value().getVisibility().evaluate(item.resolver) as Visibility
            )
        }
    }

    /**
     * A bitmap whose allocation byte count is above the strong cache's maxSize cannot fit, so it
     * goes to the weak cache. Any older strong entry under the same key is removed first so that
     * get cannot return it.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = Bitmaps.allocationByteCount(bitmap)
        val cache = p2 as BitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, InternalValue(bitmap, extras, size))
        } else {
            cache.remove(key)
            (p1 as WeakMemoryCache).set(key, bitmap, extras, size)
        }
    }

    /**
     * Re-checks decode options on the worker thread and returns a new object only when something
     * changes. Otherwise the same instance is returned.
     */
    fun updateOptions(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var configChanged = 0
        // `changed` starts at 1 for the offline case. When the network stays usable or was never
        // read, it takes the value of configChanged, so only a hardware downgrade forces a copy.
        var changed = 1
        if (config == Bitmap.Config.HARDWARE && !(p2 as HardwareBitmapService).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = 1
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = p1 as SystemCallbacks
            // Callback registration and the online check are done under the callbacks' lock, so
            // registration happens before the first read of isOnline.
            val isOnline = synchronized(callbacks) {
                callbacks.ensureRegistered()
                callbacks.isOnline
            }
            // Offline with network reads enabled disables the network cache policy, so this decode
            // will not try the network.
            if (!isOnline) {
                networkCachePolicy = CachePolicy.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        if (changed != 0) {
            val context = options.context
            val space: ColorSpace? = options.colorSpace
            val size = options.size
            val scale = options.scale
            val allowInexactSize = options.allowInexactSize
            val allowRgb565 = options.allowRgb565
            val premultipliedAlpha = options.premultipliedAlpha
            val diskCacheKey = options.diskCacheKey
            val headers: Headers = options.headers
            val tags = options.tags
            val parameters = options.parameters
            val memoryCachePolicy = options.memoryCachePolicy
            val diskCachePolicy = options.diskCachePolicy
            return DecodeOptions(
                context, config, space, size, scale, allowInexactSize, allowRgb565,
                premultipliedAlpha, diskCacheKey, headers, tags, parameters, memoryCachePolicy, diskCachePolicy,
                networkCachePolicy
            )
        }
        return options
    }

    /**
     * Both load methods route through getProperLoader, so SVG URLs reach the SVG loader whenever
     * p2 holds one.
     */
    override fun loadImage(imageUrl: String, callback: DivImageDownloadCallback): LoadReference {
        val reference = getProperLoader(imageUrl).loadImage(imageUrl, callback)
        return reference
    }

    override fun loadImageBytes(imageUrl: String, callback: DivImageDownloadCallback): LoadReference {
        val reference = getProperLoader(imageUrl).loadImageBytes(imageUrl, callback)
        return reference
    }

    companion object {

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                val defaults = request.defaults
                var fallback: Drawable? = defaults.fallback
                val defaultOptions = Requests.DEFAULTS
                if (fallback == null) {
                    val error = defaults.error
                    fallback = Requests.getDrawableCompat(request, request.errorRes, error)
                }
                drawable = fallback
            } else {
                val error = request.defaults.error
                drawable = Requests.getDrawableCompat(request, request.errorRes, error)
            }
            return ErrorResult(drawable, request, throwable)
        }

        @JvmStatic
        fun scaleStyle(
            style: ItemStyle,
            radiusXFactor: Float,
            superColorInt: Int?
        ): ItemStyle {
            if (style is RoundedRectStyle) {
                val colorInt = superColorInt ?: style.color
                val size = style.size
                return DivSizes.createRoundedRectangleStyle(
                    colorInt, size.width, size.height, size.cornerRadius,
                    radiusXFactor, style.strokeWidth, style.strokeColor
                )
            }
            if (style !is CircleStyle) {
                throw UnmatchedBranchException(0)
            }
            val colorInt = superColorInt ?: style.color
            val radius = style.size.radius
            return CircleStyle(colorInt, CircleSize(radius * radiusXFactor))
        }

        @JvmStatic
        fun toRoundedStyle(
            style: RoundedRectangle,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
            expression: Expression,
            radiusYFactor: Float
        ): RoundedRectStyle {
            val stroke: Stroke? = style.stroke
            val unit = (stroke?.unit?.evaluate(resolver) as SizeUnit?) ?: SizeUnit.DP
            var strokeColor: Int? = null
            val strokeWidthExpression = stroke?.width
            val strokeWidth: Int? = if (strokeWidthExpression != null) {
                DivSizes.unitToPx((strokeWidthExpression.evaluate(resolver) as Number).toDouble(), metrics, unit)
            } else {
                null
            }
            val colorExpression = style.backgroundColor
            // The shape's own background color wins; the given expression is only the fallback
            // color.
            val colorInt = ((colorExpression ?: expression).evaluate(resolver) as Number).toInt()
            // The three size arguments passed on are the pixel values of itemWidth, itemHeight and
            // cornerRadius, in that order, followed by the factor, the stroke width and the stroke
            // color.
            val spaceBetweenCenters = DivSizes.sizeToPx(style.itemWidth, metrics, resolver)
            val itemHeight = DivSizes.sizeToPx(style.itemHeight, metrics, resolver)
            val itemWidth = DivSizes.sizeToPx(style.cornerRadius, metrics, resolver)
            val radiusY: Float? = strokeWidth?.toFloat()
            if (stroke != null) {
                val strokeColorExpression = stroke.color
                if (strokeColorExpression != null) {
                    strokeColor = strokeColorExpression.evaluate(resolver) as Int?
                }
            }
            return DivSizes.createRoundedRectangleStyle(
                colorInt,
                spaceBetweenCenters,
                itemHeight,
                itemWidth,
                radiusYFactor,
                radiusY,
                strokeColor
            )
        }

        @JvmStatic
        fun acquireLock(context: Context): TypedHolder? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                try {
                    lock = channel.lock()
                    return TypedHolder(13, channel, lock)
                } catch (e: IOException) {
                } catch (e: Error) {
                } catch (e: OverlappingFileLockException) {
                }
            } catch (e: IOException) {
                channel = null
            } catch (e: Error) {
                channel = null
            } catch (e: OverlappingFileLockException) {
                channel = null
            }
            // On any failure, whatever was acquired is released and closed, and null is returned
            // so the caller can proceed without the lock.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        // Each name is stored as its quoted, escaped JSON form without the leading quote.
        @JvmStatic
        fun jsonOptions(vararg names: String): TypedHolder {
            try {
                val strings = arrayOfNulls<ByteString>(names.size)
                val buffer = Buffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonWriterTables.REPLACEMENT_CHARS
                    // 34 is the double-quote byte, so each name is wrapped in quotes.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val c = name[index]
                        var replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unescaped characters are copied in runs, from `last` up to the escaped
                        // one, instead of one by one.
                        if (last < index) {
                            buffer.writeUtf8(name, last, index)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte(34)
                    // The leading quote is consumed so the stored bytes start at the name itself;
                    // for example, "id" is stored as the bytes id".
                    buffer.readByte()
                    strings[i] = buffer.readByteString()
                }
                @Suppress("UNCHECKED_CAST")
                return TypedHolder(10, names.clone(), Options.of(*(strings as Array<ByteString>)))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun bindStyle(view: DivPagerIndicatorView, resolver: ExpressionResolver, div: PagerIndicatorDiv) {
            val metrics = view.resources.displayMetrics

            // These two values are scale factors: the active item scales up by the activeItemSize
            // value, and the minimum item by the minimumItemSize value.
            val animationDuration = (div.activeItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val itemsCount = (div.minimumItemSize.evaluate(resolver) as Number).toDouble().toFloat()

            val calmStateInactiveStyle = div.inactiveItemColor
            val mainStateActiveStyle = div.activeShape
            val animatedInactiveStyle = div.inactiveShape
            val animatedActiveStyle = div.inactiveMinimumShape

            var inactiveStyle: ItemStyle?
            if (animatedInactiveStyle != null) {
                inactiveStyle = toRoundedStyle(animatedInactiveStyle, metrics, resolver, calmStateInactiveStyle, 1.0f)
            } else if (mainStateActiveStyle != null) {
                inactiveStyle = toRoundedStyle(
                    mainStateActiveStyle, metrics, resolver, calmStateInactiveStyle, 1 / animationDuration
                )
            } else {
                if (animatedActiveStyle != null) {
                    inactiveStyle = toRoundedStyle(animatedActiveStyle, metrics, resolver, calmStateInactiveStyle, 1 / itemsCount)
                } else {
                    inactiveStyle = null
                }
                if (inactiveStyle == null) {
                    // With no specific shape, a rounded rectangle uses its rectangle at factor 1,
                    // and a circle uses its pixel radius with the inactive color; any other shape
                    // throws.
                    val indicatorShape: Shape = div.shape
                    if (indicatorShape is RoundedRectangleShape) {
                        inactiveStyle = toRoundedStyle(
                            indicatorShape.rectangle, metrics, resolver, calmStateInactiveStyle, 1.0f
                        )
                    } else {
                        if (indicatorShape !is CircleShape) {
                            throw UnmatchedBranchException(0)
                        }
                        val radius = DivSizes.sizeToPx(indicatorShape.circle.radius, metrics, resolver)
                        val colorInt = (calmStateInactiveStyle.evaluate(resolver) as Number).toInt()
                        val circleSize = CircleSize(radius * 1.0f)
                        inactiveStyle = CircleStyle(colorInt, circleSize)
                    }
                }
            }

            val activeItemColor = div.activeItemColor
            // Without activeShape, the active item is the inactive style scaled by the
            // activeItemSize value and recolored with activeItemColor. For example, an inactive
            // circle of radius 10 and a value of 1.3 give radius 13.
            val activeStyle: ItemStyle = if (mainStateActiveStyle != null) {
                toRoundedStyle(mainStateActiveStyle, metrics, resolver, activeItemColor, 1.0f)
            } else {
                scaleStyle(inactiveStyle, animationDuration, activeItemColor.evaluate(resolver) as Int?)
            }

            // Without inactiveMinimumShape, the minimum item is the inactive style scaled by the
            // minimumItemSize value, with its color kept.
            val minimumStyle: ItemStyle = if (animatedActiveStyle != null) {
                toRoundedStyle(animatedActiveStyle, metrics, resolver, calmStateInactiveStyle, 1.0f)
            } else {
                scaleStyle(inactiveStyle, itemsCount, null)
            }

            val animationType = div.animation.evaluate(resolver) as IndicatorAnimation
            // WORM and SLIDER map directly; every other animation value becomes SCALE.
            val animation = if (animationType == IndicatorAnimation.WORM) Animation.WORM
            else if (animationType == IndicatorAnimation.SLIDER) Animation.SLIDER
            else Animation.SCALE

            var placement: ItemsPlacement? = div.itemsPlacement
            // A missing placement defaults to fixed spacing taken from div.spaceBetweenCenters.
            if (placement == null) {
                val params = DefaultPlacementParams(div.spaceBetweenCenters)
                placement = DefaultPlacement(params)
            }

            val shape: ItemPlacement
            if (placement is DefaultPlacement) {
                val params: DefaultPlacementParams = placement.params
                val spacing = DivSizes.dimensionToPx(params.spaceBetweenCenters, metrics, resolver)
                shape = DefaultItemPlacement(spacing)
            } else {
                if (placement !is StretchPlacement) {
                    throw UnmatchedBranchException(0)
                }
                val params: StretchParams = placement.params
                val spacing = DivSizes.dimensionToPx(params.itemSpacing, metrics, resolver)
                val longValue = (params.maxVisibleItems.evaluate(resolver) as Number).toLong()
                // Clamp the long value into the int range.
                val high = longValue shr 31
                // Shifting right by 31 leaves 0 or -1 only when the value fits in an Int. For
                // example, 2147483648 gives 1 and clamps to Int.MAX_VALUE, while -2147483648 gives
                // -1 and is converted unchanged.
                val maxVisibleItems = if (high != 0L && high != -1L) {
                    if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    longValue.toInt()
                }
                shape = StretchItemPlacement(spacing, maxVisibleItems)
            }

            // The five resolved parts replace the view's style in a single call.
            view.setStyle(IndicatorStyle(animation, activeStyle, inactiveStyle, minimumStyle, shape))
        }
    }
}
