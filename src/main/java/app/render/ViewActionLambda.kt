/*
 * Runs one of several view actions picked by caseIndex, using the six captured values with a
 * meaning that differs for each case. Cases 0 and 1 pass their values straight to a background or
 * pager binder. Cases 2 and 3 refresh a GIF or image view. Case 4 resizes a slider, case 5 fills
 * request headers, and every other index runs a toggle callback.
 */
package app.render

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View

import background.BackgroundBinder
import binding.ElementCallback
import binding.RootView
import binding.ViewContext
import expressions.ValueExpression
import expressions.ValueResolver
import headers.RequestHeaderBuilder
import model.ElementData
import model.ImageData
import model.PagerData
import model.PagerState
import model.PathInfo
import model.SizeUnit
import model.SourceHolder
import pager.PagerBinder
import reporting.ErrorLog
import resources.ViewIds
import sizes.SizeConversions
import slider.SliderSizes
import toggle.ToggleHandlers

import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivSliderView

import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex];
 * the six captured values are read differently by each case.
 */
class ViewActionLambda(
	@JvmField val receiver: Any?,
	@JvmField val target: Any?,
	@JvmField val context: Any?,
	@JvmField val payload: Any?,
	@JvmField val source: Any?,
	@JvmField val extra: Any?,
	@JvmField val caseIndex: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

	/**
	 * Reorders its arguments into the captured fields: view to target, rootView to context,
	 * resolver to payload, element to source and path to extra. It fixes caseIndex at 6, which
	 * reaches the else branch of invoke.
	 */
	constructor(
		handlers: ToggleHandlers,
		rootView: RootView,
		resolver: ValueResolver,
		view: View,
		element: ElementData,
		path: PathInfo
	) : this(handlers, view, rootView, resolver, element, path, 6)

	/**
	 * Cases 0 to 3 ignore p1. Case 4 casts it to SizeUnit, case 5 to RequestHeaderBuilder and the
	 * else branch to Boolean, so an argument of the wrong type throws ClassCastException.
	 */
	override fun invoke(p1: Any?) {
		when(caseIndex) {
			// The casts here are non-null, so a null target, context or list throws before
			// applyBackgrounds runs; only the drawable may be null.
			0 -> {
				(this.receiver as BackgroundBinder).applyBackgrounds(
					target as View,
					context as ViewContext,
					payload as Drawable?,
					source as List<*>,
					extra as List<*>
				)
			}
			// Every cast is nullable, so null values reach rebind unchanged.
			1 -> {
				(this.receiver as PagerBinder).rebind(
					target as View?,
					context as PagerState?,
					payload as PagerData?,
					source as ValueResolver?,
					extra as ValueResolver?
				)
			}
			2 -> {
				val binder = this.receiver as ImageBinder
				val holder = this.source as SourceHolder
				val resolver = this.payload as ValueResolver
				val url = holder.imageUrl.evaluate(resolver) as Uri
				val gifView = this.target as DivGifImageView
				// Reload only when the evaluated url differs from the one already shown
				if (url != gifView.gifUrl) {
					// Before a reload, clears the loaded flag and cancels the load reference left
					// from the previous url, if there is one.
					gifView.setTag(ViewIds.image_loaded_flag, null)
					gifView.MelneTro1l1ll = null
					gifView.loadReference?.cancel()
					val preview = holder.preview?.evaluate(resolver) as String?
					val placeholderColor = (holder.placeholderColor.evaluate(resolver) as Number).toInt()
					val onPlaceholder = GifImageCallback(gifView, 0)
					val onPreview = GifImageCallback(gifView, 1)
					// The placeholder is applied from the evaluated preview and color before the
					// new image load starts, with GifImageCallback cases 0 and 1 as its two
					// callbacks.
					binder.placeholderLoader.applyPlaceholder(
						gifView,
						this.extra as ErrorLog,
						preview,
						placeholderColor,
						false,
						onPlaceholder,
						onPreview
					)
					// Storing the url before loading means a later invoke with the same url skips
					// this whole block.
					gifView.gifUrl = url
					val urlString = url.toString()
					val rootView = this.context as RootView
					val loadReference = binder.imageLoader.loadImageBytes(
						urlString,
						GifLoadCallback(rootView, binder, gifView)
					)
					// The reference is registered with rootView and also kept on the view, so the
					// next url change can cancel it.
					rootView.addLoadReference(loadReference, gifView)
					gifView.loadReference = loadReference
				}
			}

			3 -> {
				val divImageView = this.receiver as DivImageView
				// The preview is applied only when this check returns false.
				if (!divImageView.iILLIILii()) {
					val binder = this.target as ImageBinder
					val imageData = this.payload as ImageData
					val synchronous = ImageBinder.isSynchronous(this.source as ValueResolver, divImageView, imageData)
					binder.applyPreview(divImageView, this.context as ViewContext, imageData, synchronous, this.extra as ErrorLog)
				}
			}
			4 -> {
				// Each dimension changes only when its expression is non-null; for example, with a
				// null context only the width is converted and stored. The slider is then laid out
				// and redrawn.
				val unit = p1 as SizeUnit
				var size: SliderSizes = payload as SliderSizes
				val widthExpression = target as ValueExpression?
				var resolver: ValueResolver = source as ValueResolver
				var metrics = extra as DisplayMetrics

				if (widthExpression != null) {
					val value = (widthExpression.evaluate(resolver) as Number).toLong()
					size.width = SizeConversions.toPixels(value, unit, metrics)
				}
				val heightExpression = context as ValueExpression?
				if (heightExpression != null) {
					val value = (heightExpression.evaluate(resolver) as Number).toLong()
					size.height = SizeConversions.toPixels(value, unit, metrics)
				}
				var slider = receiver as DivSliderView
				slider.requestLayout()
				slider.invalidate()
			}
			5 -> {
				var headers = (p1 as RequestHeaderBuilder)

				// Each segment is appended only for a non-null value and ends with a semicolon.
				// For example, receiver "a", target null and context "k" give
				// "AppBundle/a;AppKey/k;". If all three are null, the result is an empty string.
				var appInfo = StringBuilder().apply {
					(this@ViewActionLambda.receiver as String?)?.let { append("AppBundle/$it;") }
					(this@ViewActionLambda.target as String?)?.let { append("AppVersion/$it;") }
					(this@ViewActionLambda.context as String?)?.let { append("AppKey/$it;") }
				}.toString()

				var sdkInfo = StringBuilder().apply {
					(this@ViewActionLambda.payload as String?)?.let { append("SdkVersion/$it;") }
					(this@ViewActionLambda.source as String?)?.let { append("Mediator/$it;") }
				}.toString()

				// Unlike the other two values, this one always starts with "OS/Android;", even
				// when extra is null.
				var deviceInfo = StringBuilder("OS/Android;").apply {
					(this@ViewActionLambda.extra as String?)?.let { append("osv/$it;") }
				}.toString()

				// All three headers are appended on every call, including any empty strings.
				headers.append("X-Moloco-App-Info", appInfo)
				headers.append("X-Moloco-Device-Info", deviceInfo)
				headers.append("X-Moloco-SDK-Info", sdkInfo)
			}
			else -> {
				// The else branch handles every index outside 0 to 5, including the 6 set by the
				// secondary constructor.
				val path = extra as PathInfo
				val handlers = this.receiver as ToggleHandlers
				// The boolean argument picks which of the two stored callbacks runs
				if(p1 as Boolean){
					(handlers.onEnabled as ElementCallback).invoke(context as RootView, payload as ValueResolver, target as View, source as ElementData, path)
				} else {
					(handlers.onDisabled as ElementCallback).invoke(context as RootView, payload as ValueResolver, target as View, source as ElementData, path)
				}
			}
		}
	}
}
