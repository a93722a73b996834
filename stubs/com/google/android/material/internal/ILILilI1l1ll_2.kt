// Stand-in for Material's view utilities (com.google.android.material:material): dp to px.
package com.google.android.material.internal

import android.content.Context
import android.util.TypedValue

object ILILilI1l1ll_2 {
    @JvmStatic
    fun i1iL1ILlll1lL(dp: Int, context: Context) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
