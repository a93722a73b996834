/*
 * Keeps a tabbed pager's height and tab strip in step with page swipes. The listener records the
 * pager's scroll state. While a swipe is active (nonzero state), onPageScrolled feeds the current
 * index and offset into the owner's height calculator and requests a relayout when the calculator
 * reports a change. When the pager returns to idle (state 0), the listener pins the calculator to
 * the settled page and selects the matching tab, unless the owner's flag suppresses that once.
 * onPageSelected updates the height only while idle.
 */
package com.yandex.div.internal.widget.tabs;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final iLlll1lIIL owner;
    /**
     * Holds the last state reported by onPageScrollStateChanged, where 0 is idle. The other two
     * callbacks use it to tell an active swipe from a settled page.
     */
    public int scrollState;

    public TabPageChangeListener(iLlll1lIIL owner) {
        this.owner = owner;
        this.scrollState = 0;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int scrollState) {
        this.scrollState = scrollState;
        // Only the idle state does work here: the pager has settled, so the fraction is reset to 0
        // and the height is computed for the current item alone.
        if (scrollState == 0) {
            final iLlll1lIIL owner = this.owner;
            int currentItem = owner.IIILLlIi1IilI.getCurrentItem();
            iIlIi1LIli_2 heightCalculator = owner.iilLiILi;
            if (heightCalculator != null) {
                View view = owner.IlLL11iiiIlLL;
                if (view != null) {
                    IILiiIiLIi1i_2 it = (IILiiIiLIi1i_2) heightCalculator;
                    it.iilLiILi = currentItem;
                    it.II1IlLi1iL = 0.0F;
                    view.requestLayout();
                }
            }
            // When the owner's flag is set, the tab strip sync is skipped. The flag is cleared
            // afterwards in both cases, so it suppresses at most one idle transition.
            if (!owner.IIiLLLI1IIi11) {
                BaseIndicatorTabLayout tabLayout = (TabTitlesLayoutView) owner.i1iL1ILlll1lL;
                // Selecting only when the positions differ avoids re-selecting the tab that is
                // already selected.
                if (tabLayout.getSelectedTabPosition() != currentItem) {
                    ilLLiIilIIl_2 tab = (ilLLiIilIIl_2) tabLayout.ILIlLiLl1I.get(currentItem);
                    if (tab != null) {
                        BaseIndicatorTabLayout attachedLayout = tab.IIILLlIi1IilI;
                        // A tab found in the layout's list but holding no layout reference is
                        // rejected with an exception.
                        if (attachedLayout == null) {
                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                        }
                        attachedLayout.iILLIILii(tab, true);
                    }
                }
            }
            owner.IIiLLLI1IIi11 = false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int currentIndex, float fraction, int any) {
        final iLlll1lIIL owner = this.owner;
        layoutUpdate: {
            // Height changes are driven only while a swipe is in progress; at idle,
            // onPageScrollStateChanged handles sizing.
            if (this.scrollState != 0) {
                final ViewPagerFixedSizeLayout viewPagerFixedSizeLayout = owner.IlLL11iiiIlLL;
                if (viewPagerFixedSizeLayout != null) {
                    iIlIi1LIli_2 heightCalculator = owner.iilLiILi;
                    if (heightCalculator != null) {
                        IILiiIiLIi1i_2 it = (IILiiIiLIi1i_2) heightCalculator;
                        it.iilLiILi = currentIndex;
                        it.II1IlLi1iL = fraction;
                        // A relayout is considered only if the layout's flag is set, its
                        // calculator exists, and that calculator returns true for this fraction
                        // and index.
                        if (viewPagerFixedSizeLayout.I1IIilIii1l) {
                            iIlIi1LIli_2 layoutHeightCalculator = viewPagerFixedSizeLayout.ILIlLiLl1I;
                            if (layoutHeightCalculator != null
                                    && layoutHeightCalculator.i1iL1ILlll1lL(fraction, currentIndex)) {
                                Rect rect = viewPagerFixedSizeLayout.I1iIIilLII1ii;
                                // The Rect is created once and reused on later scroll callbacks,
                                // so no new one is allocated per frame.
                                if (rect == null) {
                                    rect = new Rect();
                                    viewPagerFixedSizeLayout.I1iIIilLII1ii = rect;
                                }
                                viewPagerFixedSizeLayout.getLocalVisibleRect(rect);
                                // Only partially visible: relayout only if the new height stays within the visible area
                                if (rect.height() != viewPagerFixedSizeLayout.getHeight()) {
                                    // Width is measured as an EXACTLY spec (1073741824). For
                                    // height, a stored spec is used if present; otherwise an
                                    // UNSPECIFIED spec of 0.
                                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(viewPagerFixedSizeLayout.getWidth(), 1073741824);
                                    Integer num = viewPagerFixedSizeLayout.II1LlI1i;
                                    int measuredHeight = layoutHeightCalculator.i1lLLiILI(makeMeasureSpec, num != null ? num.intValue() : View.MeasureSpec.makeMeasureSpec(0, 0));
                                    if (measuredHeight == viewPagerFixedSizeLayout.getHeight()) {
                                        break layoutUpdate;
                                    }
                                    // Example: with a visible rect from top 0 to bottom 300, a
                                    // measured height of 400 exceeds the bottom, so the relayout
                                    // is skipped.
                                    if (measuredHeight > rect.bottom || rect.top > measuredHeight) {
                                        break layoutUpdate;
                                    }
                                }
                                final View view = owner.IlLL11iiiIlLL;
                                // Calling requestLayout in the middle of a layout pass is avoided
                                // by posting it to the view's queue, so it runs after the current
                                // pass finishes.
                                if (view.isInLayout()) {
                                    view.post(new Runnable() {
                                        @Override // java.lang.Runnable
                                        public final void run() {
                                            view.requestLayout();
                                        }
                                    });
                                } else {
                                    view.requestLayout();
                                }
                            }
                        }
                    }
                }
            }
        }
        // When the owner's flag is set, nothing more happens. Otherwise, the getClass call only
        // checks that the tab strip is non-null and throws NullPointerException if it is null.
        if (owner.IIiLLLI1IIi11) {
            return;
        }
        owner.i1iL1ILlll1lL.getClass();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int currentIndex) {
        iLlll1lIIL owner = this.owner;
        iIlIi1LIli_2 heightCalculator = owner.iilLiILi;
        // Without a height calculator, the pager itself is relaid out on every page selection.
        if (heightCalculator == null) {
            owner.IIILLlIi1IilI.requestLayout();
        } else if (this.scrollState == 0 && heightCalculator != null) {
            View view = owner.IlLL11iiiIlLL;
            if (view != null) {
                IILiiIiLIi1i_2 it = (IILiiIiLIi1i_2) heightCalculator;
                it.iilLiILi = currentIndex;
                it.II1IlLi1iL = 0.0F;
                view.requestLayout();
            }
        }
    }
}
