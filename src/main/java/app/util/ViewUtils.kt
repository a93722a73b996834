/*
 * Collects helpers and process-wide state used across the app's views, expressions, byte I/O,
 * networking and analytics. Color blending decodes each channel to linear light, interpolates, and
 * encodes back to sRGB. Motion easing turns a theme attribute into an interpolator, parsing
 * cubic-bezier and path strings itself. Byte-packet reading copies a packet chunk by chunk into
 * one array and completes the current head in a finally block. initScreenMetrics must run first:
 * it sets appContext, which getInternetAccessType reads, and it fills ScreenSize once per process.
 */
package app.util

import analytics.logEvent
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.webkit.WebView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.res.dimensionResource
import androidx.core.graphics.PathParser
import androidx.core.view.children
import animation.CurveInterpolator
import attrs.ThemeAttributes
import channels.ChannelReads
import chunks.ChunkReads
import chunks.PacketChunk
import chunks.readFully
import com.google.android.gms.measurement.internal.zzab
import com.renleria.framework.ActivityBase
import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.MolocoLogger
import com.yandex.div.core.view2.divs.widgets.DivCustomWrapper
import com.yandex.div.core.view2.divs.widgets.DivFrameLayout
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.view2.divs.widgets.DivVideoView
import config.ConfigHolder
import connectivity.NetworkType
import converters.ItemConverter
import kotlinx.serialization.encoding.CompositeDecoder as ElementDecoder
import div.AnimationInterpolatorType
import div.ContainerDiv
import div.CustomDiv
import div.DivEntry
import div.DivNode
import div.DivStateEntry
import div.DivStateModel
import div.GalleryDiv
import div.GifDiv
import div.GridDiv
import div.ImageDiv
import div.IndicatorDiv
import div.InputDiv
import div.PagerDiv
import div.SelectDiv
import div.SeparatorDiv
import div.SliderDiv
import div.StateDiv
import div.SwitchDiv
import div.TabsDiv
import div.TextDiv
import div.TextWeight
import div.VideoDiv
import divitems.DivItemBuilder
import enums.EnumValuesList
import evaluable.ArgumentCountMismatch
import evaluable.ArgumentTypeMismatch
import evaluable.EvaluableException
import evaluable.EvaluableFunction
import evaluable.MatchOk
import expressions.ConstantExpression
import expressions.ExpressionResolver
import expressions.StringConstantExpression
import fields.ArrayFieldType
import fields.FieldType
import fields.ObjectFieldType
import fields.SimpleFieldType
import java.util.concurrent.Future as ResultFuture
import httpclient.RequestClient
import io.ktor.utils.io.IliiL1LliI1i_2
import iodata.BytePacket
import java.io.Closeable
import java.io.EOFException
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.ExecutionException
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import library.R
import observers.AdLifecycleObserver
import polymorphism.PolymorphicErrors
import requestoptions.RequestOptions
import results.ResultHolder
import app.screen.ScreenSize
import serializers.PolymorphicSerializerBase
import theme.TabColors
import typography.FontWeightType
import widgets.DivInputView
import widgets.DivSelectView
import widgets.DivWrapLayout

object ViewUtils {
    /**
     * 逐通道混色：RGB 分量先转到线性 RGB 空间插值，再转回 sRGB；alpha 直接插值。
     */
    fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // A color blended with itself comes back bit for bit, with no round trip through the float
        // transfer functions.
        if (startColor == endColor) return startColor
        // Fractions outside 0..1 clamp to the nearer endpoint instead of extrapolating.
        if (fraction <= 0f) return startColor
        if (fraction >= 1f) return endColor

        // Alpha is not gamma-encoded, so it is only scaled to 0..1 and interpolated directly. RGB
        // is decoded first. Example: opaque black to opaque white at 0.5 gives linear 0.5, which
        // encodes to about 0.735, so 188 (0xBC), not 128. The result is 0xFFBCBCBC.
        val startA = (startColor shr 24 and 0xFF) / 255f
        val startR = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
        val startG = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
        val startB = srgbToLinear((startColor and 0xFF) / 255f)

        val endA = (endColor shr 24 and 0xFF) / 255f
        val endR = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
        val endG = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
        val endB = srgbToLinear((endColor and 0xFF) / 255f)

        val a = (endA - startA) * fraction + startA
        val r = (endR - startR) * fraction + startR
        val g = (endG - startG) * fraction + startG
        val b = (endB - startB) * fraction + startB

        val outR = linearToSrgb(r) * 255f
        val outG = linearToSrgb(g) * 255f
        val outB = linearToSrgb(b) * 255f

        // Math.round on a Float gives an Int. Shifting 255 left by 24 sets the sign bit, which is
        // harmless because the four channels are combined as raw bits with or.
        val newAlpha = Math.round(a * 255f) shl 24
        val newRed = Math.round(outR) shl 16
        val newGreen = Math.round(outG) shl 8
        return newAlpha or newRed or newGreen or Math.round(outB)
    }

    /**
     * sRGB decoding on the 0..1 scale. Values up to 0.04045 lie on the linear toe; the rest use
     * the 2.4 power curve.
     */
    fun srgbToLinear(component: Float): Float {
        return if (component <= 0.04045f) {
            component / 12.92f
        } else {
            ((component + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        }
    }

    /**
     * Inverse of srgbToLinear. 0.41666666 is 1/2.4, and 0.0031308 is where the 0.04045 break point
     * lands in linear space.
     */
    fun linearToSrgb(component: Float): Float {
        return if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (component.toDouble().pow(0.41666666f.toDouble()) * 1.055f - 0.055f).toFloat()
        }
    }

    // 创建方法参数错误
    fun createMethodArgumentError(
        name: String,
        args: ArrayList<*>,
    ): EvaluableException {
        // args[0] is taken as the receiver. A one-element list therefore means no real arguments,
        // and the overload message lists only the elements after it. Callers must pass at least
        // the receiver: with an empty list, subList(1, 0) throws.
        if (args.size == 1) {
            return EvaluableException(
                "Method requires non empty argument list.",
                null,
            )
        }
        return EvaluableException(
            "Method has no matching overload for given argument types: " +
                    "${ResultHolder.joinToMessage(args.subList(1, args.size))}.",
            null,
        )
    }

    /**
     * Presizes the result to the list's size and converts each entry with ItemConverter, keeping
     * order.
     */
    fun List<DivEntry>.mapToList(): ArrayList<Any?> {
        return mapTo(ArrayList<Any?>(size)) { ItemConverter.convert(it) }
    }

    fun <T : Enum<T>> wrapEnumEntries(entries: Array<T>): EnumValuesList<T> =
        EnumValuesList(entries)

    /**
     * Suspends until no pointer in the event is pressed, reading each new event in the Final pass,
     * after earlier passes have seen it. Returns at once if nothing in currentEvent is pressed.
     */
    suspend fun AwaitPointerEventScope.awaitFinalPointerEvent() {
        var event = currentEvent
        while (event.changes.any { it.pressed }) {
            event = awaitPointerEvent(PointerEventPass.Final)
        }
    }

    /**
     * Prepends a viewport tag that fixes the width to the device and disables zoom, plus a style
     * that drops body margins and scrolling. The caller's markup follows unchanged.
     */
    fun wrapHtml(toHtml: String): String {
        return "\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n    <style> body { margin:0; padding:0; overflow:hidden; } </style>\n" +
                toHtml
    }

    /**
     * A fixed https base URL gives relative links and the page's origin a real scheme and host.
     * The null history URL makes the history entry default to about:blank.
     */
    fun WebView.loadHtmlContent(data: String) {
        loadDataWithBaseURL("https://appassets.androidplatform.net", data, "text/html", "utf-8", null)
    }

    /**
     * Works in three ways. A missing attribute returns the fallback, which may be null. A
     * cubic-bezier(...) or path(...) string is parsed here. Any other string is loaded as an
     * interpolator resource by its resourceId.
     */
    fun resolveMotionEasing(
        context: Context,
        resolvedAttributeId: Int,
        fallbackInterpolator: Interpolator?,
    ): TimeInterpolator? {
        val outValue = TypedValue()
        if (!context.getTheme().resolveAttribute(resolvedAttributeId, outValue, true)) {
            return fallbackInterpolator
        }
        // With resolveRefs true, a reference to an XML resource also arrives as a string, with
        // resourceId set. The loadInterpolator branch relies on that; any non-string type throws.
        if (outValue.type != 3) { // TypedValue.TYPE_STRING
            throw IllegalArgumentException(
                "Motion easing theme attribute must be an @interpolator resource for " +
                        "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            )
        }
        // The template turns a null CharSequence into the text "null". That is not function
        // syntax, so it goes to the resource branch.
        val value = "${outValue.string}"
        if (!value.isFunctionSyntax("cubic-bezier") && !value.isFunctionSyntax("path")) {
            return AnimationUtils.loadInterpolator(context, outValue.resourceId)
        }
        return if (value.isFunctionSyntax("cubic-bezier")) {
            // Strips "cubic-bezier(" and the final parenthesis, then splits on commas. For
            // example, "cubic-bezier(0.2,0,0,1)" gives ["0.2","0","0","1"].
            val controlPointValues =
                ",".toPattern()
                    .split(value.substring("cubic-bezier(".length, value.length - 1))
            // Four numbers make two x,y control points. PathInterpolator fixes the curve's ends at
            // (0,0) and (1,1).
            require(controlPointValues.size == 4) {
                "Motion easing theme attribute must have 4 control points if using bezier " +
                        "curve format; instead got: ${controlPointValues.size}"
            }
            PathInterpolator(
                parseEasingControlPoint(0, controlPointValues),
                parseEasingControlPoint(1, controlPointValues),
                parseEasingControlPoint(2, controlPointValues),
                parseEasingControlPoint(3, controlPointValues),
            )
        } else if (value.isFunctionSyntax("path")) {
            // The text between "path(" and ")" is SVG path data. PathInterpolator throws
            // IllegalArgumentException unless the path starts at (0,0), ends at (1,1) and never
            // goes back in x.
            val pathString =
                value.substring("path(".length, value.length - 1)
            PathInterpolator(PathParser.createPathFromPathData(pathString))
        } else {
            throw IllegalArgumentException(
                "Invalid motion easing type: $value"
            )
        }
    }

    /**
     * Needs both the prefix with its opening parenthesis and a closing parenthesis at the end, so
     * "path(M0,0" is rejected.
     */
    fun String.isFunctionSyntax(function: String): Boolean {
        val functionPrefix = "$function("
        return this.startsWith(functionPrefix) && this.endsWith(")")
    }

    /**
     * Parses element i and rejects values outside [0,1], ends included. x and y values are checked
     * alike. A non-numeric part throws NumberFormatException from toFloat before the range check
     * runs.
     */
    fun parseEasingControlPoint(i: Int, controlPointValues: Array<String>): Float {
        return controlPointValues[i].toFloat().also { point ->
            require(!(point < 0f || point > 1f)) {
                "Motion easing control point value must be between 0 and 1; instead got: $point"
            }
        }
    }

    /**
     * Catches every Throwable from close, Errors included, so a cleanup path never raises a second
     * exception. A null argument does nothing.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
        }
    }

    fun PolymorphicSerializerBase.findDecodingSerializer(
        decoder: ElementDecoder,
        klassName: String?,
    ): KSerializer<*> {
        // No polymorphic subclass can be found in the module, so this always ends in the error
        decoder.serializersModule
        // baseClass comes from the receiver serializer and names the polymorphic base in the
        // error.
        return PolymorphicErrors.throwSubtypeNotRegistered(klassName, baseClass)
    }

    fun PolymorphicSerializerBase.findEncodingSerializer(
        encoder: Encoder,
        value: Any,
    ): KSerializer<*> {
        // No polymorphic subclass can be found in the module, so this always ends in the error
        encoder.serializersModule
        // Falls back to the KClass's string form when simpleName is null, as for anonymous
        // classes.
        val subClass = value::class
        return PolymorphicErrors.throwSubtypeNotRegistered(
            subClass.simpleName ?: "$subClass",
            baseClass
        )
    }

    /**
     * Rebuilds a field type with a new required flag and keeps its shape. The two simple markers
     * collapse to REQUIRED or OPTIONAL; object and array types are copied with their schema or
     * item type. null counts as simple, so mergeFieldType(null, false) returns OPTIONAL. Any other
     * FieldType subclass throws IllegalStateException.
     */
    fun mergeFieldType(
        oldType: FieldType?,
        required: Boolean,
    ): FieldType? {
        val optional = SimpleFieldType.OPTIONAL
        return when {
            oldType == null || oldType == optional || oldType == SimpleFieldType.REQUIRED -> {
                if (required) SimpleFieldType.REQUIRED else optional
            }

            oldType is ObjectFieldType ->
                ObjectFieldType(
                    required,
                    oldType.schema,
                )

            oldType is ArrayFieldType ->
                ArrayFieldType(
                    required,
                    oldType.itemType,
                )

            else -> throw IllegalStateException("Unknown field type")
        }
    }

    /**
     * Collects the packet from ChannelReads.readRemaining and flattens it with toByteArray. The
     * ByteArray is what the Serializable return type carries.
     */
    suspend fun awaitResult(channel: IliiL1LliI1i_2): Serializable {
        return toByteArray(ChannelReads.readRemaining(channel))
    }

    /**
     * Accepts only 0..255. Any set bit above the low eight fails, including the sign bits of a
     * negative value. 200 passes and becomes the byte -56; 256 and -1 throw
     * IllegalArgumentException.
     */
    fun toByteChecked(value: Long): Byte {
        // the value must fit in an unsigned byte
        require((value shr 8) == 0L) { "out of range: $value" }
        return value.toByte()
    }

    fun toByteArray(pkt: BytePacket): ByteArray {
        // Size is the unread part of the current head chunk plus every byte in the chunks after
        // it. Example: head limit 100, position 40 and tailRemaining 500 give 560.
        val remaining = pkt.headLimit - pkt.headPosition
        val size = pkt.tailRemaining + remaining

        // More than Int.MAX_VALUE bytes cannot fit in one array, so this fails before anything is
        // allocated.
        require(size <= Int.MAX_VALUE) { "Unable to convert to a ByteArray: packet is too big" }
        var remainingBytes = size.toInt()

        // Empty packets return ChunkReads.EMPTY_BYTES, not a fresh array.
        if (remainingBytes == 0) return ChunkReads.EMPTY_BYTES

        var writeOffset = 0
        val result = ByteArray(remainingBytes)

        // Asks for a head with at least one readable byte. On null, nothing is copied,
        // remainingBytes stays at size, and the EOF check below throws.
        val first = ChunkReads.prepareReadFirstHead(pkt, 1)
        if (first != null) {
            var buffer: PacketChunk = first
            // a chunk is completed here unless moving to the next chunk failed or ran out
            var release = true
            try {
                while (true) {
                    // Copies the smaller of what is still needed and what this chunk holds, so the
                    // last chunk may be read only in part.
                    val count = minOf(remainingBytes, buffer.writePosition - buffer.readPosition)
                    buffer.readFully(result, writeOffset, count)
                    remainingBytes -= count
                    writeOffset += count
                    if (remainingBytes <= 0) break
                    // While release is false, a throw or a null from prepareReadNextHead leaves
                    // buffer on the old chunk, and the finally block skips completeReadHead for
                    // it.
                    release = false
                    buffer = ChunkReads.prepareReadNextHead(pkt, buffer) ?: break
                    release = true
                }
            } finally {
                if (release) {
                    ChunkReads.completeReadHead(pkt, buffer)
                }
            }
        }

        // The count in the message is the shortfall still missing, not the total size.
        if (remainingBytes > 0) {
            throw EOFException("Premature end of stream: expected $remainingBytes bytes")
        }

        return result
    }

    /**
     * Only for futures that are already done. The check throws IllegalStateException otherwise, so
     * get() does not wait for a result. An interrupt during get is recorded and get is retried.
     * The thread's interrupt flag is restored in finally, whether a value returns or get throws
     * ExecutionException or CancellationException.
     */
    @Throws(ExecutionException::class)
    fun <V> getUninterruptibly(future: ResultFuture<V>): V {
        check(future.isDone) { "Future was expected to be done: $future" }
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Sizes 0 and 1 use the compact immutable forms. Larger lists are copied into a new ArrayList
     * before wrapping, so later changes to original do not show through.
     */
    fun unmodifiableListCopy(original: ArrayList<*>): List<Any?> {
        return when (original.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(original.first())
            else -> Collections.unmodifiableList(ArrayList<Any?>(original))
        }
    }

    /**
     * Same pattern for maps. The LinkedHashMap copy keeps the source's iteration order, and the
     * singleton and copied forms both accept null keys and values.
     */
    fun copyMapImmutable(original: Map<*, *>): Map<Any?, Any?> {
        if (original.isEmpty()) return emptyMap()
        if (original.size == 1) {
            val onlyEntry = original.entries.first()
            return Collections.singletonMap<Any?, Any?>(onlyEntry.key, onlyEntry.value)
        }
        return Collections.unmodifiableMap<Any?, Any?>(LinkedHashMap<Any?, Any?>(original))
    }

    /**
     * Exhaustive over TextWeight without an else, so adding an enum entry breaks compilation here
     * until it is mapped.
     */
    fun toFontWeight(on: TextWeight): FontWeightType {
        return when (on) {
            TextWeight.MEDIUM -> FontWeightType.MEDIUM
            TextWeight.REGULAR -> FontWeightType.REGULAR
            TextWeight.LIGHT -> FontWeightType.LIGHT
            TextWeight.BOLD -> FontWeightType.BOLD
        }
    }

    fun createFunctionArgumentError(
        name: String,
        args: ArrayList<*>,
    ): EvaluableException 
    {
        // Unlike createMethodArgumentError, no receiver is stripped: an empty list means no
        // arguments, and every element appears in the overload message.
        return if (args.isEmpty()) {
            EvaluableException("Function requires non empty argument list.", null)
        } else {
            EvaluableException(
                "Function has no matching overload for given argument types: ${ResultHolder.joinToMessage(
                    args
                )}.",
                null
            )
        }
    }

    /**
     * Returns normally on an exact match, or on a type mismatch that matchesArgumentsWithCast
     * resolves; throws EvaluableException otherwise. Example: expectedCount 2 with a variadic last
     * argument gives "At least 2 argument(s) expected."
     */
    fun EvaluableFunction.validateArguments(args: ArrayList<*>) {
        val result = matchesArguments(args)
        if (result is MatchOk) {
            return
        }
        if (result is ArgumentCountMismatch) {
            val variadic = declaredArgs.lastOrNull()?.isVariadic ?: false
            val prefix = if (variadic) "At least" else "Exactly"
            throw EvaluableException("$prefix ${result.expectedCount} argument(s) expected.", null)
        }
        // Any result other than the three known kinds is treated as an impossible branch.
        if (result !is ArgumentTypeMismatch) {
            throw NoWhenBranchMatchedException()
        }
        // The error reports expected and actual types from the first, uncast attempt, not from the
        // cast retry.
        if (matchesArgumentsWithCast(args) != MatchOk) {
            throw EvaluableException(
                "Invalid argument type: expected ${result.expectedType}, got ${result.actualType}.",
                null
            )
        }
    }

    /**
     * Strings get their own expression subclass; numbers, booleans and every other value use the
     * generic one.
     */
    fun createConstantExpression(value: Any): ConstantExpression {
        return if (value is String) StringConstantExpression(value) else ConstantExpression(value)
    }

    /**
     * Picks the state whose id equals the evaluated default id, else the first state. Returns null
     * only when states is empty. The default expression is evaluated again for each candidate that
     * find compares.
     */
    fun DivStateModel.selectMatchingCase(resolver: ExpressionResolver): DivStateEntry? {
        val defaultCase = defaultStateId
        val cases = states
        
        if (defaultCase != null) {
            cases.find { it.stateId == defaultCase.evaluate(resolver) }?.let { return it }
        }
        
        return cases.firstOrNull()
    }

    fun resolveIntAttr(context: Context, attrRes: Int, fallback: Int): Int {
        val value = ThemeAttributes.resolve(attrRes, context)
        // Returns data only when the resolved type code is 16. A missing attribute or any other
        // type yields fallback.
        return if (value?.type == 16) value.data else fallback
    }

    fun String.isValidUrl(): Boolean {
        // The whole string must match the platform WEB_URL pattern. Rejected URLs are logged under
        // the HttpRequestClient tag before false is returned.
        val matches = Patterns.WEB_URL.matcher(this).matches()
        if (!matches) {
            MolocoLogger.error("HttpRequestClient", "URL is invalid. $this")
        }
        return matches
    }

    fun reportError(reporter: com.moloco.sdk.internal.error.i1iL1ILlll1lL_2, message: String) {
        reporter.i1lLLiILI(message, com.moloco.sdk.internal.error.i1lLLiILI(null))
    }

    /**
     * Runs the request on the IO dispatcher and turns any Exception into false, so callers see
     * only success or failure. CancellationException is an Exception as well, so a cancelled
     * caller also gets false.
     */
    suspend fun sendGetRequest(client: RequestClient, url: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                client.sendGet(url)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Same contract as sendGetRequest; body and options pass to sendPost unchanged.
     */
    suspend fun sendPostRequest(
        client: RequestClient,
        url: String,
        body: ByteArray,
        options: RequestOptions,
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                client.sendPost(url, body, options)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Maps by declaration position, so reordering AnimationInterpolatorType changes which curve
     * each value gets. The last case uses CurveInterpolator's no-argument constructor.
     */
    fun AnimationInterpolatorType.toInterpolator(): Interpolator {
        return when (ordinal) {
            0 -> LinearInterpolator()
            1 -> CurveInterpolator(CurveInterpolator.EASE)
            2 -> CurveInterpolator(CurveInterpolator.EASE_IN)
            3 -> CurveInterpolator(CurveInterpolator.EASE_OUT)
            4 -> CurveInterpolator(CurveInterpolator.EASE_IN_OUT)
            5 -> CurveInterpolator()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Logs one picture_entry_failure event with the picture's uuid, the caller's cause text and
     * the code from getInternetAccessType.
     */
    fun logPictureEntryFailure(colorDetail: JigsawDetail, cause: String) {
        val internetAccess = getInternetAccessType()
        val bundle = Bundle()
        bundle.putString("id", colorDetail.uuid)
        bundle.putString("cause", cause)
        bundle.putInt("internet_access", internetAccess)
        logEvent("picture_entry_failure", bundle)
    }

    /**
     * Classifies the active network and returns an int code rather than the NetworkType.
     * Transports are checked for Wi-Fi, then Ethernet; a network without transport 0 counts as
     * none, and only transport 0 reaches the generation lookup.
     */
    fun getInternetAccessType(): Int {
        // Reads appContext, so it throws UninitializedPropertyAccessException if initScreenMetrics
        // has not run yet.
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkType = if (manager == null) {
            NetworkType.NETWORK_NONE
        } else {
            val activeNetwork = manager.activeNetwork
            val networkCapabilities =
                if (activeNetwork == null) null else manager.getNetworkCapabilities(activeNetwork)
            when {
                networkCapabilities == null -> NetworkType.NETWORK_NONE
                networkCapabilities.hasTransport(1) -> NetworkType.NETWORK_WIFI
                networkCapabilities.hasTransport(3) -> NetworkType.NETWORK_ETH
                !networkCapabilities.hasTransport(0) -> NetworkType.NETWORK_NONE
                else -> {
                    // The cellular generation comes from the older NetworkInfo calls. Missing
                    // type-0 info reports plain mobile; a state other than connected or connecting
                    // reports none.
                    val networkInfo = manager.getNetworkInfo(0)
                    val state = networkInfo?.state
                    val activeNetworkInfo =
                        if (networkInfo == null || state == null) null else manager.activeNetworkInfo
                    when {
                        networkInfo == null -> NetworkType.NETWORK_MOBILE
                        state == null || activeNetworkInfo == null -> NetworkType.NETWORK_NONE
                        state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING ->
                            NetworkType.NETWORK_NONE

                        else -> {
                            val subtypeName = networkInfo.subtypeName
                            // The active network's subtype picks the generation. Unlisted subtypes
                            // fall back on the subtypeName text, so an unknown code named "WCDMA"
                            // still maps to 3G.
                            when (activeNetworkInfo.subtype) {
                                20 -> NetworkType.NETWORK_5G
                                1, 2, 4, 7, 11 -> NetworkType.NETWORK_2G
                                3, 5, 6, 8, 9, 10, 12, 14, 15 -> NetworkType.NETWORK_3G
                                13 -> NetworkType.NETWORK_4G
                                else -> if (subtypeName.equals("TD-SCDMA", ignoreCase = true) ||
                                    subtypeName.equals("WCDMA", ignoreCase = true) ||
                                    subtypeName.equals("CDMA2000", ignoreCase = true)
                                ) {
                                    NetworkType.NETWORK_3G
                                } else {
                                    NetworkType.NETWORK_MOBILE
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the NetworkType ordinal into the logged code, so these numbers depend on the
        // enum's declaration order. Three ordinals share the code 5.
        return when (networkType.ordinal) {
            0 -> 6
            1 -> 4
            2, 6, 7 -> 5
            3 -> 1
            4 -> 2
            5 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Depth-first, post-order walk: each container visits all its children before itself, so the
     * visitor sees leaves first. Pager, recycler, custom wrapper and video views go to their own
     * visitor methods. The branches are tried in order, so a class matching two of them takes the
     * first. Unknown views reach defaultVisit, after their children when they are ViewGroups.
     */
    fun traverseViews(viewFactory: AdLifecycleObserver, view: View) {
        when (view) {
            is DivWrapLayout -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visit(view)
            }

            is DivFrameLayout -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visit(view)
            }

            is DivGridLayout -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visit(view)
            }

            is DivLinearLayout -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visit(view)
            }

            is DivPagerView -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visitPager(view)
            }

            is DivRecyclerView -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visitRecycler(view)
            }

            is DivStateLayout -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visit(view)
            }

            is DivTabsLayout -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visit(view)
            }

            is DivCustomWrapper -> {
                view.children.forEach { child ->
                    traverseViews(viewFactory, child)
                }
                viewFactory.visitCustom(view)
            }

            is DivSeparatorView -> {
                viewFactory.visit(view)
            }

            is DivGifImageView -> {
                viewFactory.visit(view)
            }

            is DivImageView -> {
                viewFactory.visit(view)
            }

            is DivLineHeightTextView -> {
                viewFactory.visit(view)
            }

            is DivPagerIndicatorView -> {
                viewFactory.visit(view)
            }

            is DivSliderView -> {
                viewFactory.visit(view)
            }

            is DivInputView -> {
                viewFactory.visit(view)
            }

            is DivVideoView -> {
                viewFactory.visitVideo(view)
            }

            is DivSelectView -> {
                viewFactory.visit(view)
            }

            else -> {
                if (view is ViewGroup) {
                    view.children.forEach { child ->
                        traverseViews(viewFactory, child)
                    }
                }
                viewFactory.defaultVisit(view)
            }
        }
    }

    /**
     * Sets appContext on every call. Screen measurement runs only while ScreenSize.isInitialized
     * is false, which the first call sets.
     */
    fun initScreenMetrics(context: Context) {
        appContext = context
        if (!ScreenSize.isInitialized) {
            ScreenSize.isInitialized = true
            val size = Point()
            // API 30 and later read the maximum window bounds; older versions read the display's
            // real size. If the display is null, size stays 0,0 and the displayMetrics fallback
            // below fills it.
            if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).maximumWindowMetrics
                size.x = windowMetrics.bounds.width()
                size.y = windowMetrics.bounds.height()
            } else {
                val display =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                display?.getRealSize(size)
            }
            val displayMetrics = context.resources.displayMetrics
            ScreenSize.screenWidth = size.x
            ScreenSize.screenHeight = size.y
            if (ScreenSize.screenWidth <= 0) {
                ScreenSize.screenWidth = displayMetrics.widthPixels
            }
            if (ScreenSize.screenHeight <= 0) {
                ScreenSize.screenHeight = displayMetrics.heightPixels
            }
            ScreenSize.density = displayMetrics.density
            ScreenSize.fontScale = context.resources.configuration.fontScale
            // Reads the platform status-bar height. When that is absent or zero, it is estimated
            // at 25dp rounded: density 3.0 gives 75.5, truncated to 75. The result is stored in
            // ScreenSize.orientation.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            var dimensionPixelOffset: Int
            dimensionPixelOffset = if (identifier > 0) {
                context.resources.getDimensionPixelOffset(identifier)
            } else {
                0
            }
            ScreenSize.orientation =
                if (dimensionPixelOffset > 0) dimensionPixelOffset else (ScreenSize.density * 25.0f + 0.5f).toInt()
            val identifier2 =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (identifier2 > 0) {
                context.resources.getDimensionPixelOffset(identifier2)
            }
            val z: Boolean
            // Computes the diagonal in inches as sqrt((w/xdpi)^2 + (h/ydpi)^2), and 7 or more
            // counts as a tablet. Example: 1600x2560 at 320 dpi is 5 by 8 inches, about 9.4.
            // Larger screenLayout size values count as tablets without measuring.
            if ((context.resources.configuration.screenLayout and 0xf) <= 4) {
                val displayMetrics = context.resources.displayMetrics
                val pow = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble().pow(2.0)
                val pow2 = (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble().pow(2.0)
                z = sqrt(pow2 + pow) >= 7.0
            } else {
                z = true
            }
            ScreenSize.isTablet = z
        }
        // The start time is stamped once, by the first call that finds it unset, apart from the
        // screen guard.
        if (ConfigHolder.appStartTime <= 0L) {
            ConfigHolder.appStartTime = System.currentTimeMillis()
        }
    }

    /**
     * True if this node declares an in, out or change transition, or, for containers and grids, if
     * any descendant does. Container items carry their own resolvers and are checked with those;
     * grid items reuse the caller's resolver. Gallery, pager, tabs and state return false without
     * looking at their children.
     */
    fun DivNode.hasTransitions(resolver: ExpressionResolver): Boolean {
        val base = value()
        if (base.transitionIn() != null || base.transitionOut() != null || base.transitionChange() != null) {
            return true
        }
        return when (this) {
            is ContainerDiv -> DivItemBuilder.buildItems(container, resolver)
                .any { it.div.hasTransitions(it.resolver) }

            is GridDiv -> DivItemBuilder.nonNullItems(grid)
                .any { it.hasTransitions(resolver) }

            is TextDiv -> false
            is ImageDiv -> false
            is GifDiv -> false
            is SeparatorDiv -> false
            is IndicatorDiv -> false
            is StateDiv -> false
            is GalleryDiv -> false
            is PagerDiv -> false
            is TabsDiv -> false
            is CustomDiv -> false
            is SelectDiv -> false
            is SliderDiv -> false
            is VideoDiv -> false
            is InputDiv -> false
            is SwitchDiv -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Gallery, pager, tabs and state count as containers here. Any unlisted DivNode subclass
     * throws NoWhenBranchMatchedException.
     */
    val DivNode.isContainerDivNode: Boolean
        get() = when (this) {
            is TextDiv,
            is ImageDiv,
            is GifDiv,
            is SeparatorDiv,
            is IndicatorDiv,
            is SliderDiv,
            is InputDiv,
            is CustomDiv,
            is SelectDiv,
            is VideoDiv,
            is SwitchDiv -> false

            is ContainerDiv,
            is GridDiv,
            is GalleryDiv,
            is PagerDiv,
            is TabsDiv,
            is StateDiv -> true

            else -> throw NoWhenBranchMatchedException()
        }
    
    /**
     * Gives each concrete node class a lower-case name. An unlisted subclass throws instead of
     * getting a default.
     */
    val DivNode.typeName: String
        get() = when (this) {
            is TextDiv -> "text"
            is ImageDiv -> "image"
            is GifDiv -> "gif"
            is SeparatorDiv -> "separator"
            is IndicatorDiv -> "indicator"
            is SliderDiv -> "slider"
            is InputDiv -> "input"
            is VideoDiv -> "video"
            is ContainerDiv -> "container"
            is GridDiv -> "grid"
            is StateDiv -> "state"
            is GalleryDiv -> "gallery"
            is PagerDiv -> "pager"
            is TabsDiv -> "tabs"
            is CustomDiv -> "custom"
            is SelectDiv -> "select"
            is SwitchDiv -> "switch"
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * True for null or a string of length zero; whitespace-only strings return false.
     */
    fun String?.isNullOrEmpty(): Boolean = this == null || this == ""

    /**
     * Flags, counters and timestamps shared by the whole process. Each is a plain static field to
     * Java with no accessors.
     */
    @JvmField var isInitialized = false
    @JvmField var isFirstLaunch = false
    @JvmField var fontScaleCache = 0L
    @JvmField var networkStatusCode = 0
    @JvmField var isDebugBuild = false
    @JvmField var isStarted = false
    @JvmField var isPaused = false
    @JvmField var isLoaded = false
    @JvmField var isShowing = false
    @JvmField var sessionCount = 0
    @JvmField var currentActivity: ActivityBase? = null
    @JvmField var currentDetail: JigsawDetail? = null
    @JvmField var measurementProperty: zzab? = null
    /**
     * Set by initScreenMetrics. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    @JvmField var lastShowTime = 0L
    @JvmField var lastHideTime = 0L
    @JvmField var lastEnterTime = 0L
    @JvmField var lastExitTime = 0L
    @JvmField var lastStartTime = 0L
    @JvmField var lastStopTime = 0L
    @JvmField var lastResumeTime = 0L
    @JvmField var lastPauseTime = 0L
    @JvmField var lastClickTime = 0L
    @JvmField var lastLoadTime = 0L
    @JvmField var lastSaveTime = 0L
    @JvmField var lastSyncTime = 0L
    @JvmField var lastCheckTime = 0L
    @JvmField var lastUpdateTime = 0L
    @JvmField var lastRefreshTime = 0L
    @JvmField var lastReportTime = 0L
    @JvmField var lastOpenTime = 0L
    // One picture's entry into play, for the load-time events of PuzzleGame.finishLoading
    @JvmField var selectedDetail: JigsawDetail? = null
    @JvmField var loadingGame = false
    @JvmField var downloading = false
    @JvmField var paused = false
    @JvmField var adShowing = false
    @JvmField var isMetricsReady = false
    @JvmField var enterTime = 0L
    @JvmField var readyTime = 0L
    @JvmField var retryDelay = 0L
    @JvmField var loadEndTime = 0L
    @JvmField var sessionStartTime = 0L
    @JvmField var startTimeNanos = 0L
    @JvmField var pauseStartTime = 0L
    @JvmField var pausedDuration = 0L
    @JvmField var downloadStartTime = 0L
    @JvmField var downloadEndTime = 0L
    @JvmField var downloadPausedDuration = 0L
    @JvmField var analysisStartTime = 0L
    @JvmField var analysisEndTime = 0L
    @JvmField var analysisPausedDuration = 0L
    @JvmField var adStartTime = 0L
    @JvmField var adEndTime = 0L

    /**
     * Shows one tab per category, labelled with displayName, else categoryName, else empty text.
     * The highlighted tab follows the pager's currentPage. Tapping a tab animates the pager in a
     * scope tied to this composition, so leaving the composition cancels a running scroll. The
     * empty indicator and divider lambdas draw neither.
     */
    @Composable
    fun TabsRow(
        state: PagerState,
        categoryListProvider: () -> List<CategoryBean>,
    ) {
        // The provider is called again on each recomposition of TabsRow.
        val data = categoryListProvider().map { it.displayName ?: it.categoryName ?: "" }

        val coroutineScope = rememberCoroutineScope()

        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            containerColor = TabColors.containerColor,
            edgePadding = dimensionResource(R.dimen.library_tab_edge_margin),
            indicator = {},
            divider = {},
        ) {
            // Tab index equals list index, so the category list must line up page for page with
            // the pager.
            data.forEachIndexed { tabIndex, tabbarItem ->
                Tab(
                    selected = state.currentPage == tabIndex,
                    onClick = {
                        coroutineScope.launch { state.animateScrollToPage(tabIndex) }
                    },
                    text = { Text(tabbarItem) },
                )
            }
        }
    }


}
