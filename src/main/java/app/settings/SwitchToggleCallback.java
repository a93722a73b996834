/*
 * One-argument callback that turns a switch's boolean value into a SoundSwitch or VibrationSwitch
 * event, picked by a fixed index, and dispatches it to a SettingsViewModel.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchToggleCallback implements Function1 {
    public final int index;
    public final SettingsViewModel owner;

    public SwitchToggleCallback(SettingsViewModel settingsViewModel, int i) {
        this.index = i;
        this.owner = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        SettingsViewModel settingsViewModel = this.owner;
        // The argument must be a non-null Boolean: another type fails the cast, and null fails the
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                settingsViewModel.dispatch(new SoundSwitch(booleanValue));
                return Unit.INSTANCE;
            // Any index other than 0 means vibration, so 1 and every other value dispatch
            // VibrationSwitch.
            default:
                settingsViewModel.dispatch(new VibrationSwitch(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
