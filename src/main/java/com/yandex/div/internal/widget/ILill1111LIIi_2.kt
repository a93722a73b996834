/*
 * Handles a click by picking the action from an int fixed at construction. Method 0 treats the
 * target as iLIIL1IiL1i, passes it and its listener to DivUtils.onSelectClicked, then opens its
 * dropdown. Any other value forwards the click to the button of a MuteButtonViewHolder.
 */
package com.yandex.div.internal.widget

import android.view.View

import divutils.DivUtils
import viewholder.MuteButtonViewHolder

/**
 * Обработчик клика; действие выбирается по [method]
 */
class ILill1111LIIi_2(private val target: View, private val method: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (method) {
            // The cast throws ClassCastException if the target is not the type this method value
            // expects.
            0 -> (target as iLIIL1IiL1i).also {
                val dropDownItemClickListener = it.iIiLLLL1IlL
                if (dropDownItemClickListener != null) {
                    DivUtils.onSelectClicked(it, dropDownItemClickListener)
                }
                val dropDown = it.iiIliILiIL
                val listView = dropDown.I1iIIilLII1ii
                if (listView != null) {
                    // Moves the list's selection to the first item after any header views before
                    // the dropdown is shown.
                    listView.setSelectionAfterHeaderView()
                }
                dropDown.show()
            }
            else -> (target as MuteButtonViewHolder).also {
                val buttonEnabled = it.button
                // A disabled button gets no click.
                if (buttonEnabled.isEnabled) {
                    buttonEnabled.performClick()
                }
            }
        }
    }
}
