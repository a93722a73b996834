package app.jigsaw.ui

import app.hints.HintManager
import app.settings.AppInfoState
import app.settings.FeatureToggles
import app.startup3.DetailViewModel
import app.support.ads.SettingsStateHolder
import app.ui.action.FetchPhase
import app.ui.action.PlayUiState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import events.CollectionEvent
import home.banner.HeadState
import jsonsupport.DeferredDescriptor
import jsonwriter.JsonStringWriter
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import lambdas.IndexedLambda
import navigation.AniBackHandler
import shared.PassThroughValue
import tracking.DetailTracker

// Runs one of several small functions, chosen by caseIndex.
class RewardAdListener(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Picks one branch by the caseIndex fixed at construction. Each branch casts p1 to the type it
     * expects, so any other type throws ClassCastException. Any index outside 0 to 28 falls to the
     * else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Records the layout's coordinates under CollectionUnlock, using II1LlI1i with 0L and
            // i1lLLiILI as the two values.
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val snapshots = Injector.LayoutSnapshot.snapshots
                Injector.LayoutSnapshot.record(
                    Injector.ProgressAction.CollectionUnlock,
                    coordinates.II1LlI1i(0L),
                    coordinates.i1lLLiILI(),
                )
                Unit
            }

            // Cases 1, 2, 7, 8, 10 and 11 negate an Int, so 5 gives -5. Int.MIN_VALUE overflows
            // and comes back as itself.
            1 -> (p1 as Int).unaryMinus()
            2 -> (p1 as Int).unaryMinus()
            3 -> p1
            4 -> p1 as Float
            // Destructuring takes only the first two list elements, as hash and user id, and
            // ignores any extra ones. A list shorter than two throws IndexOutOfBoundsException.
            5 -> (p1 as List<Int>).let { (bannerHash, uid) ->
                HeadState(
                    contentHash = bannerHash,
                    userId = uid
                )
            }

            // Cases 6, 17 and 27 only check p1's type and return Unit.
            6 -> {
                p1 as Float
                Unit
            }

            7 -> (p1 as Int).unaryMinus()
            8 -> (p1 as Int).unaryMinus()
            9 -> p1 as Int
            10 -> (p1 as Int).unaryMinus()
            11 -> (p1 as Int).unaryMinus()

            // Adds five named elements in this order, which fixes their indices from 0 to 4. Each
            // descriptor is deferred and built from IndexedLambda 10 to 14.
            12 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", DeferredDescriptor(IndexedLambda(10)))
                builder.element("JsonNull", DeferredDescriptor(IndexedLambda(11)))
                builder.element("JsonLiteral", DeferredDescriptor(IndexedLambda(12)))
                builder.element("JsonObject", DeferredDescriptor(IndexedLambda(13)))
                builder.element("JsonArray", DeferredDescriptor(IndexedLambda(14)))
                Unit
            }

            // Builds a quoted key, a colon, then the value's toString. For example, key a with
            // value 1 gives "a":1.
            13 -> {
                val entry = p1 as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                JsonStringWriter.appendQuoted(entry.key, builder)
                builder.append(':').append(entry.value).toString()
            }

            14 -> {
                val prevState = p1 as AppInfoState
                // Comparing with true makes a null result count as false.
                val soundEnabled = FeatureToggles.isSoundEnabled() == true
                val vibrationEnabled = FeatureToggles.isVibrationEnabled() == true

                AppInfo.ConfigHolder.getInstance()
                // The version string is fixed, whatever prevState held, and all other fields are
                // copied unchanged.
                prevState.copy(
                    appVersion = "1.1.1.4",
                    isSoundEnabled = soundEnabled,
                    isVibrationEnabled = vibrationEnabled
                )
            }

            // Hands the same detail to three receivers in a fixed order and returns Unit.
            15 -> {
                val detail = p1 as com.renleria.puzzle.data.model.ProgressDetail
                AniBackHandler.LibraryEntity(detail)
                iL1IlIiI_2.IliIILIL1LI(detail)
                DetailViewModel.setJigsawDetail(detail)
                Unit
            }

            // Returns the constant 1000L without casting, so any input, including null, is
            // accepted.
            16 -> 1000L
            17 -> {
                p1 as ClassSerialDescriptorBuilder
                Unit
            }

            // Passes the converted collection detail to IliIILIL1LI, but stores the raw event as
            // pending data.
            18 -> {
                val state = p1 as CollectionEvent
                iL1IlIiI_2.IliIILIL1LI(SettingsStateHolder.toCollectionDetail(state))
                DetailViewModel.shared.setPendingData(state)
                Unit
            }

            // Cases 19, 20, 23 and 25 change only the fetch phase and keep every other field.
            19 -> {
                val prevState = p1 as PlayUiState
                prevState.copy(
                    state = FetchPhase.Loading
                )
            }

            20 -> {
                val prevState = p1 as PlayUiState
                prevState.copy(
                    state = FetchPhase.Finished
                )
            }

            // Cases 21 and 24 read the remaining hints at call time, so the count reflects
            // HintManager at the moment this runs.
            21 -> {
                val prevState = p1 as PlayUiState
                prevState.copy(
                    tipsCount = HintManager.getRemainingHints(),
                )
            }

            22 -> {
                val prevState = p1 as PlayUiState
                prevState.copy(
                    enableBorder = false
                )
            }

            // Cases 23 and 25 give the same result.
            23 -> (p1 as PlayUiState).copy(state = FetchPhase.Error)
            24 -> {
                val prevState = p1 as PlayUiState
                prevState.copy(
                    tipsCount = HintManager.getRemainingHints(),
                )
            }

            25 -> (p1 as PlayUiState).copy(state = FetchPhase.Error)
            // Does the same as case 15 in a different order, and also sends the detail to
            // DetailTracker.
            26 -> {
                val detail = p1 as com.renleria.puzzle.data.model.LibraryDetail
                DetailViewModel.setJigsawDetail(detail)
                AniBackHandler.LibraryEntity(detail)
                iL1IlIiI_2.IliIILIL1LI(detail)
                DetailTracker.track(detail)
                Unit
            }

            27 -> {
                p1 as FirebaseRemoteConfigSettings.Builder
                Unit
            }

            // The nullable cast accepts null as well as a PlacementScope.
            28 -> {
                p1 as Placeable.PlacementScope?
                Unit
            }

            else -> p1 as PassThroughValue?
        }
    }
}
