/*
 * Composable content that lays out the category pages in a horizontal pager. Unless Compose skips
 * it, it applies the theme background colour and hands the pager state to HorizontalPager. Each
 * page's content is a HorizontalPagerContent built from the same five captured values. That
 * content goes through rememberComposableLambda, so its identity survives recomposition while the
 * captured values are refreshed.
 */
package app.category.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewConfiguration;

import app.guide.GuideController;

import com.renleria.puzzle.bean.CategoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final PagerState $pagerState;
    public final float $pageContentPadding;
    public final ViewConfiguration $viewConfiguration;
    public final GuideController $onItemClick;
    public final List<CategoryBean> $categories;

    public PagerContent(float spacing, PagerState pagerState, ViewConfiguration viewConfiguration, GuideController onItemClick, List<CategoryBean> categories) {
        this.$pagerState = pagerState;
        this.$viewConfiguration = viewConfiguration;
        this.$categories = categories;
        this.$pageContentPadding = spacing;
        this.$onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion.ILIlLiLl1I;
            // The background is layered onto Modifier.Companion.ILIlLiLl1I in
            // ColorTokens.colorBackground with RectangleShape, so the pager area is painted with
            // square corners.
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background(modifier, app.theme.ColorTokens.colorBackground, androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape);
            androidx.compose.foundation.pager.PagerState pagerState = this.$pagerState;
            float pageContentPadding = this.$pageContentPadding;
            List<CategoryBean> categories = this.$categories;
            ViewConfiguration viewConfiguration = this.$viewConfiguration;
            GuideController onItemClick = this.$onItemClick;
            // The key 846752608 ties the remembered content lambda to this call site, so changing
            // the key discards the remembered instance.
            androidx.compose.foundation.pager.PagerKt.HorizontalPager(pagerState, backgroundModifier, null, null, 1, 0.0f, null, null, false, false, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(846752608, new HorizontalPagerContent(pageContentPadding, pagerState, viewConfiguration, onItemClick, categories), composer), composer, 24624, 3072, 8172);
        }
        return Unit.INSTANCE;
    }
}
