/*
 * Renders one of six composable bodies from four captured values, chosen by kind. Kinds 0 to 4
 * each have a case, and any other value goes to the coin-burst case. Each branch first honours the
 * skip request. It then builds its callbacks through the composer's remembered-value slots so they
 * last across recompositions, and finally calls one composable or helper with them. The three
 * constructors fill the same fields in different orders, so the casts in a branch must match what
 * the chosen constructor stored. Only the first constructor fixes kind, at 2.
 */
package app.library.widget;

import app.jigsaw.ui2.StateActionLambda;
import app.jigsaw.ui2.PieceBoundsReporter;
import app.jigsaw.ui.CollectionHeadKt;
import app.jigsaw.ui.MultiBranchLambda;
import app.jigsaw.detail.JigsawActionLambda;
import app.resources.DimenIds;
import app.promo.PictureResultViewModel;
import app.settings.SettingsActionCallback;
import ads.reward.ui.RewardDialogs;
import home.banner.HeadState;
import app.memorycache.CollectionEvent;
import panel.PanelConfig;
import model.EventPayload;
import model.ListUiModel;
import uistate.CoinsState;
import uistate.ListHeaderState;
import effects.CoinBurst;
import section.DetailSection;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiStateComposable implements Function2 {
    // Selects which composable content this lambda renders.
    public final int kind;
    /**
     * These are untyped captured values that each branch casts as it needs. For example, dataA is
     * a ListUiModel in case 0 but a HeadState in case 2.
     */
    public final Object dataA;
    public final Object dataB;
    /**
     * The default branch reads this value as a Boolean and case 4 reads an EventPayload from it.
     * The other cases hand it to callbacks or dialogs.
     */
    public final MutableState expandedState;
    public final Object dataC;

    /**
     * Always sets kind 2. The dropdown state is cast to MutableState, so passing a State that is
     * not a MutableState throws here.
     */
    public MultiStateComposable(HeadState headState, CollectionEvent imageItems, State isDropdownExpanded, PictureResultViewModel viewModel) {
        this.kind = 2;
        this.dataA = headState;
        this.dataB = imageItems;
        this.expandedState = (MutableState) isDropdownExpanded;
        this.dataC = viewModel;
    }

    /**
     * The first state goes into expandedState and the second into dataA; copyProvider goes to
     * dataB and clipboardManager to dataC. The caller supplies kind.
     */
    public MultiStateComposable(MutableState state, MutableState mutableState, Object copyProvider, Object clipboardManager, int i) {
        this.kind = i;
        this.expandedState = state;
        this.dataA = mutableState;
        this.dataB = copyProvider;
        this.dataC = clipboardManager;
    }

    /**
     * context, fonts and layoutConfigs go into dataA, dataB and dataC, and the font state into
     * expandedState. The caller supplies kind.
     */
    public MultiStateComposable(Object context, Function1 fonts, Object layoutConfigs, MutableState baseFontState, int i) {
        this.kind = i;
        this.dataA = context;
        this.dataB = fonts;
        this.dataC = layoutConfigs;
        this.expandedState = baseFontState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Holds the result of composer.changed for the current branch. That result decides whether
        // a remembered callback is rebuilt.
        boolean changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping. Flags 6 give 6 & 3 = 2 and may skip; flags 3 give 3
                // and always run the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every branch follows the same pattern. Between composer.IliiL1LliI1i with a
                    // fixed key and composer.IlLL1ILilL, the stored value is reused, unless it
                    // equals Composer.Companion.i1lLLiILI or a compared input changed. In that
                    // case a new callback is built and stored.
                    composer.IliiL1LliI1i(-11279361);
                    Object next = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // No input is compared here, so this StateActionLambda is built once and keeps
                    // the expandedState it first captured.
                    if (next == companion.i1lLLiILI) {
                        next = new StateActionLambda(this.expandedState, 4);
                        composer.updateRememberedValue(next);
                    }
                    Function0 function0 = (Function0) next;
                    composer.IlLL1ILilL();
                    composer.IliiL1LliI1i(-11275950);
                    // dataB and dataC are both Function1 values. A change in one rebuilds only its
                    // own PieceBoundsReporter.
                    changed = composer.changed(this.dataB);
                    Object next2 = composer.rememberedValue();
                    if (changed || next2 == companion.i1lLLiILI) {
                        next2 = new PieceBoundsReporter((Function1) this.dataB, this.expandedState, 1);
                        composer.updateRememberedValue(next2);
                    }
                    Function1 function1 = (Function1) next2;
                    composer.IlLL1ILilL();
                    composer.IliiL1LliI1i(-11271499);
                    changed = composer.changed(this.dataC);
                    Object next3 = composer.rememberedValue();
                    if (changed || next3 == companion.i1lLLiILI) {
                        next3 = new PieceBoundsReporter((Function1) this.dataC, this.expandedState, 2);
                        composer.updateRememberedValue(next3);
                    }
                    Function1 function12 = (Function1) next3;
                    composer.IlLL1ILilL();
                    // dataA must be a ListUiModel here. The three callbacks are passed with the
                    // fixed flags 48.
                    ShareSaveDialogs.ShareSaveDialogContent((ListUiModel) this.dataA, function0, function1, function12, composer, 48);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.IliiL1LliI1i(-1954711930);
                    Object next4 = composer2.rememberedValue();
                    if (next4 == Composer.Companion.i1lLLiILI) {
                        // All four captured states go into this callback. Since nothing is
                        // compared, it is never rebuilt after it is first stored.
                        next4 = new JigsawActionLambda(this.expandedState, (MutableState) this.dataA, (State) this.dataB, (State) this.dataC, 0);
                        composer2.updateRememberedValue(next4);
                    }
                    Function0 function02 = (Function0) next4;
                    composer2.IlLL1ILilL();
                    // The back handler is always enabled, so a back press runs the remembered
                    // JigsawActionLambda.
                    BackHandlerKt.BackHandler(true, function02, composer2, 54, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // dataB must be a CollectionEvent. Its bean is passed to CollectionHead
                    // together with dataA as a HeadState.
                    CollectionEvent collectionEvent = (CollectionEvent) this.dataB;
                    composer3.IliiL1LliI1i(-326818580);
                    // Unlike case 0, the StateActionLambda here is rebuilt whenever the
                    // expandedState instance differs.
                    changed = composer3.changed(this.expandedState);
                    Object next5 = composer3.rememberedValue();
                    if (changed || next5 == Composer.Companion.i1lLLiILI) {
                        next5 = new StateActionLambda(this.expandedState, 21);
                        composer3.updateRememberedValue(next5);
                    }
                    Function0 function03 = (Function0) next5;
                    composer3.IlLL1ILilL();
                    composer3.IliiL1LliI1i(-326816273);
                    changed = composer3.changed(this.dataC);
                    Object next6 = composer3.rememberedValue();
                    if (changed || next6 == Composer.Companion.i1lLLiILI) {
                        next6 = new SettingsActionCallback((PictureResultViewModel) this.dataC, 1);
                        composer3.updateRememberedValue(next6);
                    }
                    Function0 function04 = (Function0) next6;
                    composer3.IlLL1ILilL();
                    CollectionHeadKt.CollectionHead((HeadState) this.dataA, collectionEvent.getBean(), function03, function04);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The payload is read afresh from dataA's state on every pass, before the
                    // callback is remembered.
                    EventPayload eventPayload = (EventPayload) ((MutableState) this.dataA).getValue();
                    composer4.IliiL1LliI1i(-601595045);
                    boolean panelChanged = composer4.changedInstance(this.dataB);
                    ListHeaderState listHeaderState = (ListHeaderState) this.dataC;
                    // The single | does not short-circuit, so both changedInstance calls run on
                    // every pass. The MultiBranchLambda is rebuilt if either the panel config or
                    // the header state differs.
                    boolean z = panelChanged | composer4.changedInstance(listHeaderState);
                    Object next7 = composer4.rememberedValue();
                    if (z || next7 == Composer.Companion.i1lLLiILI) {
                        next7 = new MultiBranchLambda(10, (PanelConfig) this.dataB, listHeaderState);
                        composer4.updateRememberedValue(next7);
                    }
                    Function1 function13 = (Function1) next7;
                    composer4.IlLL1ILilL();
                    // expandedState, the payload and the callback go to showRewardDialog with the
                    // fixed flags 6.
                    RewardDialogs.showRewardDialog(this.expandedState, eventPayload, function13, composer4, 6);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // In this case expandedState carries the payload, while dataA is the
                    // MutableState shared by both callbacks and DetailSection.show.
                    EventPayload eventPayload2 = (EventPayload) this.expandedState.getValue();
                    composer5.IliiL1LliI1i(-601552208);
                    // dataB is compared with changed and dataC with changedInstance. Each
                    // MultiBranchLambda, codes 11 and 12, is rebuilt only when its own input
                    // differs.
                    changed = composer5.changed(this.dataB);
                    Object next8 = composer5.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    if (changed || next8 == companion2.i1lLLiILI) {
                        next8 = new MultiBranchLambda(11, (MutableState) this.dataA, (PictureResultViewModel) this.dataB);
                        composer5.updateRememberedValue(next8);
                    }
                    Function1 function14 = (Function1) next8;
                    composer5.IlLL1ILilL();
                    composer5.IliiL1LliI1i(-601556459);
                    changed = composer5.changedInstance(this.dataC);
                    Object next9 = composer5.rememberedValue();
                    if (changed || next9 == companion2.i1lLLiILI) {
                        next9 = new MultiBranchLambda(12, (MutableState) this.dataA, (ListHeaderState) this.dataC);
                        composer5.updateRememberedValue(next9);
                    }
                    Function1 function15 = (Function1) next9;
                    composer5.IlLL1ILilL();
                    DetailSection.show((MutableState) this.dataA, eventPayload2, function14, function15, composer5, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    State state = this.expandedState;
                    // Nothing is composed unless the Boolean in expandedState is true. The burst
                    // is then sized from coins_layout_icon_size, and the second size is doubled,
                    // so a value of 24 gives 24 and 48.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        float dimensionResource = PrimitiveResources_androidKt.dimensionResource(DimenIds.coins_layout_icon_size, composer6);
                        float dimensionResource2 = PrimitiveResources_androidKt.dimensionResource(DimenIds.coins_layout_icon_size, composer6) * 2;
                        composer6.IliiL1LliI1i(-538988957);
                        boolean actionChanged = composer6.changed(this.dataB);
                        State state2 = (State) this.dataC;
                        // The click callback is rebuilt when either dataB's function or dataC's
                        // state changes. Because | does not short-circuit, both comparisons always
                        // run.
                        boolean z2 = actionChanged | composer6.changed(state2);
                        Object next10 = composer6.rememberedValue();
                        Composer.Companion companion3 = Composer.Companion;
                        if (z2 || next10 == companion3.i1lLLiILI) {
                            next10 = new ClickActionLambda((Function1) this.dataB, state2, state, 12);
                            composer6.updateRememberedValue(next10);
                        }
                        composer6.IlLL1ILilL();
                        // The amount comes from dataA's CoinsState, alongside the fixed arguments
                        // 500 and 10 and the flags 200064.
                        CoinBurst.show(dimensionResource, dimensionResource2, 500, ((CoinsState) this.dataA).amount, 10, (Function0) next10, composer6, 200064, 0);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
