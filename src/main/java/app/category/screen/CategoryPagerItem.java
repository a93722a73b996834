/*
 * Draws one page of a category pager. Unless Compose skips it, it passes the pager state, page
 * index $it, the category at that index, the padding and the click controller to
 * CategoryBannerRow.Content.
 */
package app.category.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import app.guide.GuideController;
import app.library.ui.CategoryBannerRow;

import com.renleria.puzzle.bean.CategoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryPagerItem implements Function2 {
    public final float $pageContentPadding;
    public final GuideController $onItemClick;
    public final List<CategoryBean> $categories;
    public final int $it;
    public final PagerState $pagerState;

    public CategoryPagerItem(PagerState pagerState, int i, List<CategoryBean> list, float f, GuideController guideController) {
        this.$pagerState = pagerState;
        this.$it = i;
        this.$categories = list;
        this.$pageContentPadding = f;
        this.$onItemClick = guideController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // $it must lie within the list's bounds, because List.get throws
            // IndexOutOfBoundsException otherwise; for example, index 3 on a three-item list fails
            // here.
            CategoryBannerRow.Content(this.$pagerState, this.$it, this.$categories.get(this.$it), this.$pageContentPadding, this.$onItemClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
