/*
 * Re-invokes one of three composables with a stored argument and a stored changed-flag value when
 * called with a Composer. kind picks the composable, and detail is cast to the type that
 * composable takes, so kind and detail's type must agree.
 */
package app.daily.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renleria.puzzle.data.model.DailyDetail;

import items.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lists.ListScreen;

import app.promo.PictureResultViewModel;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object detail;
    public final int changed;

    public ComposeLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.detail = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The lowest bit is ORed in before updateChangedFlags, so a stored changed of 4
                // goes in as 5. Each branch repeats this step.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyCalendarItem.MonthName((DailyDetail) this.detail, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListScreen.SectionTitle((String) this.detail, composer, changed2);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            // Any kind other than 0 or 1 lands here, so detail must then be a
            // PictureResultViewModel or the cast throws.
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListItem.WallpaperThumbnail((PictureResultViewModel) this.detail, composer, changed3);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
