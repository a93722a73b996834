/*
 * Function2 that, given a Composer, calls DailyCalendarItemKt.DayNumber with the stored Modifier
 * and the changed field. The Composer is cast but not passed on.
 */
package app.daily.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DayNumber.
 */
public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    /**
     * Argument order matters here: i becomes changed, which is later passed as DayNumber's second
     * argument, while i2 becomes changed2.
     */
    public ModifierLambda(Modifier modifier, int i, int i2) {
        this.modifier = modifier;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
        Modifier modifier = this.modifier;
        // changed goes in unmodified as the day number.
        DailyCalendarItemKt.DayNumber(modifier, this.changed);
        return Unit.INSTANCE;
    }
}
