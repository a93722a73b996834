// Stand-in for AppLovin's image loading helper (com.applovin:applovin-sdk).
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.j

object ImageViewUtils {
    @JvmStatic fun IIILLlIi1IilI(sdk: j, url: String, view: ImageView, uri: Uri) {}
}
