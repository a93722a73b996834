/*
 * Recomposition restart lambda with two uses, chosen by which constructor built it. Variant 0
 * calls BannerUi.BannerPager again with a view model, pager state, index and two mutable states.
 * Variant 1 calls RewardItemContent.Render again with a state, an index and three callbacks. The
 * same Object fields hold different types in each variant, and invoke casts them back to match.
 */
package app.category.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.coins.ui.RewardItemContent;
import app.startup3.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerLambda implements Function2 {
    /** 0 renders the banner pager, any other value the reward item. */
    public final int variant;
    /**
     * Holds a MainViewModel in variant 0 and a State in variant 1. The three delegate-named fields
     * below likewise hold either a PagerState and two MutableStates, or three Function1 callbacks.
     */
    public final Object $model;
    public final int $index;
    public final Object $bannerPagerState;
    public final Object $systemInDragState$delegate;
    public final Object $nextScheduledMs$delegate;
    public final int $$changed;

    public PagerLambda(MainViewModel mainViewModel, PagerState pagerState, int index, MutableState mutableState, MutableState mutableState2, int $$changed) {
        this.variant = 0;
        this.$model = mainViewModel;
        this.$bannerPagerState = pagerState;
        this.$index = index;
        this.$systemInDragState$delegate = mutableState;
        this.$nextScheduledMs$delegate = mutableState2;
        this.$$changed = $$changed;
    }

    public PagerLambda(State state, int index, Function1 onRewardSourceSelected, Function1 onUnlockSourceSelected, Function1 onPrimaryActionClicked, int changed) {
        this.variant = 1;
        this.$model = state;
        this.$index = index;
        this.$bannerPagerState = onRewardSourceSelected;
        this.$systemInDragState$delegate = onUnlockSourceSelected;
        this.$nextScheduledMs$delegate = onPrimaryActionClicked;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags are ORed with 1 and passed through updateChangedFlags, so the
                // restarted call gets flags derived from the original caller's flags. The value
                // passed in obj2 is only unboxed.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BannerUi.BannerPager((MainViewModel) this.$model, (PagerState) this.$bannerPagerState, this.$index, (MutableState) this.$systemInDragState$delegate, (MutableState) this.$nextScheduledMs$delegate, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // These casts depend on the constructor pairing: a variant-1 instance holds
                // Function1 values here, never MutableState.
                Function1 onUnlockSourceSelected = (Function1) this.$systemInDragState$delegate;
                Function1 onPrimaryActionClicked = (Function1) this.$nextScheduledMs$delegate;
                RewardItemContent.Render((State) this.$model, this.$index, (Function1) this.$bannerPagerState, onUnlockSourceSelected, onPrimaryActionClicked, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
