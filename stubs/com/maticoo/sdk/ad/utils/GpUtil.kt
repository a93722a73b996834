// Stand-in for Maticoo's Play Store helper (com.maticoo:sdk): opens nothing, as no ad is shown.
package com.maticoo.sdk.ad.utils

import android.content.Context
import com.maticoo.sdk.bean.AdBean

object GpUtil {
    fun IIILLlIi1IilI(context: Context, url: String, callback: Any?, ad: AdBean) {}
    fun i1iL1ILlll1lL(result: Boolean) {}
}
