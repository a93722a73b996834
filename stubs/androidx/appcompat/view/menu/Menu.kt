// Stand-in for androidx.appcompat.view.menu: a menu holding its items, and a popup helper that draws nothing.
package androidx.appcompat.view.menu

import android.content.Context
import android.view.MenuItem
import android.view.View

class MenuItemImpl(val groupId: Int, val itemId: Int, val order: Int, val title: CharSequence?) {
    /** Click listener. */
    @JvmField var mClickListener: MenuItem.OnMenuItemClickListener? = null
}

class MenuBuilder(val context: Context) {
    /** Items, in the order added. */
    @JvmField val mItems = ArrayList<MenuItemImpl>()
    /** Adds an item. */
    fun addInternal(group: Int, id: Int, categoryOrder: Int, title: CharSequence?) = MenuItemImpl(group, id, categoryOrder, title).also { mItems += it }
}

class MenuPopupHelper(anchor: View?) {
    /** Anchor view. */
    @JvmField var mAnchorView: View? = anchor
    var isShowing = false
        private set
    /** Shows the popup when there is an anchor. */
    fun tryShow(): Boolean {
        if (isShowing) return true
        if (mAnchorView == null) return false
        showPopup(0, 0, false, false)
        return true
    }
    /** Shows the popup at an offset. */
    fun showPopup(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) { isShowing = true }
}
