package app.image

import android.content.Context
import coil3.request.ImageRequest

/** A Coil request builder for the app's pictures. */
fun newImageRequestBuilder(context: Context) = ImageRequest.Builder(context)
