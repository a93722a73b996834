// Stand-in for DivKit's div views (com.yandex.div.core.view2.divs.widgets): plain Android views and
// layouts, with no div binding.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Each class only subclasses a platform view or layout; DivRecyclerView is a plain FrameLayout
 * here, unlike DivKit, where it is a RecyclerView.
 */
class DivCustomWrapper(context: Context) : FrameLayout(context)
class DivFrameLayout(context: Context) : FrameLayout(context)
class DivGifImageView(context: Context) : ImageView(context)
class DivGridLayout(context: Context) : FrameLayout(context)
class DivImageView(context: Context) : ImageView(context)
class DivLineHeightTextView(context: Context) : TextView(context)
class DivLinearLayout(context: Context) : LinearLayout(context)
class DivPagerIndicatorView(context: Context) : View(context)
class DivPagerView(context: Context) : FrameLayout(context)
class DivRecyclerView(context: Context) : FrameLayout(context)
class DivSeparatorView(context: Context) : View(context)
class DivSliderView(context: Context) : View(context)
class DivStateLayout(context: Context) : FrameLayout(context)
class DivTabsLayout(context: Context) : LinearLayout(context)
class DivVideoView(context: Context) : FrameLayout(context)
