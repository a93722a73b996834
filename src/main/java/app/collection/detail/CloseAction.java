/*
 * A no-argument callback that dispatches a fixed action to the CoinTask view model, then returns
 * Unit. An actionType of 0 dispatches Dismiss and any other value dispatches Confirm.
 * CollectionDetailContent builds it with 0 as its close handler.
 */
package app.collection.detail;

import app.action.Confirm;
import app.action.Dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final int actionType;
    public final CoinTask viewModel;

    public CloseAction(CoinTask viewModel, int index) {
        this.actionType = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0: {
                Dismiss result = Dismiss.instance;
                this.viewModel.dispatch(result);
                break;
            }
            default: {
                Confirm result = Confirm.instance;
                this.viewModel.dispatch(result);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
