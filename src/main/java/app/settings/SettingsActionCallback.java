package app.settings;

import action.AdLifecycleObserver;
import action.CloseAction;
import action.PopupMenuAction;
import defaults.ResultHolder;
import app.promo.PictureResultViewModel;
import reward.EventPayload;
import reward.RewardKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Several buttons share this class; index, fixed at construction, picks the action.
 */
public final class SettingsActionCallback implements Function0 {
    public final int index;
    public final PictureResultViewModel navigator;

    public SettingsActionCallback(PictureResultViewModel pictureResultViewModel, int i) {
        this.index = i;
        this.navigator = pictureResultViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        PictureResultViewModel pictureResultViewModel = this.navigator;
        // index selects which action is dispatched to the view model
        switch (i) {
            case 0:
                CloseAction closeAction = CloseAction.INSTANCE;
                pictureResultViewModel.dispatch(closeAction);
                return Unit.INSTANCE;
            case 1:
                // Matches case 2 except for the reward kind.
                EventPayload eventPayload = new EventPayload(ResultHolder.defaultEventName, RewardKind.CollectionReward, 0, 12);
                PopupMenuAction popupMenuAction = new PopupMenuAction(eventPayload);
                pictureResultViewModel.dispatch(popupMenuAction);
                return Unit.INSTANCE;
            case 2:
                EventPayload eventPayload2 = new EventPayload(ResultHolder.defaultEventName, RewardKind.LibReward, 0, 12);
                PopupMenuAction popupMenuAction2 = new PopupMenuAction(eventPayload2);
                pictureResultViewModel.dispatch(popupMenuAction2);
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 4 and default differ only in the argument: 10, 100 and 1000.
                AdLifecycleObserver adLifecycleObserver = new AdLifecycleObserver(10);
                pictureResultViewModel.dispatch(adLifecycleObserver);
                return Unit.INSTANCE;
            case 4:
                AdLifecycleObserver adLifecycleObserver2 = new AdLifecycleObserver(100);
                pictureResultViewModel.dispatch(adLifecycleObserver2);
                return Unit.INSTANCE;
            // Any index other than 0 to 4, including negatives, lands here.
            default:
                AdLifecycleObserver adLifecycleObserver3 = new AdLifecycleObserver(1000);
                pictureResultViewModel.dispatch(adLifecycleObserver3);
                return Unit.INSTANCE;
        }
    }
}
