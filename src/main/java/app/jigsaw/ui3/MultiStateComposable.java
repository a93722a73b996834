/*
 * Composable body with four variants chosen by caseIndex: 0 installs an always-enabled back
 * handler, 1 shows the rate-us dialog, 2 shows the settings view, and any other value renders the
 * list content. Every case skips when Compose reports unchanged inputs, and cases 0 to 2 build
 * their callback through the composer's remembered value, so recomposition reuses it. visibleState
 * and contentState are passed through to those callbacks and composables.
 */
package app.jigsaw.ui3;

import app.jigsaw.ui2.CollectionSelectHandler;

import app.library.widget.ActionLambda;

import app.library.widget.SettingsViewModel;

import app.rateus.RateUsDialogKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import model.InterstitialListenerRegistry;

import listcontent.ListContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiStateComposable implements Function2 {
    public final MutableState visibleState;
    public final MutableState contentState;
    /**
     * 0, 1 and 2 pick specific cases; any other number, such as 3, takes the default list branch.
     */
    public final int caseIndex;

    public MultiStateComposable(final MutableState visibleState, final MutableState contentState, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.visibleState = visibleState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (caseIndex) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // Low two bits of changed equal to 2 plus a skipping composer means the inputs are
                // unchanged, so the group is skipped; changed 2 skips, while changed 3 recomposes.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.IliiL1LliI1i(-2129140968);
                    boolean changedTrue = composer2.changed(true);
                    Object remembered = composer2.rememberedValue();
                    // Rebuilt when changed(true) reports a change or the stored value is
                    // Composer.Companion.i1lLLiILI; otherwise the stored ActionLambda is reused.
                    if (changedTrue || remembered == Composer.Companion.i1lLLiILI) {
                        remembered = new ActionLambda(visibleState, contentState, 3);
                        composer2.updateRememberedValue(remembered);
                    }

                    Function0 onBack = (Function0) remembered;
                    composer2.IlLL1ILilL();
                    // Back handling is always enabled here, with onBack being the ActionLambda
                    // over both states.
                    BackHandlerKt.BackHandler(true, onBack, composer2, 6, 0);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.IliiL1LliI1i(-601605135);
                    Object remembered = composer2.rememberedValue();
                    // Only the sentinel check applies, so the handler is created once for this
                    // slot and keeps the contentState it first captured.
                    if (remembered == Composer.Companion.i1lLLiILI) {
                        remembered = new CollectionSelectHandler(contentState, 4);
                        composer2.updateRememberedValue(remembered);
                    }

                    Function1 handler = (Function1) remembered;
                    composer2.IlLL1ILilL();
                    RateUsDialogKt.RateUsDialog(visibleState, handler, composer2, 54);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.IliiL1LliI1i(-601569394);
                    Object remembered = composer2.rememberedValue();
                    // Same caching as case 1, with 5 as the CollectionSelectHandler's second
                    // argument.
                    if (remembered == Composer.Companion.i1lLLiILI) {
                        remembered = new CollectionSelectHandler(contentState, 5);
                        composer2.updateRememberedValue(remembered);
                    }

                    Function1 handler = (Function1) remembered;
                    composer2.IlLL1ILilL();
                    SettingsViewModel.show(visibleState, contentState, handler, composer2, 438);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // contentState must hold an InterstitialListenerRegistry or null here; any
                    // other type fails the cast.
                    final InterstitialListenerRegistry value = (InterstitialListenerRegistry) contentState.getValue();
                    ListContentKt.ListContent(visibleState, value, composer2, 6);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
