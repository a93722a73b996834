/*
 * Function2 with two behaviours, fixed by which constructor was used. Kind 0 renders
 * PlayScreenKt.PlayTipsBar for a PuzzleGame. Kind 1 renders RewardItemContent.Content for a
 * PictureResultViewModel, with two Function1 handlers cached in the composer's slots. The shared
 * fields hold different types for each kind, and invoke casts them by kind, so a field must only
 * be read with the cast of the branch that matches the constructor that filled it. Both branches
 * first check the same skip condition on the second argument.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.coins.ui.RewardItemContent;

import header.ListHeaderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import panel.PanelConfig;

import app.jigsaw.progress.ProgressActionHandler;

import app.promo.PictureResultViewModel;

import app.library.widget.AnimationConfig;
import app.library.widget.DetailVisibilityLambda;

import app.dialog.action.ScreenState;

public final class PuzzleScreenLambda implements Function2 {
    public final int kind;
    /**
     * Holds a PuzzleGame for kind 0 and a PictureResultViewModel for kind 1.
     */
    public final IlLlILlI.IlLL11iiiIlLL_2 viewModel;
    /**
     * Holds a State for kind 0 and a PanelConfig for kind 1.
     */
    public final Object stateOrConfig;
    /**
     * Holds a State for kind 0 and a ListHeaderState for kind 1.
     */
    public final Object extraState;
    public final MutableState hintState;
    /**
     * Holds an AnimationConfig for kind 0 and a MutableState for kind 1.
     */
    public final Object configOrState;
    public final MutableState tipState;

    public PuzzleScreenLambda(PuzzleGame puzzleGame, State state, State state2, MutableState mutableState, AnimationConfig animationConfig, MutableState mutableState2) {
        this.kind = 0;
        this.viewModel = puzzleGame;
        this.stateOrConfig = state;
        this.extraState = state2;
        this.hintState = mutableState;
        this.configOrState = animationConfig;
        this.tipState = mutableState2;
    }

    /**
     * In this constructor, the first two arguments fill hintState and tipState, not the trailing
     * fields that the kind 0 constructor uses for them.
     */
    public PuzzleScreenLambda(MutableState mutableState, MutableState mutableState2, PictureResultViewModel pictureResultViewModel, PanelConfig panelConfig, ListHeaderState listHeaderState, MutableState mutableState3) {
        this.kind = 1;
        this.hintState = mutableState;
        this.tipState = mutableState2;
        this.viewModel = pictureResultViewModel;
        this.stateOrConfig = panelConfig;
        this.extraState = listHeaderState;
        this.configOrState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2 and IIILLlIi1IilI() returns true, the body is
                // skipped via Ill1L1lILi1(). Any other combination renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
                    composer.Ill1L1lILi1();
                } else {
                    MutableState mutableState = this.hintState;
                    AnimationConfig animationConfig = (AnimationConfig) this.configOrState;
                    State state = (State) this.extraState;
                    // 200112 is passed as a fixed changed-flag value.
                    PlayScreenKt.PlayTipsBar((PuzzleGame) this.viewModel, (State) this.stateOrConfig, state, mutableState, animationConfig, this.tipState, composer, 200112);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.IIILLlIi1IilI()) {
                    composer2.Ill1L1lILi1();
                } else {
                    // In kind 1, tipState must hold a ScreenState. Its columns becomes Content's
                    // second argument.
                    int i = ((ScreenState) this.tipState.getValue()).columns;
                    composer2.IliiL1LliI1i(-601542798);
                    boolean viewModelChanged = composer2.I11iLlLIiIi1l(this.viewModel);
                    Object remembered = composer2.iL1IlIiI();
                    Composer.Companion companion = Composer.Companion;
                    // The ProgressActionHandler is rebuilt and stored with Il1iIlL1L only when
                    // I11iLlLIiIi1l reports the viewModel changed or the slot read by iL1IlIiI
                    // still holds Composer.Companion.i1lLLiILI. Otherwise the stored handler is
                    // reused.
                    if (viewModelChanged || remembered == companion.i1lLLiILI) {
                        remembered = new ProgressActionHandler((PictureResultViewModel) this.viewModel, 4);
                        composer2.Il1iIlL1L(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composer2.IlLL1ILilL();
                    composer2.IliiL1LliI1i(-601538109);
                    boolean configChanged = composer2.MelneTro1l1ll(this.stateOrConfig);
                    boolean headerChanged = composer2.MelneTro1l1ll((ListHeaderState) this.extraState);
                    boolean viewModelChanged2 = composer2.I11iLlLIiIi1l(this.viewModel);
                    Object remembered2 = composer2.iL1IlIiI();
                    // This second handler depends on three inputs. A change to stateOrConfig,
                    // extraState or viewModel, or an unfilled slot, rebuilds the
                    // DetailVisibilityLambda.
                    if (configChanged || headerChanged || viewModelChanged2 || remembered2 == companion.i1lLLiILI) {
                        remembered2 = new DetailVisibilityLambda((MutableState) this.configOrState, (PanelConfig) this.stateOrConfig, (ListHeaderState) this.extraState, this.hintState, (PictureResultViewModel) this.viewModel);
                        composer2.Il1iIlL1L(remembered2);
                    }
                    Function1 function12 = (Function1) remembered2;
                    composer2.IlLL1ILilL();
                    // hintState goes in first, and null is passed as the third argument. 6 is a
                    // fixed flag value.
                    RewardItemContent.Content(this.hintState, i, null, function1, function12, composer2, 6);
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
