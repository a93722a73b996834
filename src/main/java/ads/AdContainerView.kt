/*
 * Transparent FrameLayout that takes neither clicks nor focus and ties a banner's refresh to its
 * own window attachment. On attach it publishes the controller's iIlIi1LIli as adClickHandler and
 * starts the adView's auto-refresh 500 ms later. On detach it clears the handler, hides the adView
 * and stops refresh.
 */
package ads

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import callbacks.AdClickHandler
import com.moloco.sdk.internal.publisher.IIiLLLI1IIi11

internal class AdContainerView(
 private val adController: IIiLLLI1IIi11,
 context: ComponentActivity,
) : FrameLayout(context) {
 init {
  isClickable = false
  isFocusable = false
  setBackgroundColor(Color.TRANSPARENT)
 }

 override fun onAttachedToWindow() {
  super.onAttachedToWindow()

  adClickHandler = adController.iIlIi1LIli as AdClickHandler?
  (adController.I1iIIilLII1ii as BannerAdWrapper?)?.adView?.let { adView ->
   postDelayed(
    { adView.startAutoRefresh() }, 500
   )
  }
 }

 override fun onDetachedFromWindow() {
  super.onDetachedFromWindow()

  adClickHandler = null

  (adController.I1iIIilLII1ii as BannerAdWrapper?)?.adView?.let { adView ->
   adView.visibility = View.INVISIBLE
   adView.stopAutoRefresh()
  }
 }
}
