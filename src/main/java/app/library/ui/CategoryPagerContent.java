/*
 * Recomposition callback that redraws one category banner page. It stores the arguments of
 * CategoryBannerRow.Content and, when Compose invokes it with a composer, calls that function
 * again with them. The changed value passed in is ignored; the stored changedFlags, with bit 0
 * set, goes through updateChangedFlags instead.
 */
package app.library.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renleria.puzzle.bean.CategoryBean;

import app.guide.GuideController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryPagerContent implements Function2 {
    public final CategoryBean category;
    public final int changedFlags;
    public final float fraction;
    public final GuideController guide;
    public final int index;
    public final PagerState pagerState;

    public CategoryPagerContent(PagerState pagerState, int i, CategoryBean categoryBean, float f, GuideController guideController, int i2) {
        this.pagerState = pagerState;
        this.index = i;
        this.category = categoryBean;
        this.fraction = f;
        this.guide = guideController;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // OR-ing in bit 0 before calling updateChangedFlags is the form Compose uses when it
        // restarts a group.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CategoryBannerRow.Content(this.pagerState, this.index, this.category, this.fraction, this.guide, composer2, changed2);
        return Unit.INSTANCE;
    }
}
