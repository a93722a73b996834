// Stand-in for Coil 3 (coil3.request.ImageRequest): a request for the data to load.
package coil3.request

import android.content.Context

class ImageRequest(val context: Context, val data: Any?, val crossfade: Boolean) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        internal var crossfade = false
        fun data(data: Any?) = apply { this.data = data }
        fun build() = ImageRequest(context, data, crossfade)
    }
}

/** Whether the loaded image fades in over the placeholder. */
fun ImageRequest.Builder.crossfade(enable: Boolean) = apply { crossfade = enable }
