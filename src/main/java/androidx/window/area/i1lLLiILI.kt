/*
 * Adapts one object to many unrelated callback interfaces. Each constructor records a kind number
 * and a captured target, and each interface method casts that target to the type it expects before
 * forwarding to it or acting on it. Only accept, invoke, onComplete and timeUsToTargetTime branch
 * on the kind; the other methods assume a single target type. The largest method, create, builds a
 * crash-reporting component from a dependency container: it lays out on-disk directories, works
 * out whether collection is enabled, loads or fetches settings, wires a crash controller and
 * installs it as the process-wide uncaught exception handler. A kind that doesn't match the method
 * called ends in a ClassCastException.
 */
package androidx.window.area

import analytics.Callbacks
import analytics.EventInfo
import analytics.MetricsListener
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.AutoCompleteTextView
import androidx.arch.core.util.Function
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.window.extensions.core.util.function.Consumer
import appcore.AppInstance
import apsads.AdIds
import apsads.InterstitialAdView
import apslog.AdLogger
import breadcrumbs.AnalyticsAdapter
import breadcrumbs.AnalyticsProxy
import breadcrumbs.CrashReporter
import buildinfo.ContextInfo
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.y4
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.internal.ads.IiiL1IIILiLI_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.IiLlLiL_2
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.messaging.iIlIi1LIli_2
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.renleria.messagefcm.FcmMessageImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.iILlIl1IilI1i_2
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import components.ComponentCreator
import components.LazyComponent
import configsource.ConfigSource
import connector.AnalyticsBridge
import connector.SettingsDefaults
import crashcore.NativeComponent
import crashcore.ProcessInfoProvider
import crashcore.RemoteConfigListener
import crashreport.BuildIdInfo
import crashreport.CommonHelpers
import crashreport.CrashController
import crashreport.CrashHandler
import crashreport.CrashReporterCore
import crashreport.InitTask
import crashreport.InstallIdProvider
import crashreport.SessionIdentifier
import crashreport.SessionSubscriber
import cues.CueBatch
import datacollection.CollectionSwitch
import decoder.DecoderStats
import deferredproxy.DeferredHolder
import delivery.DeliveryKind
import download.DownloadCall
import handlers.DeferredHandler
import histogram.ParsingHistogramReporter
import installid.InstallationIdSource
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.util.Collections
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import jobs.ActivityRunnable
import jobs.IndexedRunnable
import jobs.LogFileStore
import markers.Marker
import mediacore.ListenerEvent
import mediacore.MediaUtil
import mediasource.LoadData
import mediasource.LoadInfo
import playback.DeviceDetails
import playback.MetadataInfo
import playback.PlayerError
import playback.PlayerHolder
import playback.PlayerListener
import procinfo.ProcessInfo
import progress.ProgressListener
import providers.SampleSeekMap
import providers.ValueProvider
import reporting.ReportingCoordinator
import sessions.SessionDependencies
import sessions.SubscriberName
import settingsapi.SettingsRequest
import settingsdata.RequestData
import stacktrim.CompositeTrimmer
import stacktrim.TrimStep
import store.SharedStore
import trackselection.SelectionParameters
import trimsteps.LimitTrimStep
import viewutil.ViewChecks
import windowarea.AreaCallback
import workerpool.TaskHelper
import workerpool.WorkerSet

// Each instance serves a single callback; ILIlLiLl1I selects which one and iIlIi1LIli holds its captured value.
class i1lLLiILI : Consumer<Any>, Function<Any?, Any?>, c.b,
	AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation<Any?, Any?>, OnCompleteListener<Any?>,
	ConnectionStatusWatcher.Callback, Predicate<Any?>, NonNullConsumer<Any>, ProgressListener,
	BinarySearchSeeker.SeekTimestampConverter, ListenerEvent, ValueProvider, ComponentCreator,
	DTBMRAIDCloseButtonListener {
	/**
	 * Set once by a constructor and never changed. The controller constructor fixes it at 0, the
	 * load-data constructor at 16, and the other two take it as an argument.
	 */
	@JvmField
	val ILIlLiLl1I: Int

	/**
	 * Holds the target that every method casts before use. It is read-only after construction, so
	 * an instance always forwards to the same object.
	 */
	@JvmField
	val iIlIi1LIli: Any?

	constructor(controller: WindowAreaControllerImpl?, callback: AreaCallback?) {
		// Kind 0 sends accept to WindowAreaControllerImpl. The callback argument is not stored, so
		// only the controller is reachable afterwards.
		ILIlLiLl1I = 0
		this.iIlIi1LIli = controller
	}

	/**
	 * Ignores the kind and hands the event to the static helper on d, with the target cast to d.
	 */
	override fun a(event: c.a?) {
		d.i1iL1ILlll1lL(iIlIi1LIli as d, event)
	}

	/**
	 * Kind 0 treats the value as an Int status for the window-area controller. Every other kind
	 * treats the target as a BlockingQueue and enqueues the value as a VastResult.
	 * BlockingQueue.add throws IllegalStateException rather than waiting when a bounded queue is
	 * full.
	 */
	override fun accept(value: Any) {
		when (ILIlLiLl1I) {
			0 -> {
				val status = value as Int
				WindowAreaControllerImpl.i1iL1ILlll1lL(iIlIi1LIli as WindowAreaControllerImpl, status)
			}
			else -> {
				(iIlIi1LIli as BlockingQueue<Any?>).add(value as VastResult)
			}
		}
	}

	/**
	 * Ignores the kind. It passes the captured object and the input, cast to y4, to the static
	 * helper on b and returns whatever that helper returns.
	 */
	override fun apply(input: Any?): Any? {
		return b.i1lLLiILI(iIlIi1LIli as com.applovin.impl.sdk.ad.i1lLLiILI, input as y4)
	}

	/**
	 * Returns the captured object itself, typed as ParsingHistogramReporter, so each call yields
	 * the same instance.
	 */
	override fun get(): Any? {
		return iIlIi1LIli as ParsingHistogramReporter
	}

	/**
	 * Does nothing when the download call has no task. Otherwise it records bytes and percent on
	 * every call, and posts a message only when the total length changes.
	 */
	override fun onProgress(totalBytes: Long, bytesRead: Long) {
		val task = (iIlIi1LIli as DownloadCall).task
		if (task != null) {
			val f: Float
			// A total of -1 or 0 means the size is unknown, so percent is set to -1 and no
			// division by zero happens. For example, 500 of 2000 bytes gives 25.0.
			if (totalBytes != -1L && totalBytes != 0L) {
				f = bytesRead * 100.0f / totalBytes
			} else {
				f = -1.0f
			}
			task.progress.bytes = bytesRead
			task.progress.percent = f

			// Stores the new length first so later calls with the same total post nothing. The
			// message uses what 10, with the long split into its high and low 32 bits. For
			// example, 5,000,000,000 becomes arg1 1 and arg2 705032704, which the receiver must
			// recombine.
			if (totalBytes != task.contentLength) {
				task.contentLength = totalBytes
				val handler = task.handler
				if (handler != null) {
					handler.obtainMessage(10, (totalBytes shr 32).toInt(), totalBytes.toInt(), task).sendToTarget()
				}
			}
		}
	}

	/**
	 * Builds the crash reporter once from the container. It returns null when the app's own
	 * package info can't be read, and it lets the missing-build-ID IllegalStateException escape to
	 * the caller.
	 */
	override fun create(container: SharedStore): Any? {
		CrashlyticsRegistrar.IlLL11iiiIlLL
		val registrar = iIlIi1LIli as CrashlyticsRegistrar
		// The start time feeds only the slow-start check at the end of the method.
		val startTime = System.currentTimeMillis()
		val app = container.get(AppInstance::class.java) as AppInstance
		val installations = container.get(InstallationIdSource::class.java) as InstallationIdSource
		val nativeDeferred = container.getDeferred(NativeComponent::class.java)
		val analyticsDeferred = container.getDeferred(AnalyticsBridge::class.java)
		val remoteConfigDeferred = container.getDeferred(ConfigSource::class.java)
		// Three executors are looked up by names held on the registrar. The first two back the
		// WorkerSet, and the third runs the settings failure listener.
		val backgroundExecutor = container.getNamed(registrar.i1lLLiILI) as ExecutorService
		val blockingExecutor = container.getNamed(registrar.i1iL1ILlll1lL) as ExecutorService
		val lightweightExecutor = container.getNamed(registrar.IIILLlIi1IilI_2) as ExecutorService
		// ensureReady is called before each read of the app's context or options.
		app.ensureReady()
		val context: Context = app.context
		val packageName: String? = context.packageName
		val workers = WorkerSet(backgroundExecutor, blockingExecutor)
		val fileStore = SharedStore()
		val processName: String = (ProcessInfoProvider.INSTANCE.currentProcess(context) as ProcessInfo).name
		fileStore.processName = processName
		val filesDir = context.filesDir
		fileStore.filesDir = filesDir

		val dirName: String
		// A named process gets its own directory under .crashlytics.v3. Names longer than 40
		// characters are hashed, and in shorter names every character other than a letter, digit
		// or dot becomes an underscore, so "com.app:remote" becomes "com.app_remote". An empty
		// name falls back to the single legacy directory.
		if (!processName.isEmpty()) {
			dirName = StringBuilder(".crashlytics.v3").append(File.separator)
				.append(
					if (processName.length > 40) CommonHelpers.hash(processName)
					else processName.replace("[^a-zA-Z0-9.]".toRegex(), "_")
				).toString()
		} else {
			dirName = ".com.google.firebase.crashlytics.files.v1"
		}

		val rootDir = File(filesDir, dirName)
		// Each directory is prepared before it is stored in fileStore. The same order is repeated
		// for open-sessions, reports, priority-reports and native-reports under the root.
		SharedStore.prepareDir(rootDir)
		fileStore.rootDir = rootDir

		val sessionsDir = File(rootDir, "open-sessions")
		SharedStore.prepareDir(sessionsDir)
		fileStore.sessionsDir = sessionsDir

		val reportsDir = File(rootDir, "reports")
		SharedStore.prepareDir(reportsDir)
		fileStore.reportsDir = reportsDir

		val priorityReportsDir = File(rootDir, "priority-reports")
		SharedStore.prepareDir(priorityReportsDir)
		fileStore.priorityReportsDir = priorityReportsDir

		val nativeReportsDir = File(rootDir, "native-reports")
		SharedStore.prepareDir(nativeReportsDir)
		fileStore.nativeReportsDir = nativeReportsDir

		// The lock guards pendingTask. The settings code further down reads pendingTask under the
		// same lock.
		val collection = CollectionSwitch()
		collection.lock = Any()
		collection.pendingTask = TaskCompletionSource<Any?>()
		collection.explicitTask = TaskCompletionSource<Any?>()
		app.ensureReady()
		val appContext: Context = app.context
		collection.app = app
		val sharedPreferences = appContext.getSharedPreferences("com.google.firebase.crashlytics", 0)
		var collectionEnabled: Boolean?
		if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
			collectionEnabled = sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true)
		} else {
			collectionEnabled = null
		}
		if (collectionEnabled == null) {
			val manifestEnabled: Boolean? = try {
				val packageManager: PackageManager? = appContext.packageManager
				if (packageManager != null) {
					// The flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not
					// be filled in.
					val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, 128)
					if (applicationInfo != null) {
						val metaData: BaseBundle? = applicationInfo.metaData
						if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
							applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled")
						} else {
							null
						}
					} else {
						null
					}
				} else {
					null
				}
			} catch (e: PackageManager.NameNotFoundException) {
				// If the package can't be found, the result is treated as no manifest setting.
				null
			}
			collectionEnabled = if (manifestEnabled == null) null else (true == manifestEnabled)
		}
		collection.enabledOverride = collectionEnabled
		// When collection is enabled, pendingTask is completed here. That unblocks the settings
		// fetch, which waits on it further down.
		synchronized(collection.lock) {
			if (collection.isEnabled()) {
				(collection.pendingTask as TaskCompletionSource<Any?>).trySetResult(null)
			}
		}

		val idProvider = InstallIdProvider(context, packageName, installations, collection)
		val nativeComponent = NativeComponent(nativeDeferred)
		val analyticsProxy = AnalyticsProxy(analyticsDeferred)
		val sessionSubscriber = SessionSubscriber(collection, fileStore)
		val subscriberName = SubscriberName.CRASHLYTICS
		val dependency = SessionDependencies.dependencyFor(subscriberName)
		// Only the first caller registers its subscriber and releases the dependency lock. A later
		// call finds the subscriber already set and leaves both untouched.
		if (dependency.subscriber != null) {
			subscriberName.toString()
		} else {
			dependency.subscriber = sessionSubscriber
			subscriberName.toString()
			dependency.lock.unlock(null)
		}
		val remoteConfigHolder = DeferredHolder(remoteConfigDeferred, 9)
		val breadcrumbSource = AnalyticsAdapter(analyticsProxy)
		val eventLogger = AnalyticsAdapter(analyticsProxy)
		val core = CrashReporterCore(
			app, idProvider, nativeComponent, collection, breadcrumbSource, eventLogger, fileStore,
			sessionSubscriber, remoteConfigHolder, workers
		)
		val coreWorkers = core.workers
		app.ensureReady()
		val appId = app.options.appId

		// Looks for the current mapping-file resource first and the legacy build-ID resource
		// second. A resource id of 0 means not found, in which case buildId stays null.
		var mappingId = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
		if (mappingId == 0) {
			mappingId = CommonHelpers.getResourceId(context, "com.crashlytics.android.build_id", "string")
		}
		val buildId: String? = if (mappingId != 0) context.resources.getString(mappingId) else null
		val buildIdInfos = ArrayList<BuildIdInfo>()
		val libsId = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array")
		val archsId = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array")
		val buildIdsId = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array")
		// The three string arrays are parallel. They are zipped into BuildIdInfo entries only when
		// all three exist and have equal lengths, so three arrays of 2 give two entries, while any
		// mismatch leaves the list empty.
		if (libsId != 0 && archsId != 0 && buildIdsId != 0) {
			val libs = context.resources.getStringArray(libsId)
			val archs = context.resources.getStringArray(archsId)
			val buildIds = context.resources.getStringArray(buildIdsId)
			if (libs.size == buildIds.size && archs.size == buildIds.size) {
				for (index in buildIds.indices) {
					val lib = libs[index]
					val arch = archs[index]
					val id = buildIds[index]
					buildIdInfos.add(BuildIdInfo(lib, arch, id))
				}
			} else {
				String.format("Lengths did not match: %d %d %d", libs.size, archs.size, buildIds.size)
				Log.isLoggable("FirebaseCrashlytics", 3)
			}
		} else {
			String.format("Could not find resources: %d %d %d", libsId, archsId, buildIdsId)
			Log.isLoggable("FirebaseCrashlytics", 3)
		}
		Log.isLoggable("FirebaseCrashlytics", 3)
		for (buildIdInfo in buildIdInfos) {
			val libraryName = buildIdInfo.libraryName
			Log.isLoggable("FirebaseCrashlytics", 3)
		}
		val platformInfo = ContextInfo(context, 9)

		// Returns null from this block when the package info can't be read, and create then
		// returns null.
		val crashReporter: CrashReporter? = run setup@{
			val appPackageName: String
			val installerName: String?
			val versionCode: String
			val versionName: String
			try {
				appPackageName = context.packageName
				installerName = idProvider.getInstallerName()
				val packageInfo: PackageInfo = context.packageManager.getPackageInfo(appPackageName, 0)
				// longVersionCode exists only from API 28. Older versions read the int
				// versionCode.
				if (Build.VERSION.SDK_INT >= 28) {
					versionCode = packageInfo.longVersionCode.toString()
				} else {
					versionCode = packageInfo.versionCode.toString()
				}
				// A missing versionName is reported as "0.0".
				versionName = packageInfo.versionName ?: "0.0"
			} catch (e: PackageManager.NameNotFoundException) {
				return@setup null
			}
			val appData = IiiL1IIILiLI_2(
				appId, buildId, buildIdInfos, installerName, appPackageName, versionCode, versionName,
				platformInfo
			)
			Log.isLoggable("FirebaseCrashlytics", 2)
			val requestFactory = com.facebook.appevents.IlLL11iiiIlLL_2(17)
			val installer = idProvider.getInstallerName()
			val clock = com.facebook.appevents.IlLL11iiiIlLL_2(29)
			val settingsParser = IiLlLiL_2(clock)
			val cachedSettingsFile = IiLlLiL_2()
			val settingsRoot = fileStore.rootDir as File
			// Cached settings are kept as a JSON file under the Crashlytics root directory.
			cachedSettingsFile.ILIlLiLl1I = File(settingsRoot, "com.crashlytics.settings.json")
			val locale = Locale.US
			// The settings endpoint is the fixed base path followed by the app id and a settings
			// suffix.
			val settingsUrl = androidx.appcompat.view.menu.i1lLLiILI.IILiiIiLIi1i(
				"https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId, "/settings"
			)
			val settingsRequest = SettingsRequest(settingsUrl, requestFactory)
			val manufacturer = Build.MANUFACTURER
			val forbiddenChars = InstallIdProvider.FORBIDDEN_CHARS
			// Manufacturer and model are each stripped of FORBIDDEN_CHARS before being joined with
			// a slash. The OS build and release strings get the same stripping below.
			val deviceModel = androidx.compose.foundation.text.input.i1lLLiILI.iILLIILii(
				manufacturer.replace(forbiddenChars.toRegex(), ""), "/",
				Build.MODEL.replace(forbiddenChars.toRegex(), "")
			)
			val osBuildVersion = Build.VERSION.INCREMENTAL.replace(forbiddenChars.toRegex(), "")
			val osDisplayVersion = Build.VERSION.RELEASE.replace(forbiddenChars.toRegex(), "")
			var mappingFileId = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
			if (mappingFileId == 0) {
				mappingFileId = CommonHelpers.getResourceId(context, "com.crashlytics.android.build_id", "string")
			}
			// The instance id combines the mapping id, app id, version name and version code.
			// Nulls are skipped, hyphens removed and text lowercased. Sorting makes the result
			// independent of input order: "1.2", "12" and "1:23:android:abcd" sort as written,
			// because '.' comes before '2' and '2' comes before ':'. The parts are concatenated
			// and hashed, and if none are present the id is null.
			val idSources = arrayOf<String?>(
				if (mappingFileId != 0) context.resources.getString(mappingFileId) else null, appId, versionName,
				versionCode
			)
			val idParts = ArrayList<String>()
			for (idSource in idSources) {
				if (idSource != null) {
					idParts.add(idSource.replace("-", "").lowercase(Locale.US))
				}
			}
			Collections.sort(idParts)
			val builder = StringBuilder()
			for (idPart in idParts) {
				builder.append(idPart)
			}
			val joinedIds = builder.toString()
			val instanceId = if (joinedIds.length > 0) CommonHelpers.hash(joinedIds) else null
			// The delivery id depends only on whether an installer name was found.
			val deliveryId = DeliveryKind.toId(if (installer == null) 1 else 4)
			val requestData = RequestData(
				appId, deviceModel, osBuildVersion, osDisplayVersion, idProvider, instanceId, versionName,
				versionCode, deliveryId
			)

			val settingsController = iILlIl1IilI1i_2()
			val currentSettings = AtomicReference<Any?>()
			settingsController.Il1LL1lLLIl = currentSettings
			val settingsSource = TaskCompletionSource<Any?>()
			settingsController.il1I1IlL11 = AtomicReference<Any?>(settingsSource)
			settingsController.ILIlLiLl1I = context
			settingsController.iIlIi1LIli = requestData
			settingsController.I1IIilIii1l = clock
			settingsController.I1iIIilLII1ii = settingsParser
			settingsController.II1LlI1i = cachedSettingsFile
			settingsController.i1i1I11iii1 = settingsRequest
			settingsController.Il1iIlL1L = collection
			// Defaults are stored before any cache or network result, so readers always find some
			// settings.
			currentSettings.set(SettingsDefaults.defaults(clock))
			// Cached settings are used only when the stored instance identifier equals the
			// instanceId computed above.
			val sameInstance = (settingsController.ILIlLiLl1I as Context)
				.getSharedPreferences("com.google.firebase.crashlytics", 0)
				.getString("existing_instance_identifier", "")
				.equals((settingsController.iIlIi1LIli as RequestData).instanceId)
			val pendingSettings = settingsController.il1I1IlL11 as AtomicReference<Any?>
			val settingsRef = settingsController.Il1LL1lLLIl as AtomicReference<Any?>
			val settingsTask: Task<*>
			val cachedSettings = if (sameInstance) settingsController.i1iL1ILlll1lL(1) else null
			// On a cache hit the cached settings are stored, the pending source is completed, and
			// no fetch is scheduled.
			if (sameInstance && cachedSettings != null) {
				settingsRef.set(cachedSettings)
				(pendingSettings.get() as TaskCompletionSource<Any?>).trySetResult(cachedSettings)
				settingsTask = Tasks.forResult(null)
			} else {
				// Otherwise a second cache read, if it returns anything, is published at once. The
				// network fetch then waits for the explicit or the automatic collection task,
				// combined through TaskHelper.firstOf, before it runs on the common worker.
				val fallbackSettings = settingsController.i1iL1ILlll1lL(3)
				if (fallbackSettings != null) {
					settingsRef.set(fallbackSettings)
					(pendingSettings.get() as TaskCompletionSource<Any?>).trySetResult(fallbackSettings)
				}
				val arbiter = settingsController.Il1iIlL1L as CollectionSwitch
				val explicitTask = (arbiter.explicitTask as TaskCompletionSource<*>).task
				val automaticTask = synchronized(arbiter.lock) {
					(arbiter.pendingTask as TaskCompletionSource<*>).task
				}
				val eitherTask = TaskHelper.firstOf(explicitTask, automaticTask)
				val fetchStep = Marker(settingsController, workers, false, 13)
				settingsTask = eitherTask.onSuccessTask(workers.common, fetchStep)
			}
			// Failures from either path are handled on the lightweight executor.
			settingsTask.addOnFailureListener(lightweightExecutor, Callbacks(29))

			val markerStore = core.fileStore
			val coreContext = core.context
			val requireBuildId: Boolean
			// RequireBuildId comes from a bool resource first, then from a string resource parsed
			// as a boolean. It defaults to true when neither resource exists or there is no
			// context or resources.
			if (coreContext != null) {
				val resources = coreContext.resources
				if (resources != null) {
					val boolId = CommonHelpers.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "bool")
					if (boolId > 0) {
						requireBuildId = resources.getBoolean(boolId)
					} else {
						val stringId = CommonHelpers.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "string")
						if (stringId > 0) {
							requireBuildId = java.lang.Boolean.parseBoolean(coreContext.getString(stringId))
						} else {
							requireBuildId = true
						}
					}
				} else {
					requireBuildId = true
				}
			} else {
				requireBuildId = true
			}
			// When a build ID is required and the app data holds an empty one, the exception
			// leaves create entirely. No surrounding try catches it.
			if (!requireBuildId) {
				Log.isLoggable("FirebaseCrashlytics", 2)
			} else if (TextUtils.isEmpty(appData.iIlIi1LIli as String?)) {
				throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
			}
			// One session id is shared by the user metadata store and the session-start job.
			val sessionId = SessionIdentifier().value

			// Any failure while wiring the controller leaves it unset.
			run initialization@{
				// Any exception in the steps below leaves this block early, which reaches the line
				// that clears core.controller. The success paths jump past that line instead.
				run failed@{
					val userMetadata: SharedStore
					val logStore: LogFileStore
					val coordinator: ReportingCoordinator?
					val controllerContext: Context?
					val controllerIdProvider: InstallIdProvider?
					val controllerCollection: CollectionSwitch?
					val controllerFileStore: SharedStore?
					val crashMarker: Marker?
					val controllerNative: NativeComponent?
					try {
						// Both markers live in the core's file store. Whether the initialization
						// marker file exists decides the startup path further down.
						core.crashMarker = Marker(7, "crash_marker", markerStore)
						core.initMarker = Marker(7, "initialization_marker", markerStore)
						userMetadata = SharedStore(sessionId, markerStore, coreWorkers)
						logStore = LogFileStore(markerStore)
						val trimSteps = arrayOf<TrimStep>(LimitTrimStep(24))
						val trimmer = CompositeTrimmer(trimSteps)
						val remoteConfig = core.remoteConfig
						val configListener = RemoteConfigListener(userMetadata)
						val configHandler = DeferredHandler(configListener, 8)
						(remoteConfig.deferred as LazyComponent).whenAvailable(configHandler)
						coordinator = ReportingCoordinator.create(
							core.context, core.idProvider, core.fileStore, appData, logStore, userMetadata,
							trimmer, settingsController, core.breadcrumbSource, core.sessionSubscriber, core.workers
						)
						controllerContext = core.context
						controllerIdProvider = core.idProvider
						controllerCollection = core.collection
						controllerFileStore = core.fileStore
						crashMarker = core.crashMarker
						controllerNative = core.nativeComponent
					} catch (e: Exception) {
						return@failed
					}
					val initMarkerExists: Boolean
					try {
						val controllerEventLogger = core.eventLogger
						val controllerSubscriber = core.sessionSubscriber
						val controllerWorkers = core.workers
						core.controller = CrashController(
							controllerContext, controllerIdProvider, controllerCollection, controllerFileStore,
							crashMarker, appData, userMetadata, logStore, coordinator, controllerNative,
							controllerEventLogger, controllerSubscriber, controllerWorkers
						)
						val initMarker = core.initMarker
						val markerName = initMarker.name as String
						val initMarkerStore = initMarker.store as SharedStore
						val initMarkerDir = initMarkerStore.rootDir as File
						// Existence is read before the background check runs, so the branch
						// reflects the previous launch's state.
						initMarkerExists = File(initMarkerDir, markerName).exists()
						// Waits at most 3 seconds for the check. Its result and any exception,
						// timeout included, are discarded.
						val checkFuture = coreWorkers.common.executor.submit(androidx.work.impl.utils.i1lLLiILI(core, 3))
						try {
							val checkResult = checkFuture.get(3L, TimeUnit.SECONDS) as Boolean?
							true == checkResult
						} catch (e: Exception) {
						}
						val controller = core.controller
						// The previous default handler is read before replacement and passed into
						// CrashHandler.
						val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
						controller.workers.common.submit(IndexedRunnable(10, controller, sessionId))
						val crashListener = com.google.gson.internal.iilLiILi_2(controller, 22)
						val handlerNative = controller.nativeComponent
						val crashHandler = CrashHandler(crashListener, settingsController, defaultHandler, handlerNative)
						controller.uncaughtHandler = crashHandler
						// From here on, uncaught exceptions on every thread in the process reach
						// crashHandler.
						Thread.setDefaultUncaughtExceptionHandler(crashHandler)
					} catch (e: Exception) {
						return@failed
					}
					val commonWorker = coreWorkers.common
					// The synchronous path runs only when the initialization marker exists.
					// Holding the network-state permission with no active or connecting network
					// diverts to the asynchronous path below. Without the permission the
					// synchronous path always proceeds.
					if (initMarkerExists) run connected@{
						try {
							if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
								val activeNetworkInfo = (coreContext.getSystemService("connectivity") as ConnectivityManager)
									.activeNetworkInfo
								if (activeNetworkInfo == null) {
									return@connected
								}
								if (!activeNetworkInfo.isConnectedOrConnecting) {
									return@connected
								}
							}
						} catch (e: Exception) {
							return@failed
						}
						try {
							Log.isLoggable("FirebaseCrashlytics", 3)
							// Startup blocks for at most 3 seconds on the initialization task. An
							// interrupt is re-asserted on the thread, and execution failures and
							// timeouts are ignored.
							val initFuture: Future<*> = commonWorker.executor.submit(InitTask(core, settingsController, 1))
							Log.isLoggable("FirebaseCrashlytics", 3)
							try {
								initFuture.get(3L, TimeUnit.SECONDS)
							} catch (e: InterruptedException) {
								Thread.currentThread().interrupt()
							} catch (e: ExecutionException) {
							} catch (e: TimeoutException) {
							}
						} catch (e: Exception) {
							return@failed
						}
						return@initialization
					}
					Log.isLoggable("FirebaseCrashlytics", 3)
					// Otherwise initialization is only queued, and create returns without waiting.
					commonWorker.submit(InitTask(core, settingsController, 0))
					return@initialization
				}
				// Reached only when a step in the failed block threw.
				core.controller = null
			}
			// The reporter wraps the core even when the controller was cleared.
			CrashReporter(core)
		}
		// More than 16 ms of setup leads only to a log-level check.
		if (System.currentTimeMillis() - startTime > 16L) {
			Log.isLoggable("FirebaseCrashlytics", 3)
		}
		return crashReporter
	}

	/**
	 * Kinds 16 to 18 update fields on a MetricsListener. Kinds 19 to 23 call the matching
	 * PlayerListener method, and any other kind falls through to onDeviceInfoChanged.
	 */
	override fun invoke(listener: Any?) {
		when (ILIlLiLl1I) {
			16 -> {
				val metricsListener = listener as MetricsListener
				metricsListener.ioErrorType = (iIlIi1LIli as LoadData).dataType
			}
			17 -> {
				(listener as MetricsListener).pendingError = iIlIi1LIli as PlayerError
			}
			// Frame counters accumulate. For example, 3 dropped frames plus 2 dropped buffers
			// leaves 5.
			18 -> {
				val metricsListener = listener as MetricsListener
				val droppedFrames = metricsListener.droppedFrames
				val decoderStats = iIlIi1LIli as DecoderStats
				metricsListener.droppedFrames = droppedFrames + decoderStats.droppedBuffers
				metricsListener.playedFrames += decoderStats.renderedBuffers
			}
			19 -> (listener as PlayerListener).onMediaMetadataChanged(iIlIi1LIli as MetadataInfo)
			20 -> (listener as PlayerListener).onTrackSelectionParametersChanged(iIlIi1LIli as SelectionParameters)
			21 -> (listener as PlayerListener).onCues(iIlIi1LIli as CueBatch)
			// Kind 22 reads the player's current metadata at call time rather than a captured
			// value.
			22 -> (listener as PlayerListener).onMediaMetadataChanged((iIlIi1LIli as PlayerHolder).player.mediaMetadata)
			23 -> (listener as PlayerListener).onMetadata(iIlIi1LIli as Metadata)
			else -> (listener as PlayerListener).onDeviceInfoChanged(iIlIi1LIli as DeviceDetails)
		}
	}

	/**
	 * Kinds 5 to 7 ignore the task's result. Kind 6 uses trySetResult, so an already-completed
	 * source is left as is. Kind 7 cancels without interrupting a run in progress. Other kinds
	 * pass both the function and the task on.
	 */
	override fun onComplete(task: Task<Any?>) {
		when (ILIlLiLl1I) {
			5 -> com.google.firebase.messaging.IiLlLiL_2.i1lLLiILI(iIlIi1LIli as Intent)
			6 -> {
				(iIlIi1LIli as iIlIi1LIli_2).i1iL1ILlll1lL.trySetResult(null)
			}
			7 -> {
				(iIlIi1LIli as ScheduledFuture<*>).cancel(false)
			}
			else -> FcmMessageImpl.handleTask(iIlIi1LIli as Function1<Any?, Unit>, task)
		}
	}

	/**
	 * Ignores the kind and forwards to the monitor's static handler.
	 */
	override fun onConnectionStateChanged() {
		NetworkStateMonitor.i1lLLiILI(iIlIi1LIli as NetworkStateMonitor)
	}

	/**
	 * Applies only to a present, non-editable dropdown. Values 2 and 1 are View's
	 * IMPORTANT_FOR_ACCESSIBILITY_NO and YES, so the icon is hidden from accessibility while touch
	 * exploration is on.
	 */
	override fun onTouchExplorationStateChanged(enabled: Boolean) {
		val endIconDelegate = iIlIi1LIli as com.google.android.material.textfield.iLlll1lIIL
		val autoCompleteTextView: AutoCompleteTextView? = endIconDelegate.iilLiILi
		if (autoCompleteTextView != null && !ViewChecks.isEditable(autoCompleteTextView)) {
			val i = if (enabled) 2 else 1
			val weakHashMap = ViewCompat.i1lLLiILI
			endIconDelegate.IlLL11iiiIlLL.setImportantForAccessibility(i)
		}
	}

	/**
	 * Ignores the kind and delegates the match to UbCache with the captured UbId.
	 */
	override fun test(obj: Any?): Boolean {
		return UbCache.i1iL1ILlll1lL(iIlIi1LIli as UbId, obj as AdMarkup)
	}

	/**
	 * getResult rethrows an IOException from the task. A null bundle, or one with no usable key or
	 * error, becomes SERVICE_NOT_AVAILABLE.
	 */
	override fun then(task: Task<Any?>): Any? {
		val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
		if (result == null) {
			throw IOException("SERVICE_NOT_AVAILABLE")
		}

		// registration_id wins, and unregistered is read only when it is absent. Either value is
		// returned as is.
		var string = result.getString("registration_id")
		if (string == null) {
			string = result.getString("unregistered")
			if (string == null) {
				val error = result.getString("error")
				// The error "RST" maps to INSTANCE_ID_RESET. Any other error text becomes the
				// exception message.
				if ("RST" == error) {
					throw IOException("INSTANCE_ID_RESET")
				}
				if (error != null) {
					throw IOException(error)
				}
				result.toString()
				Throwable()
				throw IOException("SERVICE_NOT_AVAILABLE")
			}
		}

		return string
	}

	/**
	 * Kind 15 asks the FLAC metadata for a sample number. Other kinds convert microseconds to a
	 * frame index clamped to [0, frameCount - 1], so 2,500,000 µs at 30 fps gives 75, which
	 * becomes 49 when there are 50 frames.
	 */
	override fun timeUsToTargetTime(timeUs: Long): Long {
		return when (ILIlLiLl1I) {
			15 -> (iIlIi1LIli as FlacStreamMetadata).getSampleNumber(timeUs)
			else -> {
				val seekMap = iIlIi1LIli as SampleSeekMap
				MediaUtil.constrainValue(timeUs * seekMap.frameRate / 1000000L, 0L, seekMap.frameCount - 1L)
			}
		}
	}

	/**
	 * First posts a job to the main looper, then, on the calling thread, registers the close
	 * indicator as a friendly obstruction when the activity check fails. Each null in the
	 * reference, view, controller or session manager chain skips registration.
	 */
	override fun useCustomButtonUpdated() {
		ApsInterstitialActivity.I1IIilIii1l
		val activity = iIlIi1LIli as ApsInterstitialActivity
		Handler(Looper.getMainLooper()).post(ActivityRunnable(activity, 2))

		try {
			if (!activity.IIILLlIi1IilI()) {
				val viewReference: Reference<*>? = activity.ILIlLiLl1I
				if (viewReference != null) {
					val view: DTBAdView? = viewReference.get() as InterstitialAdView?
					if (view != null) {
						val controller: DTBAdMRAIDController? = view.controller
						if (controller != null) {
							val dtbOmSdkSessionManager: DtbOmSdkSessionManager? = controller.dtbOmSdkSessionManager
							if (dtbOmSdkSessionManager != null) {
								dtbOmSdkSessionManager.addFriendlyObstruction(
									activity.findViewById(AdIds.mraid_close_indicator),
									FriendlyObstructionPurpose.CLOSE_AD
								)
							}
						}
					}
				}
			}
		} catch (e: RuntimeException) {
			// A RuntimeException here is logged and swallowed, so the button update never
			// propagates it.
			AdLogger.log(
				1,
				1,
				" OMSDK : Unable to add close icon as friendly obstruction on geometry change",
				e
			)
		}
	}

	/**
	 * Only loadData is kept; invoke reads it as kind 16. The event, load info, error and cancel
	 * flag are not stored.
	 */
	constructor(eventInfo: EventInfo?, loadInfo: LoadInfo?, loadData: LoadData?, error: IOException?, wasCanceled: Boolean) {
		ILIlLiLl1I = 16
		this.iIlIi1LIli = loadData
	}

	/**
	 * The event info is dropped; only the target and kind are kept.
	 */
	constructor(eventInfo: EventInfo?, target: Any?, kind: Int) {
		ILIlLiLl1I = kind
		iIlIi1LIli = target
	}

	/**
	 * Generic form used for every other kind; the caller must pair the kind with a target of the
	 * type its method casts to.
	 */
	constructor(target: Any?, kind: Int) {
		ILIlLiLl1I = kind
		iIlIi1LIli = target
	}
}
