/*
 * Bundles several unrelated behaviours into one class, chosen by the integer kind given at
 * construction, with delegate and state holding the objects each behaviour needs. Each secondary
 * constructor fixes a kind and builds a matching delegate and state, for example a registry or a
 * concurrent map for serializer caches, or an adapter and URL preprocessors for image loading.
 * Methods cast delegate and state without checking kind, so the constructor used decides which
 * methods can be called on an instance. Serializer lookups are computed per class, or per class
 * plus type arguments, and cached for all threads; then() either deletes stored crash reports or
 * fetches, caches and publishes settings.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch5

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import app.div.handlers.AppContextHolder
import app.holder.ValueHolder
import app.support.ads.AdUtils
import assembly.AssembledService
import assembly.ServiceDependency
import assembly.ServiceMode
import builtins.BuiltinFunctionProvider
import com.facebook.share.model.ShareContent
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.iILlIl1IilI1i_2
import com.yandex.div.core.view2.backbutton.BackHandlingRecyclerView
import com.yandex.mobile.ads.impl.n10
import concurrency.Workers
import crashreport.CrashController
import crashreport.IoUtils
import dependency.ExtraDependency
import divmodel.DivAnimatorEntry
import divroot.DivRootView
import divviews.DivHolderView
import evaluable.EvaluableException
import evaluable.EvaluableFunction
import evaluable.FunctionProvider
import failures.Failures
import functions.FunctionProviderHolder
import imageloader.ImageCallback
import imageloader.ImageLoader
import imageloader.LoadReference
import imageloading.ProvidedImageLoaderAdapter
import imageurl.AssetUrlPreprocessor
import kotlinx.serialization.KSerializer
import mediautil.Checks
import mediautil.SearchUtil
import org.json.JSONException
import org.json.JSONObject
import persistence.FileStore
import persistence.ReportPersistence
import results.Outcome
import serialcache.ParametrizedCacheFactory
import serialcache.ParametrizedSerializerCache
import serialcache.SerializerEntry
import serialcache.SerializerEntryFactory
import serialcache.SerializerHolder
import serialcache.SerializerRegistry
import serialcache.TypeKey
import settingsdefault.DefaultSettingsParser
import settingsmodel.SettingsRequest
import settingsv3.SettingsV3Parser
import sharelegacy.LegacyShareParameters
import source.ValueSource
import subtitle.Cue
import subtitle.Subtitle
import java.io.File
import java.io.FileWriter
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Multi-purpose delegate whose behaviour is selected by [kind]. */
class DelegatingHandler(
    @JvmField val kind: Int,
    @JvmField val delegate: Any?,
    @JvmField var state: Any?,
) : ValueHolder, SuccessContinuation<Any?, Any?>, FunctionProvider,
    com.facebook.internal.Ill1L1lILi1_2,
    Subtitle,
    ImageLoader {

    /** The boolean only distinguishes this constructor's signature. */
    constructor(state: Any?, delegate: Any?, marker: Boolean, kind: Int) : this(kind, delegate, state)

    /**
     * Kind 10 starts with null state, so restoreFocus does nothing until state is set.
     */
    constructor(mOwnerView: BackHandlingRecyclerView) : this(10, mOwnerView, null)

    /**
     * Kind 16: state is a one-element preprocessor list that preprocessImageUrl iterates before
     * every load through the adapter.
     */
    constructor(providedImageLoader: n10) : this(
        16,
        ProvidedImageLoaderAdapter(providedImageLoader),
        listOf(AssetUrlPreprocessor()),
    )

    constructor(divView: DivRootView) : this(9, divView, LinkedHashMap<Any?, Any?>()) {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kind 14 gets a HashMap delegate and null state, the shape unmodifiableCopy expects; any
     * other kind gets two AtomicInteger values.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 14) HashMap<Any?, Any?>() else AtomicInteger(),
        if (kind == 14) null else AtomicInteger(),
    )

    /**
     * Kind 3 gets the ConcurrentHashMap read by getSerializer's else branch; other kinds get a
     * SerializerRegistry, which getSerializer reads under kind 1.
     */
    constructor(kind: Int, compute: (KClass<*>) -> KSerializer<*>?) : this(
        kind,
        compute,
        if (kind == 3) ConcurrentHashMap<Any?, Any?>() else SerializerRegistry(),
    )

    constructor(source: ValueSource) : this(0, source, androidx.core.content.i1lLLiILI.IlLL1ILilL())

    /**
     * Kind 4 gets the ConcurrentHashMap read by getParametrizedSerializer's else branch; other
     * kinds get the registry read under kind 2.
     */
    constructor(kind: Int, compute: (KClass<*>, List<KType>) -> KSerializer<*>?) : this(
        kind,
        compute,
        if (kind == 4) ConcurrentHashMap<Any?, Any?>() else SerializerRegistry(),
    )

    /** Returns the cached outcome value of the parametrized serializer for [key] and [types]. */
    fun getParametrizedSerializer(key: KClass<*>, types: ArrayList<KType>): Any? {
        // Kind 2 reads a per-class cache from the registry; every other kind treats state as a
        // ConcurrentHashMap from Java class to cache.
        when (kind) {
            2 -> {
                val holder = (state as SerializerRegistry).get(AdUtils.getJavaClass(key)) as SerializerHolder
                // The per-class cache is created on first use and reused afterwards.
                val cache = (holder.cache.get() ?: holder.createCache(ParametrizedCacheFactory()))
                    as ParametrizedSerializerCache
                // Each KType is wrapped so equal argument lists map to the same entry, e.g.
                // Map<String, Int> keys on [TypeKey(String), TypeKey(Int)].
                val typeKeys = types.map { TypeKey(it) }
                val serializers = cache.serializers
                var outcome = serializers[typeKeys]
                if (outcome == null) {
                    // A throw from the compute function becomes a failure value that is cached
                    // like a result, so a failing lookup is not retried and callers receive the
                    // failure object.
                    val value: Any? = try {
                        (delegate as (KClass<*>, List<KType>) -> KSerializer<*>?).invoke(key, types)
                    } catch (e: Throwable) {
                        Failures.createFailure(e)
                    }
                    val created = Outcome(value)
                    // Two threads may both compute; putIfAbsent keeps the first stored outcome and
                    // both return it, discarding the other value.
                    outcome = serializers.putIfAbsent(typeKeys, created)
                    if (outcome == null) {
                        outcome = created
                    }
                }
                // The value can be a serializer, null or a failure object.
                return (outcome as Outcome).value
            }
            else -> {
                // Same compute-once pattern as kind 2, but the per-class cache lives directly in
                // the map, inserted with putIfAbsent so concurrent callers share one.
                val map = state as ConcurrentHashMap<Any?, Any?>
                val javaClass = AdUtils.getJavaClass(key)
                var entry = map[javaClass]
                if (entry == null) {
                    entry = ParametrizedSerializerCache()
                    val existing = map.putIfAbsent(javaClass, entry)
                    if (existing != null) {
                        entry = existing
                    }
                }
                val cache = entry as ParametrizedSerializerCache
                val typeKeys = types.map { TypeKey(it) }
                val serializers = cache.serializers
                var outcome = serializers[typeKeys]
                if (outcome == null) {
                    val value: Any? = try {
                        (delegate as (KClass<*>, List<KType>) -> KSerializer<*>?).invoke(key, types)
                    } catch (e: Throwable) {
                        Failures.createFailure(e)
                    }
                    val created = Outcome(value)
                    outcome = serializers.putIfAbsent(typeKeys, created)
                    if (outcome == null) {
                        outcome = created
                    }
                }
                return (outcome as Outcome).value
            }
        }
    }

    /**
     * Built-in functions are tried first; only an EvaluableException falls back to the provider
     * held in state, and other exceptions propagate.
     */
    override fun findFunction(name: String, args: ArrayList<Any?>): EvaluableFunction {
        return try {
            (delegate as BuiltinFunctionProvider)
                .findFunction(name, args)
        } catch (e: EvaluableException) {
            ((state as FunctionProviderHolder)
                .delegate as FunctionProvider)
                .findFunction(name, args)
        }
    }

    fun preprocessImageUrl(imageUrl: String): String {
        var url = imageUrl
        for (preprocessor in state as List<AssetUrlPreprocessor>) {
            // Bundled DivKit assets are served from the app's asset folder.
            if (url.startsWith("divkit-asset")) {
                url = "file:///android_asset/divkit/" + url.removePrefix("divkit-asset://")
            }
        }
        return url
    }

    /** Looks up the single animator with [id], walking up the view hierarchy. */
    fun findAnimator(view: View, id: String): DivAnimatorEntry? {
        // Searches the given view first, then its ancestors, until one holds a matching animator
        // or the root view is reached.
        var found: DivAnimatorEntry? = null
        if (view is DivHolderView) {
            val animators = view.getDiv()?.getAnimators()
            val match = if (animators != null) {
                val matches = animators.filter { it.value().getId() == id }
                // Only exactly one match counts; two animators sharing the id are treated like
                // none and the search moves on to the parent.
                if (matches.isNotEmpty() && matches.size <= 1) matches.first() else null
            } else {
                null
            }
            if (match == null) {
                val parent = view.getParent()
                val parentView = if (parent is View) parent else null
                if (parentView != null) {
                    found = findAnimator(parentView, id)
                }
            } else {
                found = match
            }
        } else {
            // Reaching the root without a match reports the error against the root view held in
            // delegate, not the view passed in, and returns null.
            if (view is DivRootView) {
                AppContextHolder.reportError(
                    delegate as DivRootView,
                    RuntimeException("Unable to find animator with id '$id'"),
                )
                return null
            }
            // Views that are not Div holders are skipped by climbing; if the parent is not a View
            // the search ends with null and no report.
            val parent = view.getParent()
            val parentView = if (parent is View) parent else null
            if (parentView != null) {
                found = findAnimator(parentView, id)
            }
        }
        return found
    }

    /**
     * Builds a new service with fresh parsers on every call, taking its dependency from the
     * delegate's own get().
     */
    override fun get(): Any? {
        val v3Parser = SettingsV3Parser()
        val defaultParser = DefaultSettingsParser()
        val mode = ServiceMode.INSTANCE
        val dependency = (delegate as com.google.android.material.internal.IiLlLiL_2).get()
        return AssembledService(v3Parser, defaultParser, mode, dependency as ServiceDependency, state as ExtraDependency)
    }

    /**
     * Times in state and cues in delegate are read as parallel arrays; the floor search finds the
     * last event at or before timeUs, e.g. times [0, 1000, 2000] and timeUs 1500 give index 1, and
     * -1 means before the first event.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val index = SearchUtil.binarySearchFloor(state as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (delegate as Array<Cue>)[index]
            // An EMPTY cue at that slot yields an empty list instead of a blank cue.
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * Both bounds are checked, so an index outside 0 until the count throws before the array is
     * read.
     */
    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index >= 0)
        val times = state as LongArray
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    override fun getEventTimeCount(): Int {
        return (state as LongArray).size
    }

    /**
     * An index equal to the array size means no event at or after timeUs, returned as -1; e.g.
     * times [0, 1000] and timeUs 1500 give -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = state as LongArray
        val index = SearchUtil.binarySearchCeil(times, timeUs, false)
        return if (index >= times.size) -1 else index
    }

    /**
     * Builds the share bundle from the delegate's own bundle and the content in state, passing
     * false; i1lLLiILI below does the same through LegacyShareParameters.
     */
    override fun getParameters(): Bundle? {
        return AppContextHolder.createShareParameters(
            (delegate as com.facebook.internal.i1lLLiILI).i1lLLiILI(),
            state as ShareContent<*, *>,
            false,
        )
    }

    /**
     * Same fallback rule as findFunction: the provider in state is used only after an
     * EvaluableException.
     */
    override fun findMethod(name: String, args: ArrayList<Any?>): EvaluableFunction {
        return try {
            (delegate as BuiltinFunctionProvider)
                .findMethod(name, args)
        } catch (e: EvaluableException) {
            ((state as FunctionProviderHolder)
                .delegate as FunctionProvider)
                .findMethod(name, args)
        }
    }

    override fun i1lLLiILI(): Bundle? {
        return LegacyShareParameters.create(
            (delegate as com.facebook.internal.i1lLLiILI).i1lLLiILI(),
            state as ShareContent<*, *>,
            false,
        )
    }

    /**
     * Acts only when state is set and the window has focus; a shown view takes focus itself, while
     * a hidden view that still holds focus passes it upward from the root view.
     */
    fun restoreFocus() {
        if (state != null) {
            val viewTreeObserver: View = delegate as BackHandlingRecyclerView
            if (viewTreeObserver.hasWindowFocus()) {
                viewTreeObserver.setFocusable(true)
                viewTreeObserver.setFocusableInTouchMode(true)
                if (viewTreeObserver.isShown()) {
                    viewTreeObserver.requestFocus()
                } else if (viewTreeObserver.hasFocus()) {
                    val rootView = viewTreeObserver.getRootView()
                    if (rootView != null) {
                        rootView.requestFocus(View.FOCUS_UP)
                    }
                }
            }
        }
    }

    /**
     * Synchronized so the copy is built once; it snapshots delegate at the first call, and later
     * changes to that HashMap are not reflected.
     */
    @Synchronized
    fun unmodifiableCopy(): Map<*, *> {
        if (state == null) {
            state = Collections.unmodifiableMap(HashMap(delegate as HashMap<Any?, Any?>))
        }
        return state as Map<*, *>
    }

    /**
     * Kind 1 uses the registry with a factory given this handler and key; other kinds cache in the
     * ConcurrentHashMap.
     */
    fun getSerializer(key: KClass<*>): KSerializer<*>? {
        when (kind) {
            1 -> {
                val holder = (state as SerializerRegistry).get(AdUtils.getJavaClass(key)) as SerializerHolder
                val entry = holder.cache.get()
                    ?: holder.createCache(SerializerEntryFactory(this, key))
                return (entry as SerializerEntry).serializer
            }
            else -> {
                val map = state as ConcurrentHashMap<Any?, Any?>
                val javaClass = AdUtils.getJavaClass(key)
                var entry = map[javaClass]
                if (entry == null) {
                    // The compute function runs outside any lock and may run more than once under
                    // contention; the first stored entry wins, and an exception here propagates
                    // with nothing cached.
                    entry = SerializerEntry(
                        (delegate as (KClass<*>) -> KSerializer<*>?).invoke(key),
                    )
                    val existing = map.putIfAbsent(javaClass, entry)
                    if (existing != null) {
                        entry = existing
                    }
                }
                return (entry as SerializerEntry).serializer
            }
        }
    }

    /**
     * URLs pass through preprocessImageUrl before reaching the adapter, the same as in
     * loadImageBytes.
     */
    override fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference {
        return (delegate as ProvidedImageLoaderAdapter)
            .loadImage(preprocessImageUrl(imageUrl), callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference {
        return (delegate as ProvidedImageLoaderAdapter)
            .loadImageBytes(preprocessImageUrl(imageUrl), callback)
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(result: Any?): Task<Any?> = when (kind) {
        6 -> {
            val enabled = result as Boolean
            val controller = state as CrashController
            // When collection is refused, report files matching the filter and all files in the
            // sessions, reports and priority-reports folders are deleted.
            if (!enabled) {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                val filter = CrashController.REPORT_FILE_FILTER
                for (file in FileStore.safeArrayToList(
                        (controller.reportFiles.directory as File).listFiles(filter))
                ) {
                    file.delete()
                }
                val fileStore = (controller.reportingCoordinator.persistence as ReportPersistence).fileStore
                ReportPersistence.deleteFiles(
                    FileStore.safeArrayToList((fileStore.sessionsDir as File).listFiles()))
                ReportPersistence.deleteFiles(
                    FileStore.safeArrayToList((fileStore.reportsDir as File).listFiles()))
                ReportPersistence.deleteFiles(
                    FileStore.safeArrayToList((fileStore.priorityReportsDir as File).listFiles()))
                // Completes the pending-reports signal so code waiting on it can continue.
                controller.unsentReportsHandled.trySetResult(null)
                Tasks.forResult(null)
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                // When allowed, the approval source is completed and the delegate task continues
                // on the background executor.
                val arbiter = controller.dataCollectionArbiter
                if (!enabled) {
                    throw IllegalStateException("An invalid data collection token was used.")
                }
                (arbiter.approvalSource as TaskCompletionSource<Any?>).trySetResult(null)
                val executor = controller.backgroundWorker.executor
                (delegate as Task<Any?>).onSuccessTask(executor,
                    com.google.gson.internal.iilLiILi_2(this, 23))
            }
        }
        else -> {
            // Blocks the calling thread until the network executor returns the JSON; a null result
            // stores nothing and a completed task is returned.
            val settingsJson = (delegate as Workers).networkWorker.executorService
                .submit(androidx.work.impl.utils.i1lLLiILI(this, 4)).get() as JSONObject?
            if (settingsJson != null) {
                val settingsController = state as iILlIl1IilI1i_2
                val parserArgs = settingsController.I1iIIilLII1ii as com.google.android.material.internal.IiLlLiL_2
                // A settings_version of 3 selects the v3 parser and any other value the default
                // parser; a missing key makes getInt throw JSONException.
                val settings = (if (settingsJson.getInt("settings_version") != 3) DefaultSettingsParser()
                    else SettingsV3Parser())
                    .parse(parserArgs.ILIlLiLl1I as com.facebook.appevents.IlLL11iiiIlLL_2, settingsJson)
                val expiresAt = settings.expiresAtMillis
                val cacheFile = settingsController.II1LlI1i as com.google.android.material.internal.IiLlLiL_2
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                var fileWriter: FileWriter? = null
                try {
                    // expires_at is written into the JSON before caching so the stored file
                    // carries its expiry.
                    settingsJson.put("expires_at", expiresAt)
                    fileWriter = FileWriter(cacheFile.ILIlLiLl1I as File)
                    fileWriter.write(settingsJson.toString())
                    fileWriter.flush()
                } catch (e: Exception) {
                } finally {
                    // Runs even when writing throws; the writer is null if the FileWriter
                    // constructor failed.
                    IoUtils.closeQuietly(fileWriter)
                }
                settingsJson.toString()
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                val instanceId = (settingsController.iIlIi1LIli as SettingsRequest).instanceId
                val edit = (settingsController.ILIlLiLl1I as Context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .edit()
                // Stores the request's instance id in the shared preferences under
                // existing_instance_identifier.
                edit.putString("existing_instance_identifier", instanceId)
                edit.apply()
                (settingsController.Il1LL1lLLIl as AtomicReference<Any?>).set(settings)
                ((settingsController.il1I1IlL11 as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
                    .trySetResult(settings)
            }
            // Both paths of the settings branch finish with an already completed task whose result
            // is null.
            Tasks.forResult(null)
        }
    }
}
