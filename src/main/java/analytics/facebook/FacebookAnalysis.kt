/*
 * Forwards analytics events and ad revenue from the app's analytics layer to the Facebook SDK.
 * init must run first: it initializes the SDK, updates the SDK setting object under a crash guard,
 * hands a task to the SDK executor and creates the event logger that analysis and revenue use.
 * revenue keeps two running sums, one for ad impressions and one for other revenue. Each sum is
 * cached in a field and saved in the MMKV store, so small amounts carry over between calls and app
 * launches until they reach the reporting threshold.
 */
package analytics.facebook

import analytics.AnalysisBehavior
import analytics.AnalysisConfig
import analytics.AnalyticsBase
import app.provider.LazyProvider
import guard.ExceptionGuard as GuardService
import app.provider.CallbackLambda
import app.storage.MmkvStore
import app.task.ContextRunnable
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.facebook.FacebookSdk
import com.facebook.MelneTro1l1ll_2
import com.facebook.appevents.IlLL11iiiIlLL_2
import com.facebook.appevents.iILLIILii
import com.facebook.appevents.ilLLiIilIIl_2
import com.facebook.internal.II11I1iI_2
import com.renleria.analysis.AnalysisGooglePlay
import java.math.BigDecimal
import java.util.Currency

internal class FacebookAnalysis : AnalyticsBase() {

    // ================= fields =================

    val analyticsName: String = "AnalysisFacebook"
    /**
     * Stays null until init runs. analysis and revenue reach it through safe calls, so events sent
     * earlier are dropped without error.
     */
    private var fbLogger: iILLIILii? = null
    var listener: AnalysisGooglePlay? = null

    /**
     * Built on first access from LazyProvider(6) and cast to MmkvStore; the cast throws if the
     * provider returns another type.
     */
    private val storeLazy = lazy { LazyProvider(6)() as MmkvStore }

    /**
     * -1.0 means not loaded yet. Each revenue branch reads its sum from the store when the cached
     * value is negative, so the first call of each kind loads it.
     */
    private var accumulatedRevenue = -1.0
    private var accumulatedAdImpressions = -1.0
    /**
     * A sum below 0.01 is held back and added to later values. At or above it, the sum is logged
     * and reset to zero.
     */
    private val revenueThreshold = 0.01
    private val adImpressionThreshold = 0.01

    // ================= platform =================

    override fun platformId(): Int = 16

    // ================= init =================

    override fun init(context: Application, config: AnalysisConfig) {
        // init facebook sdk
        FacebookSdk.sdkInitialize(context)

        // turn the SDK user setting on, guarded against crashes inside the SDK
        if (!GuardService.isCrashing(MelneTro1l1ll_2::class.java)) {
            try {
                val setting = MelneTro1l1ll_2.IlLL11iiiIlLL
                // Turns the flag on and stamps the shared setting object with the current time
                // before it is passed on below.
                setting.IIILLlIi1IilI = true
                setting.IlLL11iiiIlLL = System.currentTimeMillis()
                val initialized = MelneTro1l1ll_2.i1iL1ILlll1lL.get()
                if (initialized) {
                    MelneTro1l1ll_2.i1lLLiILI_2.iILLIILii(setting)
                } else {
                    MelneTro1l1ll_2.i1lLLiILI_2.iilLiILi()
                }
            } catch (e: Throwable) {
                GuardService.handleThrowable(MelneTro1l1ll_2::class.java, e)
            }
        }

        FacebookSdk.Iililli1lI = true
        FacebookSdk.Iililli1lI = true
        IlLL11iiiIlLL_2.ILill1111LIIi(context, null)

        // run the callback task on the SDK executor
        val completionHandler = CallbackLambda(this, 6)
        II11I1iI_2.iIiLLLL1IlL(context, "context")
        val applicationId = FacebookSdk.getApplicationId()
        val applicationContext: Context = context.applicationContext
        // The application id read just above and the callback built from this instance go to the
        // SDK executor together.
        FacebookSdk.getExecutor().execute(
            ContextRunnable(applicationContext, false, applicationId, completionHandler, 3)
        )

        // init facebook event logger
        fbLogger = iILLIILii(context)
    }

    /**
     * Only isDebug is used; sendAll is ignored.
     */
    override fun enableLog(sendAll: Int, isDebug: Boolean) {
        FacebookSdk.iLlll1lIIL_2 = isDebug
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {
        // no-op
    }

    // ================= track =================

    override fun analysis(
        pageId: Int,
        name: String,
        details: Bundle?,
        behavior: AnalysisBehavior,
        sendAll: Boolean
    ) {
        // Passes the details bundle first and the event name second. pageId, behavior and sendAll
        // are not used.
        fbLogger?.i1lLLiILI?.IlLL11iiiIlLL(details, name)
    }

    // ================= revenue =================

    override fun revenue(
        pageId: Int,
        eventCode: String?,
        sourceName: String?,
        unitId: String?,
        rawValue: Double,
        type: String,
        behavior: AnalysisBehavior,
        sendAll: Boolean
    ) {
        // A null eventCode counts as an ad impression; any other code adds to the revenue sum.
        if (eventCode == null || eventCode == "AdImpression") {
            if (accumulatedAdImpressions < 0) {
                accumulatedAdImpressions =
                    storeLazy.value.mmkv.decodeDouble("ad_impression_accumulate")
            }

            // Example: a stored 0.004 plus rawValue 0.003 gives 0.007, below 0.01, so it is kept.
            // A next value of 0.005 makes 0.012, which is logged as one AdImpression event, and
            // the sum returns to 0.
            val newAdImpressions = (accumulatedAdImpressions + rawValue)
            var currentAdImpressions = 0.0

            if (newAdImpressions >= adImpressionThreshold) {
                val adImpressionParams = bundleOf(
                    "fb_currency" to "USD"
                )
                fbLogger?.i1lLLiILI?.iilLiILi(
                    "AdImpression",
                    newAdImpressions,
                    adImpressionParams
                )
            } else {
                currentAdImpressions = newAdImpressions
            }

            // The field and the store are updated on every call, so the next launch resumes from
            // the same sum.
            accumulatedAdImpressions = currentAdImpressions
            storeLazy.value.mmkv.encode(
                "ad_impression_accumulate",
                currentAdImpressions
            )
        } else {
            if (accumulatedRevenue < 0) {
                accumulatedRevenue = storeLazy.value.mmkv.decodeDouble("revenue_accumulate")
            }

            // Same scheme as the impression branch but with its own key, so the two sums never
            // mix.
            val newRevenue = (accumulatedRevenue + rawValue)
            var currentRevenue = 0.0

            if (newRevenue >= revenueThreshold) {
                // BigDecimal(Double) keeps the exact binary value, so 0.012 becomes a long decimal
                // expansion rather than exactly 0.012.
                val decimal = BigDecimal(newRevenue)

                val currency = Currency.getInstance("USD")

                // If fbLogger is null nothing is logged, but the sum is still reset below.
                fbLogger?.let {
                    val logger = it.i1lLLiILI
                    // purchase logging, guarded against crashes inside the SDK
                    if (!GuardService.isCrashing(logger)) {
                        try {
                            if (!GuardService.isCrashing(logger)) {
                                try {
                                    if (!GuardService.isCrashing(ilLLiIilIIl_2::class.java)) {
                                        try {
                                            logger.iLIIIIilI1ilI(
                                                decimal,
                                                currency,
                                                null,
                                                false,
                                                null
                                            )
                                        } catch (e: Throwable) {
                                            GuardService.handleThrowable(ilLLiIilIIl_2::class.java, e)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    GuardService.handleThrowable(logger, e)
                                }
                            }
                        } catch (e: Throwable) {
                            GuardService.handleThrowable(logger, e)
                        }
                    }
                }
            } else {
                currentRevenue = newRevenue
            }

            accumulatedRevenue = currentRevenue
            storeLazy.value.mmkv.encode("revenue_accumulate", currentRevenue)
        }
    }
}
