/*
 * Handles clicks in three ways chosen by branch. The first moves focus to the clicked view and
 * then runs its click actions. The second applies a track choice to a player, notifies the
 * selection view and calls dismiss on an object reached from it. The third passes a track choice
 * to a media UI helper. Fields are untyped and are cast back in each branch to what the creator
 * stored.
 */
package app.render

import android.view.View
import collect.ImmutableIndexList
import divview.BindingContext
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import media.MediaTrackGroup
import model.Action
import player.TrackPlayer
import player.TrackPlayerImpl
import trackselection.SelectionOverride
import trackselection.SelectionParameters
import trackselection.SelectionParametersBuilder
import util.ViewHelpers

class ViewClickListener : View.OnClickListener {
    constructor(context: Any?, owner: Any?, target: Any?, actions: Any?, branch: Int) {
        this.branch = branch
        this.context = context
        this.owner = owner
        this.target = target
        this.actions = actions
    }
    @JvmField val branch: Int
    @JvmField val actions: Any?
    @JvmField val context: Any?
    @JvmField val owner: Any?
    @JvmField val target: Any?
    override fun onClick(view: View) {
        when (this.branch) {
            0 -> {
                val bindingContext = this.context as BindingContext
                val bindings = this.owner as ViewBindings
                val targetView = this.target as View
                val actionList = this.actions
                // Focus is recorded in the view's input focus tracker and requested before the
                // actions run, so the actions run after the focus change.
                ViewHelpers.trackFocus(view, bindingContext.divView.`getInputFocusTracker$div_release`())
                view.requestFocus()
                bindings.handleActions(bindingContext, targetView, actionList as List<Action>, "click")
            }
            1 -> {
                val selectionView = this.context as com.google.android.exoplayer2.ui.illliIIl_2
                val player = (this.owner as TrackPlayer) as TrackPlayerImpl
                val parameters = player.getSelectionParameters()
                // The builder starts from the player's current parameters, so settings other than
                // the overrides changed below carry over.
                val builder = SelectionParametersBuilder(parameters)
                val trackInfo = this.actions as com.google.android.exoplayer2.ui.IIL11iiiI1_2
                val indices = ImmutableIndexList.of(trackInfo.i1iL1ILlll1lL)
                val group = this.target as MediaTrackGroup
                // The override selects the single track index held by the track info, inside the
                // clicked group.
                val selectionOverride = SelectionOverride(group, indices)
                val overrideGroup = selectionOverride.mediaGroup
                // Overrides of the same track type are cleared first, so the one added next is the
                // only override of that type.
                builder.clearOverridesOfType(overrideGroup.type)
                builder.overrides.put(overrideGroup, selectionOverride)
                // The track type read from the track info is enabled before the parameters are
                // built and applied to the player.
                builder.enableTrackType(trackInfo.i1lLLiILI.iIlIi1LIli.I1iIIilLII1ii)
                player.setSelectionParameters(SelectionParameters(builder))
                // The selection view is told of the choice only after the player has received the
                // new parameters.
                selectionView.onTrackSelection(trackInfo.IIILLlIi1IilI)
                selectionView.iIlIi1LIli.IlILI1li.dismiss()
            }
            else -> {
                val trackInfo = this.actions as io.bidmachine.media3.ui.I11iLlLIiIi1l_2
                val player = this.owner as Player
                // The clicked view is passed along with the player, group and track info; this
                // branch does nothing else.
                io.bidmachine.media3.ui.IliiL1LliI1i_2.ILill1111LIIi(this.context as io.bidmachine.media3.ui.IliiL1LliI1i_2,
                        player, this.target as TrackGroup, trackInfo, view)
            }
        }
    }
}
