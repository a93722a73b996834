/*
 * Zero-argument callback that hands a JigsawDetail to a one-argument function when invoked. Kind 0
 * passes the detail itself. Kind 1 wraps it as ListUiModel(detail, false) and any other kind as
 * ListUiModel(detail, true), so the receiving function must accept whichever type its kind sends.
 */
package app.library.ui;

import com.renleria.puzzle.data.model.JigsawDetail;

import dialogdata.ListUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailClickAction implements Function0 {
    public final int kind;
    public final Function1 function;
    public final JigsawDetail detail;

    public DetailClickAction(JigsawDetail detail, Function1 function, int n) {
        this.kind = n;
        this.detail = detail;
        this.function = function;
    }

    /**
     * Shorthand for kind 0.
     */
    public DetailClickAction(Function1 function, JigsawDetail detail) {
        this.kind = 0;
        this.function = function;
        this.detail = detail;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.function.invoke(this.detail);
                return Unit.INSTANCE;
            case 1:
                this.function.invoke(new ListUiModel(this.detail, false));
                return Unit.INSTANCE;
            default:
                this.function.invoke(new ListUiModel(this.detail, true));
                return Unit.INSTANCE;
        }
    }
}
