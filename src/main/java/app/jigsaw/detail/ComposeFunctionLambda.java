/*
 * Function2 that replays one of four composables taking two Function0 arguments, picked by kind:
 * PlayScreen for kinds 0 and 1, BannerAd for 2, ConfirmDialogContent for 3 and
 * showRewardDialogContent for any other value. first and second are always passed in that order as
 * the first two arguments. The stored changedBits reach each call only after the lowest bit is set
 * and updateChangedFlags is applied.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import banner.BannerAdWrapper;

import app.dialog.DialogComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ads.reward.ui.RewardDialogs;

public final class ComposeFunctionLambda implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final int changedBits;

    /**
     * The changed value comes third and kind comes last, even though the fields list kind first.
     */
    public ComposeFunctionLambda(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.first = function0;
        this.second = function02;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PlayScreenKt.PlayScreen(this.first, this.second, composer, changed);
                return Unit.INSTANCE;
            // Kind 1 makes exactly the call kind 0 makes.
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PlayScreenKt.PlayScreen(this.first, this.second, composer, changed2);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BannerAdWrapper.BannerAd(this.first, this.second, composer, changed3);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DialogComposablesKt.ConfirmDialogContent(this.first, this.second, composer, changed4);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            // Any kind from 4 upward, or any negative kind, falls through to the reward dialog
            // content.
            default:
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                RewardDialogs.showRewardDialogContent(this.first, this.second, composer, changed5);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
        }
    }
}
