/*
 * A LinearLayout that holds a TabLayout's tab views and draws that layout's indicator drawable
 * (tabLayout.iL1IlIiI) beneath them. Layout and selection changes move the drawable's left and
 * right edges. They do this either at once through updateIndicatorPosition, or over time through a
 * ValueAnimator whose updates go to a BannerAdWrapper listener. draw then fixes the top and bottom
 * from the gravity setting, and onMeasure can force equal tab widths or hand a mode change back to
 * the TabLayout. The drawable is mutated in place, so these methods all read and write the same
 * bounds.
 */
package tabs;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import animation.AdLifecycleObserver;
import com.google.android.material.internal.ILILilI1l1ll_2;
import com.google.android.material.tabs.TabLayout;
import indicator.DnsWarmer;

import java.util.WeakHashMap;

public final class SlidingTabIndicator extends LinearLayout {
    /**
     * The indicator animation, if one was started; onLayout checks whether it is running so it can
     * retarget it rather than jump.
     */
    public ValueAnimator indicatorAnimator;

    public final TabLayout tabLayout;
    public static final int DEFAULT_POSITION = 0;

    public SlidingTabIndicator(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // Clears the will-not-draw flag so that draw runs and paints the indicator, even though a
        // LinearLayout draws no content of its own.
        this.setWillNotDraw(false);
    }

    public final void moveIndicator(View view, View nextView, float fraction) {
        TabLayout tabLayout = this.tabLayout;
        int top;
        // A missing or zero-width source view cannot be interpolated, so the indicator is hidden
        // instead.
        if (view != null && view.getWidth() > 0) {
            tabLayout.I1Ill11L.interpolateIndicator(tabLayout, view, nextView, fraction, tabLayout.iL1IlIiI);
        } else {
            Drawable indicator = tabLayout.iL1IlIiI;
            top = indicator.getBounds().top;
            Drawable currentIndicator = this.tabLayout.iL1IlIiI;
            // A left and right of -1 give a zero width, which draw treats as nothing to paint; the
            // top and bottom are kept.
            indicator.setBounds(-1, top, -1, currentIndicator.getBounds().bottom);
        }

        WeakHashMap viewCompatMap = ViewCompat.i1lLLiILI;
        // Redraws on the next animation frame so the moved bounds show up.
        this.postInvalidateOnAnimation();
    }

    public final void animateIndicatorToPosition(int position, int duration, boolean animate) {
        View selectedView = this.getChildAt(this.tabLayout.getSelectedTabPosition());
        View targetView = this.getChildAt(position);
        // With no child at that position there is nothing to animate toward, so the indicator
        // snaps to the selected tab.
        if (targetView == null) {
            this.updateIndicatorPosition();
            return;
        }

        BannerAdWrapper updateListener = new BannerAdWrapper(this, selectedView, targetView);
        // The animated path creates a fresh 0-to-1 animator with the given duration and stores it,
        // so onLayout can see that it is running.
        if (animate) {
            ValueAnimator animator = new ValueAnimator();
            this.indicatorAnimator = animator;
            TimeInterpolator interpolator = AdLifecycleObserver.indicatorInterpolator;
            animator.setInterpolator(interpolator);
            animator.setDuration((long) duration);
            animator.setFloatValues(new float[]{0.0F, 1.0F});
            animator.addUpdateListener(updateListener);
            animator.start();
        } else {
            this.indicatorAnimator.removeAllUpdateListeners();
            this.indicatorAnimator.addUpdateListener(updateListener);
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        Drawable indicator = tabLayout.iL1IlIiI;
        // A negative bounds height falls back to the drawable's intrinsic height.
        int boundsHeight = indicator.getBounds().height();
        int bottom = boundsHeight;
        if (boundsHeight < 0) {
            bottom = tabLayout.iL1IlIiI.getIntrinsicHeight();
        }

        // Indicator gravity: 0 bottom, 1 center, 2 top, 3 full height.
        int gravity = tabLayout.iIiLlilIi;
        int top;
        // Worked cases for a 100-pixel-high strip and a 4-pixel indicator: gravity 0 gives top 96
        // and bottom 100, gravity 1 gives 48 to 52, gravity 2 gives 0 to 4, gravity 3 gives 0 to
        // 100, and any other value gives 0 to 0.
        if (gravity != 0) {
            if (gravity != 1) {
                top = 0;
                if (gravity != 2) {
                    if (gravity != 3) {
                        bottom = 0;
                    } else {
                        bottom = this.getHeight();
                    }
                }
            } else {
                top = (this.getHeight() - bottom) / 2;
                bottom = (this.getHeight() + bottom) / 2;
            }
        } else {
            top = this.getHeight() - bottom;
            bottom = this.getHeight();
        }

        // Only a positive width is drawn, so the -1, -1 bounds set when hiding paint nothing.
        if (tabLayout.iL1IlIiI.getBounds().width() > 0) {
            Rect bounds = tabLayout.iL1IlIiI.getBounds();
            tabLayout.iL1IlIiI.setBounds(bounds.left, top, bounds.right, bottom);
            tabLayout.iL1IlIiI.draw(canvas);
        }

        // The indicator is drawn before super.draw, so the tab views paint over it.
        super.draw(canvas);
    }

    /**
     * Keeps the horizontal edges, sets the top to 0 and the bottom to height, then requests
     * layout; draw later recomputes the top and bottom from gravity.
     */
    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.iL1IlIiI.getBounds();
        tabLayout.iL1IlIiI.setBounds(bounds.left, 0, bounds.right, height);
        this.requestLayout();
    }

    /**
     * Snaps the horizontal edges to the rectangle that DnsWarmer.indicatorBounds returns for the
     * selected child, truncating to ints and keeping the top and bottom.
     */
    public final void updateIndicatorPosition() {
        TabLayout tabLayout = this.tabLayout;
        View selectedView = this.getChildAt(tabLayout.getSelectedTabPosition());
        Drawable indicator = tabLayout.iL1IlIiI;
        RectF bounds = DnsWarmer.indicatorBounds(tabLayout, selectedView);
        indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator animator = this.indicatorAnimator;
        // A running animation is retargeted rather than cancelled, because the children may have
        // new positions after this layout; the duration of -1 is unused on that path.
        if (animator != null && animator.isRunning()) {
            this.animateIndicatorToPosition(this.tabLayout.getSelectedTabPosition(), -1, false);
        } else {
            this.updateIndicatorPosition();
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; without an exact width there is no fixed total to
        // share out, so the first measurement stands.
        if (MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            return;
        }

        TabLayout tabLayout = this.tabLayout;
        boolean equalWidths;
        // Equal widths apply when tabLayout.IlLliiiI is 1 or tabLayout.Il1LLLiiILiL1 is 2.
        if (tabLayout.IlLliiiI != 1 && tabLayout.Il1LLLiiILiL1 != 2) {
            equalWidths = false;
        } else {
            equalWidths = true;
        }

        if (equalWidths) {
            int childCount = this.getChildCount();
            int largestWidth = 0;

            for (int index = 0; index < childCount; ++index) {
                View child = this.getChildAt(index);
                // Only visible children (visibility 0) count toward the widest tab.
                if (child.getVisibility() == 0) {
                    largestWidth = Math.max(largestWidth, child.getMeasuredWidth());
                }
            }

            // If no visible child has a width, there is nothing to equalize.
            if (largestWidth <= 0) {
                return;
            }

            // The gutter is 16 converted by ILILilI1l1ll_2.i1iL1ILlll1lL for this context, and it
            // is reserved on both sides.
            int gutter = (int) ILILilI1l1ll_2.i1iL1ILlll1lL(16, this.getContext());
            boolean remeasure = true;
            // Example: 4 tabs whose widest is 120 need 480. With a measured width of 540 and a
            // gutter of 20, 500 is available, so every tab is set to width 120 with zero weight.
            if (largestWidth * childCount <= this.getMeasuredWidth() - gutter * 2) {
                int index = 0;
                boolean paramsChanged = false;

                while (true) {
                    // On exit, remeasure equals paramsChanged, so a second measure pass runs only
                    // if some child's params were changed.
                    remeasure = paramsChanged;
                    if (index >= childCount) {
                        break;
                    }

                    android.widget.LinearLayout.LayoutParams layoutParams = (LayoutParams) this.getChildAt(index).getLayoutParams();
                    if (layoutParams.width != largestWidth || layoutParams.weight != 0.0F) {
                        layoutParams.width = largestWidth;
                        layoutParams.weight = 0.0F;
                        paramsChanged = true;
                    }

                    ++index;
                }
            } else {
                // When equal tabs do not fit, the TabLayout's IlLliiiI is set to 0 and
                // Ill1L1lILi1(false) is called; remeasure stays true, so this view measures again.
                TabLayout owner = this.tabLayout;
                owner.IlLliiiI = 0;
                owner.Ill1L1lILi1(false);
            }

            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

    }
}
