// Stand-in for androidx.appcompat widgets: AppCompatTextView and a PopupMenu that keeps its items and shows nothing.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

open class AppCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

class PopupMenu(context: Context, anchor: View) {
    /** The menu. */
    @JvmField val mMenu = MenuBuilder(context)
    /** The helper that shows the menu at the anchor. */
    @JvmField val mPopup = MenuPopupHelper(anchor)
}
