/*
 * Zero-argument callback that hands its stored DailyDetail to the stored Function1 and returns
 * Unit.
 */
package app.daily.ui;

import com.renleria.puzzle.data.model.DailyDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final DailyDetail detail;

    public DetailCallback(Function1 function1, DailyDetail dailyDetail, int i) {
        this.kind = i;
        this.onAction = function1;
        this.detail = dailyDetail;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of kind does not change the result.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(this.detail);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(this.detail);
                return Unit.INSTANCE;
        }
    }
}
