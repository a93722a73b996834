// Stand-in for Coil 3 (coil3.request.ImageRequest): a request for the data to load.
package coil3.request

import android.content.Context

class ImageRequest(val context: Context, val data: Any?) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        fun data(data: Any?) = apply { this.data = data }
        fun build() = ImageRequest(context, data)
    }
}
