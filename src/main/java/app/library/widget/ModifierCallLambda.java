/*
 * Stores the arguments of one ButtonKt2.TextButton call and makes that call again, returning Unit,
 * whenever it is invoked with a Composer.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierCallLambda implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final long colorValue;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public ModifierCallLambda(Modifier modifier, int index, long colorValue, boolean enabled, Function0 onClick, int changedFlags) {
         this.modifier = modifier;
         this.index = index;
         this.colorValue = colorValue;
         this.enabled = enabled;
         this.onClick = onClick;
         this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The second argument is cast to Number and dropped; an argument that is not a Number
        // throws ClassCastException. Only the stored flags, with their lowest bit set and passed
        // through updateChangedFlags, reach the button.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        // The values copied into locals are the ones captured at construction, so every invocation
        // draws the same button.
        boolean enabledVal = enabled;
        Function0 onClickVal = onClick;

        ButtonKt2.TextButton(
            modifier,
            index,
            colorValue,
            enabledVal,
            onClickVal,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
