/*
 * Routes a view click to one of many behaviours chosen by actionId, casting target to the type
 * that case expects. Each listener instance therefore serves the single behaviour fixed when it is
 * built. If a target's type does not match its actionId, the first click fails with
 * ClassCastException. Some cases forward straight to a handler on the target's class. Others work
 * inline on player track parameters, text-field state or a popup menu. Cases 1 and 6 skip their
 * work when ExceptionGuard reports their class as guarded, and otherwise send any throwable to
 * ExceptionGuard.
 */
package app.render.bridge

import android.text.method.PasswordTransformationMethod
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.o5
import com.facebook.MelneTro1l1ll_2
import com.facebook.IiLlLiL_2
import com.facebook.Ill1L1lILi1_2
import com.facebook.appevents.ilLLiIilIIl_2
import com.facebook.internal.il1LI1iI_2
import com.five_corp.ad.internal.view.I
import com.five_corp.ad.internal.view.c
import com.google.android.exoplayer2.ui.Il1LL1lLLIl_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.iIiLlilIi_2
import com.google.android.exoplayer2.ui.iiIliILiIL_2
import com.inmobi.media.O6
import com.inmobi.media.k2
import com.inmobi.media.o8
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import adrequest.AdRequestHolder
import contextmenu.MenuOwner
import contextmenu.MenuPayload
import crashguard.ExceptionGuard
import expression.MenuItemData
import expression.ValueResolver
import io.bidmachine.media3.ui.PlayerControlView
import menuaction.MenuActionHandler
import menuaction.MenuItemClickAction
import menuitems.TextRange
import playback.PlaybackController
import playback.PlaybackControllerImpl
import trackselection.TrackSelectionBuilder
import trackselection.TrackSelectionParams
import util.UtilConstants

class ClickDispatcher(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Values 0 to 28 have their own branch; any other value, including a negative one, falls
        // through to the last handler.
        when (this.actionId) {
            0 -> {
                // Requires a RewardAdListener target whose holder currently holds a DetailsState;
                // copy(true) changes only the first constructor parameter.
                val stateHolder: DetailsStateHolder = (this.target as RewardAdListener).stateHolder
                // show the details
                stateHolder.updateState((stateHolder.state as DetailsState).copy(true))
            }
            1 -> {
                val adRequestHolder = this.target as AdRequestHolder
                // The retry is skipped when AdRequestHolder is already guarded; otherwise any
                // Throwable from retryLast is reported under that class instead of escaping
                // onClick.
                if (!ExceptionGuard.isGuarded(AdRequestHolder::class.java)) {
                    try {
                        adRequestHolder.retryLast()
                    } catch (th: Throwable) {
                        ExceptionGuard.report(AdRequestHolder::class.java, th)
                    }
                }
            }
            // Cases 2 to 5 do no work of their own and pass the target and the clicked view to a
            // function on the target's class.
            2 -> O6.a(this.target as O6, view)
            3 -> k2.a(this.target as k2, view)
            4 -> o8.a(this.target as o8, view)
            5 -> MaxNativeAdView.i1lLLiILI(this.target as MaxNativeAd, view)
            6 -> {
                val socialButton = this.target as Ill1L1lILi1_2
                if (!ExceptionGuard.isGuarded(Ill1L1lILi1_2::class.java)) {
                    try {
                        val context = socialButton.context
                        // This inner guard is keyed on the instance, so a logging failure is
                        // reported against socialButton and the listener forwarding below still
                        // runs.
                        if (!ExceptionGuard.isGuarded(socialButton)) {
                            try {
                                val eventLogger = ilLLiIilIIl_2(context, null)
                                val eventName = socialButton.iIlIi1LIli
                                val sdkInstance = IiLlLiL_2.i1lLLiILI_2
                                // The event named by iIlIi1LIli is logged only when this check
                                // returns true.
                                if (MelneTro1l1ll_2.IIILLlIi1IilI()) {
                                    eventLogger.iLlll1lIIL(null, eventName)
                                }
                            } catch (th: Throwable) {
                                ExceptionGuard.report(socialButton, th)
                            }
                        }
                        // The click goes to I1IIilIii1l when it is set, and to I1iIIilLII1ii only
                        // when the first is null; nothing happens if both are null.
                        socialButton.I1IIilIii1l?.onClick(view) ?: socialButton.I1iIIilLII1ii?.onClick(view)
                    } catch (th2: Throwable) {
                        ExceptionGuard.report(Ill1L1lILi1_2::class.java, th2)
                    }
                }
            }
            7 -> (this.target as il1LI1iI_2).cancel()
            8 -> StyledPlayerControlView.i1lLLiILI(this.target as StyledPlayerControlView)
            9 -> {
                val playerView = (this.target as Il1LL1lLLIl_2).I1iIIilLII1ii
                val trackSelector: PlaybackController? = playerView.II1llILiIl
                // With no controller in II1llILiIl, the click does nothing and the popup stays
                // open.
                if (trackSelector != null) {
                    val parameters = (trackSelector as PlaybackControllerImpl).currentParameters()
                    val currentPlayer: PlaybackController = playerView.II1llILiIl
                    val level = UtilConstants.level
                    val builder = TrackSelectionBuilder(parameters)
                    // Rebuilds the current parameters without overrides for track type 1 and with
                    // that type enabled, then applies them. It also sets label slot 1 to the
                    // automatic-selection string before closing the popup.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (currentPlayer as PlaybackControllerImpl).applyParameters(TrackSelectionParams(builder))
                    playerView.i1i1I11iii1.iIlIi1LIli[1] = playerView.resources.getString(R.string.exo_track_selection_auto)
                    playerView.IlILI1li.dismiss()
                }
            }
            10 -> {
                val optionsViewHolder = this.target as com.google.android.exoplayer2.ui.MelneTro1l1ll_2
                val adapterPosition = optionsViewHolder.adapterPosition
                val playerView2 = optionsViewHolder.IlLL11iiiIlLL
                val settingsView = playerView2.Il1LLLiiILiL1
                // Position 0 opens the Il1iIlL1L list in settingsView and position 1 opens
                // il1I1IlL11; any other position, such as 2, only dismisses the popup.
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        playerView2.IlILI1li.dismiss()
                    } else {
                        playerView2.IlLL11iiiIlLL(playerView2.il1I1IlL11, settingsView)
                    }
                } else {
                    playerView2.IlLL11iiiIlLL(playerView2.Il1iIlL1L, settingsView)
                }
            }
            11 -> {
                val playerView3 = (this.target as iiIliILiIL_2).I1iIIilLII1ii
                val trackSelector2: PlaybackController? = playerView3.II1llILiIl
                // Same flow as case 9, but for track type 3: it sets ignoredTextFlags to -3 and
                // changes no label. Nothing happens without a controller.
                if (trackSelector2 != null) {
                    val parameters2 = (trackSelector2 as PlaybackControllerImpl).currentParameters()
                    val currentPlayer2: PlaybackController = playerView3.II1llILiIl
                    val builder2 = TrackSelectionBuilder(parameters2)
                    builder2.clearOverridesOfType(3)
                    builder2.ignoredTextFlags = -3
                    (currentPlayer2 as PlaybackControllerImpl).applyParameters(TrackSelectionParams(builder2))
                    playerView3.IlILI1li.dismiss()
                }
            }
            12 -> {
                val overflowHolder = this.target as iIiLlilIi_2
                // ILill1111LIIi runs on every click first; only the two overflow ids then start
                // something, and any other id starts nothing.
                overflowHolder.ILill1111LIIi()
                if (view.id == R.id.exo_overflow_show) {
                    overflowHolder.I11iLlLIiIi1l.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    overflowHolder.IliiL1LliI1i.start()
                }
            }
            13 -> {
                val endIconDelegate = this.target as com.google.android.material.textfield.IlLL11iiiIlLL_2
                val editText = endIconDelegate.iilLiILi
                // With no EditText attached the click is ignored; otherwise the text is cleared
                // before I11iLlLIiIi1l runs.
                if (editText != null) {
                    editText.text?.clear()
                    endIconDelegate.I11iLlLIiIi1l()
                }
            }
            14 -> (this.target as com.google.android.material.textfield.iLlll1lIIL).Iililli1lI()
            15 -> {
                val passwordToggleDelegate = this.target as com.google.android.material.textfield.ILIi1L11I1l_2
                val editText2 = passwordToggleDelegate.II1IlLi1iL
                if (editText2 != null) {
                    // The cursor end is saved before the transformation method changes and
                    // restored afterwards. getSelectionEnd returns -1 when there is no selection,
                    // which the check below skips.
                    val selectionEnd = editText2.selectionEnd
                    // Toggles masking: a PasswordTransformationMethod is removed, and anything
                    // else, including null, is replaced by the shared instance.
                    if (passwordToggleDelegate.II1IlLi1iL?.transformationMethod is PasswordTransformationMethod) {
                        passwordToggleDelegate.II1IlLi1iL?.transformationMethod = null
                    } else {
                        passwordToggleDelegate.II1IlLi1iL?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.II1IlLi1iL?.setSelection(selectionEnd)
                    }
                    passwordToggleDelegate.I11iLlLIiIi1l()
                }
            }
            // The cast checks only Function1, so a function expecting another parameter type fails
            // inside the call rather than here.
            16 -> (this.target as Function1<View, Unit>).invoke(view)
            // Passes a constant string to i1lLLiILI on ILIlLiLl1I.
            17 -> (this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iLlll1lIIL).ILIlLiLl1I.i1lLLiILI("https://www.moloco.com/privacy-policy")
            18 -> SmaatoSdkViewDelegate.i1iL1ILlll1lL(this.target as SmaatoSdkViewDelegate, view)
            19 -> WatermarkImageButton.i1lLLiILI(this.target as WatermarkImageButton, view)
            20 -> NativeAdRendererImpl.i1iL1ILlll1lL(this.target as NativeAdRendererImpl, view)
            // Unlike its neighbours, this helper takes the view first and the Runnable target
            // second.
            21 -> RendererHelper.i1iL1ILlll1lL(view, this.target as Runnable)
            22 -> {
                val adStateHolder = this.target as com.moloco.sdk.internal.publisher.Il1LL1lLLIl_2
                // The popup is anchored to the clicked view and is shown even when there is no
                // item source, in which case it is empty.
                val popupMenu = PopupMenu(view.context, view)
                val artifact = adStateHolder.I1IIilIii1l as com.facebook.applinks.i1iL1ILlll1lL_2?
                if (artifact != null) {
                    val declaration = artifact.iIlIi1LIli as MenuPayload
                    val declarationHolder: MenuOwner = declaration.owner
                    val menu = popupMenu.mMenu
                    // Each TextRange becomes one item whose title is evaluated with the payload's
                    // resolver. Its click action receives the owner, the item, the resolver and
                    // the handler taken from the artifact's I1IIilIii1l.
                    for (declarationItem in artifact.I1iIIilLII1ii as List<TextRange>) {
                        // The item count before insertion becomes the item's index, so the third
                        // item added to an empty menu gets 2.
                        val size = menu.mItems.size
                        val title: MenuItemData = declarationItem.title
                        val resolver: ValueResolver = declaration.resolver
                        menu.addInternal(0, 0, 0, title.evaluate(resolver) as CharSequence).mClickListener =
                            MenuItemClickAction(declarationHolder, declarationItem, resolver, artifact.I1IIilIii1l as MenuActionHandler, size)
                    }
                }
                val helper = popupMenu.mPopup
                // If tryShow fails, the popup is forced open at offset 0,0, but only when an
                // anchor view exists; without one an IllegalStateException is thrown.
                if (!helper.tryShow()) {
                    if (helper.mAnchorView == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.showPopup(0, 0, false, false)
                }
            }
            // Cases 23 to 28 and the fallback only forward the target and the view; case 25
            // expects an android.util.Pair target.
            23 -> IntegrationInspectorActivity.i1lLLiILI(this.target as IntegrationInspectorActivity, view)
            24 -> (this.target as I).a(view)
            25 -> c.a(this.target as Pair<*, *>, view)
            26 -> (this.target as c).a(view)
            27 -> o5.a(this.target as o5, view)
            28 -> PlayerControlView.i1iL1ILlll1lL(this.target as PlayerControlView, view)
            else -> io.bidmachine.media3.ui.iLIIIIilI1ilI.iLlll1lIIL(this.target as io.bidmachine.media3.ui.iLIIIIilI1ilI, view)
        }
    }
}
