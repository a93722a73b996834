/*
 * Acts as one multi-purpose callback whose integer tag, fixed at construction, picks the branch
 * that each interface method takes. II1IlLi1iL turns on one feature per tag by setting shared
 * static flags on feature objects and loading their rules from app settings. Each feature branch
 * except the first three flag setters and the cloudbridge request first asks ExceptionGuard
 * whether that feature is marked crashing. apply, test and then map their input to a value by tag,
 * while finish and onResult pass their argument straight to a static handler whatever the tag.
 */
package com.facebook

import android.content.Context
import android.os.Bundle
import callback.Callback
import cloudbridge.SettingsCallback
import collector.CollectorFeature
import com.facebook.internal.II11I1iI_2
import com.facebook.internal.IlLliiiI_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient
import com.pubmatic.sdk.common.network.POBNetworkHandler
import com.pubmatic.sdk.common.network.POBNetworkResult
import com.pubmatic.sdk.crashanalytics.POBCrashReporter
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.Predicate
import encoding.PayloadEncoder
import eventrules.ConfigRule
import eventrules.EventFilter
import eventrules.EventSet
import eventrules.ParamEnforcer
import eventrules.ParamRules
import eventrules.ParamSet
import eventrules.RuleMatcher
import app.tracking.GpsEventLogger
import gpslog.GpsLogFeature
import gpsprobe.GpsProbeFeature
import guard.ExceptionGuard
import listener.Listener
import monitor.MonitorFallback
import monitor.MonitorManager
import org.json.JSONArray
import org.json.JSONException
import payload.EventPayload
import platform.PlatformSupport
import scheduler.ScheduledFeature
import tracker.TrackerFeature
import worker.ApiProbe
import worker.WorkerFeature
import worker.WorkerRunnable
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The tag in ILIlLiLl1I decides every method's branch, and any tag a method does not list takes
 * that method's else branch. For example, an instance built with 25 returns the advertising ID
 * from apply, and an instance built with 19 returns 403 from then.
 */
class IiiiiI1li_2(@JvmField val ILIlLiLl1I: Int) : com.facebook.internal.IiLlLiL_2,
    com.google.android.material.textfield.ILIlLiLl1I_2, Continuation<Any?, Any?>, Listener, Callback,
    GPWebViewClient.FinishListener, POBNetworkHandler.POBNetworkResultListener, Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Each integer tag selects one feature to turn on. A false argument does nothing for every
     * tag, and features are never turned off here. Each guarded branch skips its work once
     * ExceptionGuard has marked that class or instance as crashing.
     */
    override fun II1IlLi1iL(enabled: Boolean) {
        // Tags 0 to 16 each have their own branch; any other value, including a negative one,
        // loads the event set in the else branch.
        when (ILIlLiLl1I) {
            // Tags 0 to 2 only set a static flag on IiLlLiL_2, with no crash guard and no settings
            // lookup.
            0 -> if (enabled) {
                IiLlLiL_2.ilLLiIilIIl = true
            }

            1 -> if (enabled) {
                IiLlLiL_2.IlLL1ILilL = true
            }

            2 -> if (enabled) {
                IiLlLiL_2.IILiiIiLIi1i = true
            }

            // The two catches split failures: an Exception from scheduling is logged through
            // II11I1iI_2.iL1IlIiI, while any other Throwable goes to ExceptionGuard, which marks
            // ScheduledFeature as crashing so later calls skip this branch.
            3 -> if (enabled && !ExceptionGuard.isCrashing(ScheduledFeature::class.java)) {
                try {
                    try {
                        IiLlLiL_2.getExecutor().execute(WorkerRunnable(3))
                    } catch (e: Exception) {
                        II11I1iI_2.iL1IlIiI("IIiiL1IiiiL.i1lLLiILI", e)
                    }
                } catch (t: Throwable) {
                    ExceptionGuard.handleThrowable(ScheduledFeature::class.java, t)
                }
            }

            4 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(MonitorManager::class.java)) {
                    try {
                        // When the platform check fails, only MonitorFallback runs and the started
                        // flag is left alone.
                        if (!PlatformSupport.isAvailable()) {
                            MonitorFallback.run()
                        } else {
                            // The started flag is set before start(), so it stays true even if
                            // start() throws.
                            MonitorManager.started.set(true)
                            MonitorManager.start()
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(
                            MonitorManager::class.java,
                            t
                        )
                    }
                }
            }

            5 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(ParamRules::class.java)) {
                    try {
                        // Loading is skipped once rules are enabled, but while both rule lists are
                        // empty every call retries the load.
                        if (!ParamRules.enabled) {
                            val paramRules = ParamRules.INSTANCE
                            if (!ExceptionGuard.isCrashing(paramRules)) {
                                try {
                                    val settings = com.facebook.internal.IlILI1li_2.IIiLLLI1IIi11(
                                        IiLlLiL_2.getApplicationId(),
                                        false
                                    )
                                    if (settings != null) {
                                        // A null settings object skips loading, yet the enabled
                                        // flag below is still computed from whatever rules are
                                        // already held.
                                        paramRules.load(settings.Iililli1lI)
                                    }
                                } catch (t: Throwable) {
                                    // The instance has its own crash mark, apart from the
                                    // class-level one; a failed load marks the instance and still
                                    // lets the flag update below run.
                                    ExceptionGuard.handleThrowable(paramRules, t)
                                }
                            }
                            // Enabled is true if either list has an entry; for example, no rules
                            // and one extra rule give true.
                            ParamRules.enabled = !ParamRules.rules.isEmpty() || !ParamRules.extraRules.isEmpty()
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(ParamRules::class.java, t)
                    }
                }
            }

            6 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(EventFilter::class.java)) {
                    try {
                        // The flag is set before initialize(), so it stays true if initialize()
                        // throws.
                        EventFilter.enabled = true
                        EventFilter.INSTANCE.initialize()
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(EventFilter::class.java, t)
                    }
                }
            }

            7 -> if (enabled && !ExceptionGuard.isCrashing(ConfigRule::class.java)) {
                try {
                    val configRule = ConfigRule.INSTANCE
                    if (!ExceptionGuard.isCrashing(configRule)) {
                        try {
                            val settings = com.facebook.internal.IlILI1li_2.IIiLLLI1IIi11(
                                IiLlLiL_2.getApplicationId(),
                                false
                            )
                            if (settings != null) {
                                // With null settings, config keeps any value it had before, so the
                                // feature can still be enabled from an earlier load.
                                ConfigRule.config = settings.I11iLlLIiIi1l
                            }
                        } catch (t: Throwable) {
                            ExceptionGuard.handleThrowable(configRule, t)
                        }
                    }
                    // Enabling needs a non-null config; this branch never sets the flag back to
                    // false.
                    if (ConfigRule.config != null) {
                        ConfigRule.enabled = true
                    }
                } catch (t: Throwable) {
                    ExceptionGuard.handleThrowable(
                        ConfigRule::class.java,
                        t
                    )
                }
            }

            8 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(ParamSet::class.java)) {
                    try {
                        val paramSet = ParamSet.INSTANCE
                        if (!ExceptionGuard.isCrashing(paramSet)) {
                            try {
                                val settings = com.facebook.internal.IlILI1li_2.IIiLLLI1IIi11(
                                    IiLlLiL_2.getApplicationId(),
                                    false
                                )
                                if (settings != null) {
                                    // A null conversion result leaves the earlier params in place
                                    // rather than clearing them.
                                    val loadedParams = II11I1iI_2.ILill1111LIIi(settings.IliiL1LliI1i)
                                    if (loadedParams != null) {
                                        ParamSet.params = loadedParams
                                    }
                                }
                            } catch (t: Throwable) {
                                ExceptionGuard.handleThrowable(paramSet, t)
                            }
                        }
                        val params = ParamSet.params
                        // Null or empty params leave the flag unchanged.
                        if (params != null && !params.isEmpty()) {
                            ParamSet.enabled = true
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(
                            ParamSet::class.java,
                            t
                        )
                    }
                }
            }

            9 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(ParamEnforcer::class.java)) {
                    try {
                        ParamEnforcer.INSTANCE.initialize()
                        // The flag turns on only when initialize() leaves at least one param.
                        if (!ParamEnforcer.params.isEmpty()) {
                            ParamEnforcer.enabled = true
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(
                            ParamEnforcer::class.java,
                            t
                        )
                    }
                }
            }

            10 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(RuleMatcher::class.java)) {
                    try {
                        RuleMatcher.INSTANCE.initialize()
                        // Unlike the other rule branches, this one recomputes the flag on each
                        // call, so it is set false whenever both rule lists are empty after
                        // initialize().
                        if (RuleMatcher.rules.isEmpty() && RuleMatcher.extraRules.isEmpty()) {
                            RuleMatcher.enabled = false
                        } else {
                            RuleMatcher.enabled = true
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(
                            RuleMatcher::class.java,
                            t
                        )
                    }
                }
            }

            11 -> if (enabled) {
                // Requests the cloudbridge settings for the current app
                val behavior = iL1IlIiI_2.APP_EVENTS
                // Only JSONException is caught, and this branch has no ExceptionGuard check, so
                // any other throwable reaches the caller.
                try {
                    val settingsCallback = SettingsCallback(0)
                    // The path is the app ID followed by "/cloudbridge_settings", so app ID 123
                    // yields "123/cloudbridge_settings"; SettingsCallback(0) receives the response
                    // of this GET.
                    val request = Il1iIlL1L(
                        null, IiLlLiL_2.getApplicationId() + "/cloudbridge_settings",
                        null, IlILI1li_2.GET, settingsCallback
                    )
                    // The request object is logged under the APP_EVENTS behavior as the format
                    // argument before IlLL11iiiIlLL is called on it.
                    IlLliiiI_2.IIILLlIi1IilI.IlLL1ILilL(
                        behavior, "II1llILiIl.IlLL11iiiIlLL",
                        " \n\nCreating Graph Request: \n=============\n%s\n\n ", request
                    )
                    request.IlLL11iiiIlLL()
                } catch (e: JSONException) {
                    IlLliiiI_2.IIILLlIi1IilI.IlLL1ILilL(
                        behavior, "II1llILiIl.IlLL11iiiIlLL",
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString()
                    )
                }
            }

            12 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(GpsLogFeature::class.java)) {
                    try {
                        GpsLogFeature.enabled = true
                        // The logger is built from the Context that IiLlLiL_2.i1lLLiILI() returns,
                        // the same call tag 13 uses.
                        GpsLogFeature.logger = GpsEventLogger(IiLlLiL_2.i1lLLiILI())
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(GpsLogFeature::class.java, t)
                    }
                }
            }

            13 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(GpsProbeFeature::class.java)) {
                    try {
                        val context: Context = IiLlLiL_2.i1lLLiILI()
                        GpsProbeFeature.gpsDebugLogger = GpsEventLogger(context)
                        // The probe never completes here; its failure reason is reported instead
                        var failedReason: String? = null
                        try {
                            // If probe() returns normally, the thrown NullPointerException is
                            // caught below and the reason becomes its toString().
                            ApiProbe.probe()
                            throw NullPointerException()
                        } catch (e: java.lang.Exception) {
                            failedReason = e.toString()
                        } catch (e: NoClassDefFoundError) {
                            failedReason = e.toString()
                        } catch (error: NoSuchMethodError) {
                            failedReason = error.toString()
                        }
                        val params = Bundle()
                        // The reason string is sent under the key gps_pa_failed_reason with the
                        // event name gps_pa_failed.
                        params.putString("gps_pa_failed_reason", failedReason)
                        GpsProbeFeature.gpsDebugLogger.logGpsEvent(params, "gps_pa_failed")
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(GpsProbeFeature::class.java, t)
                    }
                }
            }

            14 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(TrackerFeature::class.java)) {
                    try {
                        // As with tag 6, the flag is set before start(), so a failing start()
                        // leaves it true.
                        TrackerFeature.enabled = true
                        TrackerFeature.INSTANCE.start()
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(TrackerFeature::class.java, t)
                    }
                }
            }

            15 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(WorkerFeature::class.java)) {
                    try {
                        // Unlike tag 3, which passes WorkerRunnable(3) to the executor, this
                        // branch hands WorkerRunnable(0) to II11I1iI_2.iiill11iILl.
                        II11I1iI_2.iiill11iILl(WorkerRunnable(0))
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(
                            WorkerFeature::class.java,
                            t
                        )
                    }
                }
            }

            16 -> if (enabled) {
                if (!ExceptionGuard.isCrashing(CollectorFeature::class.java)) {
                    try {
                        // The flag is set before start() and stays true if start() throws.
                        CollectorFeature.enabled = true
                        CollectorFeature.INSTANCE.start()
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(CollectorFeature::class.java, t)
                    }
                }
            }

            else -> if (enabled) {
                if (!ExceptionGuard.isCrashing(EventSet::class.java)) {
                    try {
                        // Once enabled, the event set is never reloaded by later calls.
                        if (!EventSet.enabled) {
                            val eventSet = EventSet.INSTANCE
                            if (!ExceptionGuard.isCrashing(eventSet)) {
                                try {
                                    val settings = com.facebook.internal.IlILI1li_2.IIiLLLI1IIi11(
                                        IiLlLiL_2.getApplicationId(),
                                        false
                                    )
                                    if (settings != null) {
                                        // The settings array may be null; the conversion below
                                        // decides what that becomes.
                                        val array: JSONArray? = settings.IiLlLiL
                                        var events: HashSet<String>? = null
                                        if (!ExceptionGuard.isCrashing(eventSet)) {
                                            try {
                                                // A null result or any Exception during conversion
                                                // yields an empty set, so a bad array disables the
                                                // feature instead of failing.
                                                var converted: HashSet<String>?
                                                try {
                                                    converted = II11I1iI_2.ILill1111LIIi(array)
                                                    if (converted == null) {
                                                        converted = HashSet()
                                                    }
                                                } catch (e: java.lang.Exception) {
                                                    converted = HashSet()
                                                }
                                                events = converted
                                            } catch (t: Throwable) {
                                                ExceptionGuard.handleThrowable(eventSet, t)
                                            }
                                        }
                                        // Events is assigned even when it stayed null, which
                                        // happens if the instance was already marked crashing or a
                                        // non-Exception throwable was caught.
                                        EventSet.events = events
                                    }
                                } catch (t: Throwable) {
                                    ExceptionGuard.handleThrowable(eventSet, t)
                                }
                            }
                            // Enabled is true only when at least one event name is held.
                            EventSet.enabled = !EventSet.events.isEmpty()
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(EventSet::class.java, t)
                    }
                }
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        // Tags 22, 25 and 26 have their own conversions; any other tag treats obj as a Param and
        // returns its name, so a null obj fails that non-null cast.
        when (ILIlLiLl1I) {
            22 -> {
                // The nullable cast lets a null payload through to the encoder.
                val payload = obj as EventPayload?
                val encoder: PayloadEncoder = com.google.firebase.messaging.iILLIILii.i1lLLiILI_2
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    // An IOException is swallowed, so the result is whatever bytes were written
                    // before the failure, possibly an empty array.
                    encoder.encode(
                        payload,
                        byteArrayOutputStream
                    )
                } catch (e: IOException) {
                }
                // The result is a new byte array, separate from the stream's buffer.
                return byteArrayOutputStream.toByteArray()
            }

            // Tags 25 and 26 cast without a null check, so any obj that is not a
            // GoogleAdvertisingClientInfo throws; tag 26 returns the limit-ad-tracking Boolean
            // boxed as Any.
            25 -> return (obj as GoogleAdvertisingClientInfo).getAdvertisingId()
            26 -> return (obj as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled()
            else -> return (obj as Param).getName()
        }
    }

    override fun finish(result: Boolean) {
        // The tag is ignored; every instance forwards the result unchanged.
        GpUtil.i1iL1ILlll1lL(result)
    }

    override fun onResult(result: POBNetworkResult) {
        // As with finish, the tag plays no part and the network result is passed straight through.
        POBCrashReporter.i1lLLiILI(result)
    }

    override fun test(obj: Any?): Boolean {
        when (ILIlLiLl1I) {
            // Tag 27 checks a possibly null map; every other tag checks obj as a possibly null
            // Param.
            27 -> return ExpirationBasedDnsResourceCache.i1iL1ILlll1lL(obj as Map<*, *>?)
            else -> return Report.i1iL1ILlll1lL(obj as Param?)
        }
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when (ILIlLiLl1I) {
            // The task is never read: tag 19 always yields 403 and every other tag yields -1, and
            // neither branch throws despite the declared Exception.
            19 -> return 403
            else -> return -1
        }
    }
}
