/*
 * Click handler that, when enabled, flips a boolean state and reports the new value; when disabled
 * it does nothing and still returns Unit.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleOnClick implements Function0 {
    public final MutableState toggleState;
    public final Function1 onToggle;
    public final boolean enabled;

    public ToggleOnClick(boolean enabled, MutableState toggleState, Function1 onToggle) {
        this.enabled = enabled;
        this.toggleState = toggleState;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            MutableState mutableState = this.toggleState;
            mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
            // The value is read back after setValue, so a state holding false is set to true and
            // onToggle receives true; the state must hold a non-null Boolean, or the cast and
            // unboxing throw.
            this.onToggle.invoke(mutableState.getValue());
        }
        return Unit.INSTANCE;
    }
}
