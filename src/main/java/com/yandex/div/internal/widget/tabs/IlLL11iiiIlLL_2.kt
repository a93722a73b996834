/*
 * Binds a tab's content on first use. It releases and removes the tab view's old children, creates
 * a full-size view for the tab's div, binds it with state cached per position, records it in the
 * host's bound tabs and adds it. The field IlLL11iiiIlLL records that binding finished.
 */
package com.yandex.div.internal.widget.tabs

import android.view.ViewGroup

import androidx.core.view.children

import divtabs.BoundTab
import divtabs.TabItem
import divtabs.TabsHost
import divutils.DivUtils
import viewrelease.ViewRelease

/**
 * Binds the content of one tab into its tab view; does nothing once bound.
 */
class IlLL11iiiIlLL_2(
    val iilLiILi: iLlll1lIIL,
    val i1lLLiILI_2: ViewGroup,
    val i1iL1ILlll1lL: TabItem,
    val IIILLlIi1IilI: Int
) {

    var IlLL11iiiIlLL: ViewGroup? = null

    fun i1lLLiILI() {
        // The field is set only as the last step, so if any step below throws, the tab stays
        // unbound and the next call starts over.
        if (IlLL11iiiIlLL != null) return
        val host = iilLiILi as TabsHost
        val tabView = i1lLLiILI_2
        val tab = i1iL1ILlll1lL
        val divView = host.bindingContext.divView
        // Children are released while still attached, before removeAllViews, because after removal
        // there would be nothing left to visit.
        for (child in tabView.children) {
            ViewRelease.release(divView.releaseViewVisitor, child)
        }

        tabView.removeAllViews()

        val tabDiv = tab.item.div
        val child = host.viewFactory.createView(
            tabDiv,
            host.bindingContext.resolver,
        )
        child.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val position = IIILLlIi1IilI
        // State is created once per position and reused on later binds, so binding the same
        // position again keeps what is stored in host.tabStates.
        val cachedState = host.tabStates.getOrPut(position) {
            DivUtils.createTabState(
                tabDiv.data(),
                position,
                host.stateConfig
            )
        }
        host.tabBinder.bind(
            host.bindingContext,
            child,
            tabDiv,
            cachedState
        )

        // Entries are keyed by the tab view, so binding another tab into the same view replaces
        // the earlier entry.
        host.boundTabs[tabView] = BoundTab(position, tabDiv, child)

        tabView.addView(child)

        IlLL11iiiIlLL = tabView
    }
}
