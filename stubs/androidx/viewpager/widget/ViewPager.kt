// Stand-in for androidx.viewpager.widget.ViewPager's page change listener.
package androidx.viewpager.widget

abstract class ViewPager {
    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }
}
