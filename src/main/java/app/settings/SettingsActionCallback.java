/*
 * A no-argument callback whose index, fixed at construction, picks one intent to send to a
 * PictureResultViewModel through handleIntent. Index 0 sends the shared ShowPromosEvent, 1 and 2
 * open reward dialogs with different reward kinds, and 3 and 4 grant 10 and 100 coins. Any other
 * index, negative values included, grants 1000 coins. Each branch returns Unit, so the object fits
 * wherever a Kotlin () -> Unit is expected.
 */
package app.settings;

import app.dialog.action.AddCoinsEvent;
import app.dialog.action.ShowPromosEvent;
import app.dialog.action.RewardDialogEvent;
import defaults.ResultHolder;
import app.promo.PictureResultViewModel;
import dialogdata.EventPayload;
import dialogdata.RewardKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActionCallback implements Function0 {
    /**
     * Never changes after construction, so one class can stand for several distinct actions, each
     * told apart only by this number.
     */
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
                ShowPromosEvent closeAction = ShowPromosEvent.INSTANCE;
                pictureResultViewModel.handleIntent(closeAction);
                return Unit.INSTANCE;
            case 1:
                // Both reward branches build the same payload from the default event name, 0 and
                // 12, and differ only in RewardKind: CollectionReward here, LibReward in case 2.
                EventPayload eventPayload = new EventPayload(ResultHolder.defaultEventName, RewardKind.CollectionReward, 0, 12);
                RewardDialogEvent popupMenuAction = new RewardDialogEvent(eventPayload);
                pictureResultViewModel.handleIntent(popupMenuAction);
                return Unit.INSTANCE;
            case 2:
                EventPayload eventPayload2 = new EventPayload(ResultHolder.defaultEventName, RewardKind.LibReward, 0, 12);
                RewardDialogEvent popupMenuAction2 = new RewardDialogEvent(eventPayload2);
                pictureResultViewModel.handleIntent(popupMenuAction2);
                return Unit.INSTANCE;
            case 3:
                AddCoinsEvent adLifecycleObserver = new AddCoinsEvent(10);
                pictureResultViewModel.handleIntent(adLifecycleObserver);
                return Unit.INSTANCE;
            case 4:
                AddCoinsEvent adLifecycleObserver2 = new AddCoinsEvent(100);
                pictureResultViewModel.handleIntent(adLifecycleObserver2);
                return Unit.INSTANCE;
            // Catches 5 and above as well as negatives, so an index of 7 or -1 still adds 1000
            // coins.
            default:
                AddCoinsEvent adLifecycleObserver3 = new AddCoinsEvent(1000);
                pictureResultViewModel.handleIntent(adLifecycleObserver3);
                return Unit.INSTANCE;
        }
    }
}
