/*
 * Packs many small deferred computations into one no-argument function object. The type given at
 * construction picks a branch in invoke, and that branch casts source to what it needs, so a wrong
 * pairing fails with ClassCastException only when invoke runs. Branches either build an object
 * from source, read a value out of it, or run a side effect and return Unit. Any type without its
 * own branch runs source as a PendingAction.
 */
package app.callbacks

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.datastore.core.DataStore
import app.actions.PendingAction
import app.ads.AdDrawables
import app.coroutines.ContextName
import app.coroutines.HandlerKey
import app.coroutines.RootJob
import app.database.DatabaseManager
import app.dialogs.AppDialog
import app.divkit.DivComponentHost
import app.flow.CombinedFlow
import app.flow.FlowOperators
import app.flow.StartStrategies
import app.handlers.KeyedHandler
import app.host.HostComponent
import app.host.HostLambda
import app.http.HttpEngine
import app.keys.CompositeKey
import app.logging.LoggingConfig
import app.pager.RecyclerScrollListener
import app.prefs.PreferenceStore
import app.res.ResourceContext
import app.res.WrappedResources
import app.responses.ResponseHolder
import app.sql.ItemFormatter
import app.sql.SqlOpenHelper
import app.state.StateHolder
import app.tasks.DatabaseTask
import app.time.Timestamp
import app.values.ValueHolder
import app.variables.VariableStore
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.moloco.sdk.IIL11IILi_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.Ii1L1li1IILi1_2
import com.moloco.sdk.internal.publisher.Il1iIlL1L
import com.moloco.sdk.internal.publisher.nativead.model.Ill1L1lILi1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I1IiIL1l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ilII1Ii_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.iILlIl1IilI1i_2
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import java.util.Calendar
import kotlin.collections.iIiLlilIi_2
import kotlin.jvm.internal.Lambda

class LambdaDispatcher(
    @JvmField val source: Any?,
    @JvmField val type: Int
) : Lambda<Any?>(0),
    () -> Any? {

    override fun invoke(): Any? =
        when (type) {
            // Each invoke builds a new callback around the same painter.
            0 -> DrawableCallback(source as DrawablePainter)
            1 -> HostLambda(source as HostComponent, 0)
            2 -> {
                val operation = (source as DatabaseTask).operation as com.facebook.applinks.i1iL1ILlll1lL_2
                val manager = operation.iIlIi1LIli as DatabaseManager
                // Opens the writable database and records the calling thread as a user of it
                val database = synchronized(manager) {
                    manager.database = (manager.openHelper as SqlOpenHelper).writableDatabase
                    manager.openCount++
                    val threads = manager.activeThreads as LinkedHashSet<Thread>
                    threads.add(Thread.currentThread())
                    manager.database as SQLiteDatabase
                }
                // The operation runs against the freshly opened database, and its return value
                // becomes the result of invoke.
                operation.ILill1111LIIi(database)
            }

            3 -> PreferenceStore(source as DataStore<*>)
            4 -> {
                // The variable store wraps the component's variable controller instead of taking
                // the host itself.
                val delegate = (source as DivComponentHost).`getDiv2Component$div_release`()
                    .divVariableController
                VariableStore(delegate)
            }

            5 -> (source as ValueHolder).value
            6 -> {
                (source as AppDialog).dismiss()
                // Branches that only cause an effect return Unit, so invoke always has a value to
                // give back.
                Unit
            }

            7 -> {
                val pagerView = source as DivPagerView
                val recyclerView = pagerView.recyclerView
                // With no recycler view, null is returned and no listener is built. Otherwise the
                // recycler first lets its children take focus, then the listener is created for
                // it.
                if (recyclerView != null) {
                    recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    RecyclerScrollListener(recyclerView, pagerView)
                } else {
                    null
                }
            }

            // Context elements merge left to right, so the engine's context and then the name
            // replace any earlier element with the same key.
            8 -> kotlin.coroutines.iilLiILi_2.IlLL11iiiIlLL(
                RootJob(null),
                KeyedHandler(HandlerKey.instance, 2)
            )
                .plus((source as HttpEngine).engineContext)
                .plus(ContextName("ktor-android-context"))

            // The calendar uses the shared Timestamp.timeZone, so millis of 0 shows the epoch
            // instant in that zone.
            9 -> Calendar.getInstance(Timestamp.timeZone).apply {
                timeInMillis = (source as Timestamp).millis
            }

            // source is run as a plain function and its result is passed through unchanged.
            10 -> (source as () -> Any?)()
            11 -> {
                val config = source as LoggingConfig
                // Internal logging is switched on through a system property
                var propertyValue: String? = null
                // Any failure in the reflective lookup is swallowed, which leaves propertyValue
                // null and logging off.
                try {
                    val property = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, "debug.moloco.internal_logging") as String
                    propertyValue = try {
                        // An empty property becomes null, and parseBoolean(null) is false. Only
                        // "true", in any case, turns logging on: "TRUE" gives true, "1" gives
                        // false.
                        if (!TextUtils.isEmpty(property)) property else null
                    } catch (e: Exception) {
                        property
                    }
                } catch (e: Exception) {
                }
                config.internalLogging = java.lang.Boolean.parseBoolean(propertyValue)
                Unit
            }

            12 -> (source as com.moloco.sdk.internal.ortb.model.IlLL11iiiIlLL_2).IlLL11iiiIlLL.IIILLlIi1IilI
            // When the nested value is null, the result is null and no wrapper is built.
            13 -> ((source as ResponseHolder).response as com.moloco.sdk.internal.ortb.model.IlLL11iiiIlLL_2)
                .IIILLlIi1IilI_2?.let { Il1iIlL1L(it) }

            14 -> {
                val model = source as Ill1L1lILi1_2
                // Four fields of the model go through nested calls, innermost first: i1lLLiILI,
                // i1iL1ILlll1lL, IIILLlIi1IilI, then IlLL11iiiIlLL.
                iIiLlilIi_2.Ill1L1lILi1(
                    iIiLlilIi_2.Ill1L1lILi1(
                        iIiLlilIi_2.Ill1L1lILi1(model.i1lLLiILI, model.i1iL1ILlll1lL),
                        model.IIILLlIi1IilI
                    ),
                    model.IlLL11iiiIlLL
                )
            }

            15 -> iILlIl1IilI1i_2.IIILLlIi1IilI(source as Context)
            // The flag comes from the context's boolean resource, so it follows whatever resource
            // qualifiers are in effect.
            16 -> (source as com.moloco.sdk.internal.services.IliiL1LliI1i_2).i1lLLiILI.resources
                .getBoolean(IIL11IILi_2.isTablet)

            17 -> {
                val renderer = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IlLL1ILilL_2
                // Two of the renderer's flows are combined with a third value. Branch 22 builds
                // the same shape for I1IiIL1l but passes 1 instead of 0 as the last argument to
                // iLIIL1IiL1i.
                val combined = CombinedFlow(
                    renderer.i1i1I11iii1,
                    renderer.I1IIilIii1l.II1LlI1i,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iLIIL1IiL1i(3, null, 0)
                )
                // The combined flow becomes state in the renderer's scope, using
                // StartStrategies.eager and false.
                FlowOperators.asState(combined, renderer.I1iIIilLII1ii, StartStrategies.eager, false)
            }

            18 -> {
                val stream = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.IIILLlIi1IilI
                // All three references are dropped together, and repeated calls leave them null.
                stream.IIILLlIi1IilI = null
                stream.IlLL11iiiIlLL = null
                stream.iilLiILi = null
                Unit
            }

            19 -> {
                (source as ilII1Ii_2).adShowListener?.a()
                Unit
            }

            20 -> {
                (source as Ii1L1li1IILi1_2).a()
                Unit
            }

            21 -> {
                val companion = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi_2
                // The call on Il1LL1lLLIl runs before i1iL1ILlll1lL is called on the companion.
                companion.Il1LL1lLLIl.i1lLLiILI(companion.Il1iIlL1L)
                companion.i1iL1ILlll1lL(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i1lLLiILI.i1lLLiILI)
                Unit
            }

            22 -> {
                val renderer = source as I1IiIL1l
                val combined = CombinedFlow(
                    I1IiIL1l.IlLL11iiiIlLL(renderer),
                    renderer.il1I1IlL11.II1LlI1i,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.iLIIL1IiL1i(3, null, 1)
                )
                FlowOperators.asState(combined, renderer.iL1IlIiI, StartStrategies.eager, false)
            }

            23 -> {
                // System user agent, or an empty string when it is missing or blank
                var userAgent = ""
                // A SecurityException or other failure while reading the property is logged under
                // the given tag, and the empty default stays in place.
                try {
                    val property = System.getProperty("http.agent")
                    if (property != null && property.isNotBlank()) {
                        userAgent = property
                    }
                } catch (e: Exception) {
                    MolocoLogger.error("WebBrowserUserAgentService", e.toString())
                }
                userAgent
            }

            24 -> {
                // The wrapper is built around the context's superclass resources rather than its
                // own.
                val resources = ResourceContext.superResources(source as ResourceContext)
                WrappedResources(resources)
            }

            25 -> {
                val activity = source as ApsInterstitialActivity
                val view = ImageView(activity)
                // AppCompatResources.getDrawable can return null, and in that case the view is
                // left with no image.
                view.setImageDrawable(AppCompatResources.getDrawable(activity, AdDrawables.mraid_close))
                view
            }

            // Items are joined with the default ", " separator after formatting by
            // ItemFormatter.DEFAULT, and an empty list gives "".
            26 -> {
                (source as List<*>).joinToString(transform = ItemFormatter.DEFAULT)
            }

            27 -> (source as StateHolder).state
            28 -> {
                // Key format: base[#qualifier]#suffix
                val key = source as CompositeKey
                // With base "a", qualifier "q" and suffix "z" the key is "a#q#z". An empty
                // qualifier drops its segment, giving "a#z".
                StringBuilder()
                    .append(key.base)
                    .append(
                        if (key.qualifier.length > 0) {
                            "#${key.qualifier}"
                        } else {
                            ""
                        }
                    )
                    .append('#')
                    .append(key.suffix)
                    .toString()
            }

            else -> {
                (source as PendingAction).invoke()
                // Every type outside 0 to 28, negatives included, lands here. The action's own
                // result is discarded and Unit is returned.
                Unit
            }
        }
}
