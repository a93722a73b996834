/*
 * Composable body for a category banner area, chosen by variant. Variant 0 draws a banner carousel
 * from the captured category list and pager state. Any other variant builds a variant-0 copy and
 * passes it, as a remembered composable lambda, to BannerHost.Render. A non-zero instance is
 * therefore the outer wrapper, and the variant-0 copy is its content. Both skip their work when
 * Compose reports nothing changed.
 */
package app.category.screen;

import home.banner.BannerCompositeLambda;

import app.library.ui.BannerSection;
import app.library.widget.BannerHost;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryListLambda implements Function2 {
    public final PagerState $pagerState;
    /** 0 renders the carousel body, any other value wraps it in the banner host. */
    public final int variant;
    public final List $categories;

    public CategoryListLambda(List list, PagerState pagerState, int i) {
        this.variant = i;
        this.$categories = list;
        this.$pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags equal 2 and the composer is skipping,
                // nothing is drawn this pass; for example, flags 6 give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List categories = this.$categories;
                    // An empty category list draws no carousel at all, but the call still returns
                    // Unit.
                    if (!((Collection) categories).isEmpty()) {
                        composer.IliiL1LliI1i(-291972528);
                        Object obj4 = composer.rememberedValue();
                        // The BannerCompositeLambda(8) is stored with updateRememberedValue on the
                        // first pass, so later recompositions hand the same function instance to
                        // the carousel.
                        if (obj4 == Composer.Companion.i1lLLiILI) {
                            obj4 = new BannerCompositeLambda(8);
                            composer.updateRememberedValue(obj4);
                        }
                        Function2 function2 = (Function2) obj4;
                        composer.IlLL1ILilL();
                        BannerSection.BannerCarousel(this.$pagerState, categories, function2, composer, 384);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A new variant-0 instance is built on each call, using the same list and
                    // pager state.
                    CategoryListLambda categoryContent = new CategoryListLambda(this.$categories, this.$pagerState, 0);
                    BannerHost.Render(ComposableLambdaKt.rememberComposableLambda(728676067, categoryContent, composer2), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
