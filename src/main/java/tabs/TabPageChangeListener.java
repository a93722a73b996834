/*
 * Forwards ViewPager page events to a TabLayout held only weakly, so this listener does not keep
 * the tab layout reachable. It remembers the current and previous scroll states. From them it
 * derives boolean flags telling the TabLayout how the current scroll or selection began. Events
 * are dropped once the TabLayout has been collected.
 */
package tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WeakReference<TabLayout> tabLayoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
    }

    // Scroll states: 0 idle, 1 dragging, 2 settling.
    @Override
    public final void onPageScrollStateChanged(int state) {
        // Keeping the previous state lets a settle (2) be told apart by what preceded it, a drag
        // (1) or idle (0).
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        if (tabLayout != null) {
            int state = this.scrollState;
            boolean notSettlingOrFromDrag;
            boolean notSettlingOrFromNonIdle;
            // The first flag is false only when settling after something other than a drag; the
            // second is false only when settling straight from idle. For example, previous 1 and
            // current 2 give true and true, while previous 0 and current 2 give false and false.
            if (state != 2 || this.previousScrollState == 1) {
                notSettlingOrFromDrag = true;
            } else {
                notSettlingOrFromDrag = false;
            }

            if (state != 2 || this.previousScrollState != 0) {
                notSettlingOrFromNonIdle = true;
            } else {
                notSettlingOrFromNonIdle = false;
            }

            tabLayout.IIiLLLI1IIi11(position, positionOffset, notSettlingOrFromDrag, notSettlingOrFromNonIdle);
        }

    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        // Ignores a selection that is already shown and any position past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int state = this.scrollState;
            boolean idleOrSettlingFromIdle;
            // The flag is true when the pager is idle, or settling directly from idle; it is false
            // during a drag.
            if (state != 0 && (state != 2 || this.previousScrollState != 0)) {
                idleOrSettlingFromIdle = false;
            } else {
                idleOrSettlingFromIdle = true;
            }

            BannerItem tab;
            // A negative position passes the guard above and yields a null tab.
            if (position >= 0 && position < tabLayout.getTabCount()) {
                tab = (BannerItem) tabLayout.ILIlLiLl1I.get(position);
            } else {
                tab = null;
            }

            tabLayout.iLIIIIilI1ilI(tab, idleOrSettlingFromIdle);
        }

    }
}
