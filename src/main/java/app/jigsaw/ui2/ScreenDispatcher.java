/*
 * Runs one of twenty composables, chosen by kind, with two stored arguments. The constructor
 * records kind, two untyped values and a change mask, and invoke casts first and second to the
 * types the chosen composable expects and calls it with the given Composer. Kinds 0 to 18 each
 * have their own case, and every other value falls to the default branch. Each branch returns Unit
 * and sets the lowest bit of the stored mask before updateChangedFlags, so changed 4 is passed on
 * as 5.
 */
package app.jigsaw.ui2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.analytics.JigsawDetailScreen;
import app.analytics.JigsawIntentHandler;
import banner.BannerPanelKt;
import bannerdata.BannerState;
import app.puzzle.drag.BoardState;
import debug.DebugPanel;
import app.deeplink.DeepLinkHandler;
import app.grid.ListItemState;
import header.ListHeaderState;
import app.library.ui.BannerSection;
import nav.NavEffectHolder;
import renteVan.BottomNavBar;
import navbar.NavTab;
import promo.PromoBanner;
import app.rateus.RateUsDialogKt;
import app.coins.ui.RewardItemContent;
import app.jigsaw.compose.TransitionComposables;
import app.library.widget.DebugSectionHeader;
import widgets.ItemRow;

import com.facebook.appevents.StateContentKt;
import com.renleria.puzzle.bean.BannerBean;
import com.renleria.puzzle.game.core.PieceGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatcher implements Function2 {
    /**
     * Untyped first argument whose real type is fixed by kind, for example BoardState for kinds 0
     * and 1, Modifier for 2 and 16, and String for 5.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    /**
     * Selects the branch in invoke and with it how first and second are cast; arguments that do
     * not match their kind fail with ClassCastException when invoke runs, not at construction.
     */
    public final int kind;

    public ScreenDispatcher(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        Object firstValue = first;
        this.first = firstValue;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Object composerObject = composerArg;
        // The Integer is unboxed in every branch but its value is never used; the flags passed on
        // come from the stored changed field.
        Integer num = (Integer) changedArg;
        switch (i) {
            // Kinds 0 and 1 both take the board state first and differ in the second value: a
            // LazyListState for LazyListKt.Content, or a SnapshotStateList for PlayState.Content.
            case 0:
                num.intValue();
                LazyListKt.Content((BoardState) this.first, (LazyListState) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                PlayState.Content((BoardState) this.first, (SnapshotStateList) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The Modifier position varies: kind 2 takes it first with a PieceGroup second, while
            // kinds 3 and 4 take it second, after an InfiniteTransition animation state or a
            // ListItemState.
            case 2:
                num.intValue();
                PieceGroupKt.Content((Modifier) this.first, (PieceGroup) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) this.first;
                AnimationKt.Animate(transitionAnimationState, (Modifier) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                ItemRow.Content((ListItemState) this.first, (Modifier) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 5 expects a String and a Function0, passed to DebugSectionHeader.Content.
            case 5:
                num.intValue();
                DebugSectionHeader.Content((String) this.first, (Function0) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 6 and 18 and the default branch each take a ComposableLambdaImpl as the second
            // value and hand it to a wrapper: StateContent with a State, or a transition
            // composable with a SharedTransitionScope or an AnimatedContentScope.
            case 6:
                num.intValue();
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.second;
                StateContentKt.StateContent((State) this.first, composableLambdaImpl, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 7 passes a JigsawIntentHandler and a MutableState to
            // JigsawDetailScreen.ObserveViewModel.
            case 7:
                num.intValue();
                JigsawIntentHandler jigsawIntentHandler = (JigsawIntentHandler) this.first;
                JigsawDetailScreen.ObserveViewModel(jigsawIntentHandler, (MutableState) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 8 to 10 pass a BannerBean with a Modifier, a NavController with a NavTab
            // array, and a ListHeaderState with a MutableState.
            case 8:
                num.intValue();
                BannerSection.BannerImage((BannerBean) this.first, (Modifier) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                NavController navController = (NavController) this.first;
                BottomNavBar.TabNavigation(navController, (NavTab[]) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                PromoBanner.Show((ListHeaderState) this.first, (MutableState) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 11 and 12 both call into RateUsDialogKt with different pairs: a MutableState
            // and a Function1 for the dialog, or a Function0 and a MutableIntState for the
            // content.
            case 11:
                num.intValue();
                RateUsDialogKt.RateUsDialog((MutableState) this.first, (Function1) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                RateUsDialogKt.RateUsContent((Function0) this.first, (MutableIntState) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 13 and 15 call an instance method on first, a NavEffectHolder or a
            // DeepLinkHandler, with second as the NavHostController; a null first throws
            // NullPointerException there.
            case 13:
                num.intValue();
                ((NavEffectHolder) this.first).NavEffect((NavHostController) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 14 passes the MutableState first and the BannerState second to BannerPanel.
            case 14:
                num.intValue();
                BannerPanelKt.BannerPanel((MutableState) this.first, (BannerState) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                ((DeepLinkHandler) this.first).DeepLinkEffect((NavHostController) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 16 and 17 take callbacks: a Modifier with a Function0 for RewardItemContent,
            // or a Function0 with a Function1 for DebugPanel.
            case 16:
                num.intValue();
                RewardItemContent.Content((Modifier) this.first, (Function0) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                DebugPanel.Content((Function0) this.first, (Function1) this.second, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                ComposableLambdaImpl sharedContentLambda = (ComposableLambdaImpl) this.second;
                TransitionComposables.ProvideSharedTransitionContent((SharedTransitionScope) this.first, sharedContentLambda, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Takes every kind not matched above, including negative numbers and values past 18,
            // so an unexpected kind still runs ProvideAnimatedContentScope and fails only if the
            // casts do not hold.
            default:
                num.intValue();
                ComposableLambdaImpl animatedContentLambda = (ComposableLambdaImpl) this.second;
                TransitionComposables.ProvideAnimatedContentScope((AnimatedContentScope) this.first, animatedContentLambda, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
