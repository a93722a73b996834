/*
 * Applies text styling for bound text views, checks whether audio can be spatialized, edits disk
 * cache entries, registers broadcast receivers and reads the messaging auto-init setting. The
 * fields offset, values, writeSuccess and owner hold different objects depending on which
 * constructor built the instance. Each method casts them back to the types one particular
 * constructor stored, so a method only works on an instance made by the matching constructor. The
 * companion object holds stateless helpers that turn gradient, shadow and size models into
 * pixel-based values and apply styles straight to a TextView.
 */
package text.style

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import audio.AudioAttributesWrapper
import binding.BindingUtils
import bindings.BindingContext
import center.RadialCenter
import com.facebook.FacebookSdk
import com.facebook.IiiiiI1li_2
import com.facebook.internal.II11I1iI_2
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.internal.ads.I1iIIiL1i
import com.google.android.gms.internal.ads.zzab
import com.google.android.gms.internal.ads.zze
import com.google.android.gms.internal.ads.zzei
import com.google.android.gms.internal.ads.zzxj
import com.google.android.gms.internal.ads.zzxt
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.widget.DivViewWrapper
import com.yandex.div.internal.widget.EllipsizedTextView
import divbinding.BaseBinder
import divbinding.SpannedTextBuilder
import errors.UnexpectedBranchException
import eventbus.EventBus
import events.Subscriber
import expression.ValueResolver
import fileio.IoUtils
import gradient.FixedRadialCenter
import gradient.FixedRadialRadius
import gradient.RadiusKind
import gradient.RelativeRadialCenter
import gradient.RelativeRadialRadius
import image.ImageRequest
import java.io.IOException
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keys.KeysMap
import maxlines.AdaptiveMaxLines
import maxlines.AdaptiveMaxLinesParams
import maxlines.MaxLinesPreDrawListener
import media.TrackFormat
import metadata.UserMetadata
import model.FixedCenterModel
import model.FixedRadiusModel
import model.HorizontalAlignment
import model.LineStyle
import model.RadialGradientCenter
import model.RadialGradientRadius
import model.RelativeCenterModel
import model.RelativeRadiusKind
import model.RelativeRadiusModel
import model.ShadowModel
import model.SizeUnit
import model.TextModel
import model.VerticalAlignment
import okio.FileSystem
import okio.Path
import radius.RadialRadius
import shadow.ShadowParams
import shared.AudioChannels
import shared.TrackerReceiver
import spans.ShaderFactory
import spans.TextSetter
import textlayout.LinearGradientLayoutListener
import textlayout.RadialGradientLayoutListener
import video.FrameRotationQueue
import viewutil.ViewUtils

class TextStyleHelper {
    /**
     * Set by every constructor, directly or through delegation. It holds a Spatializer,
     * ImageRequest, TrackerReceiver, FloatArray, BaseBinder, AtomicMarkableReference of KeysMap,
     * DiskCacheEntry or Subscriber, and each method casts it to the type it expects.
     */
    val offset: Any?
    var values: Any? = null
    /**
     * The meaning depends on the constructor. It is the closed flag for the cache editor, the
     * registered flag for the receivers, the done flag for initialize, the nonzero immersive level
     * for the Spatializer, and whether hyphenation is enabled for text binding.
     */
    var writeSuccess: Boolean = false
    var owner: Any? = null

    /**
     * Keeps the Spatializer in offset for both spatialization checks. Every valueType takes the
     * same assignments. owner and values stay null, so registerStateListener can still register
     * once.
     */
    constructor(runtime: Spatializer, valueType: Int) {
        when (valueType) {
            9 -> {
                this.offset = runtime
                this.writeSuccess = runtime.immersiveAudioLevel != 0
            }
            else -> {
                this.offset = runtime
                this.writeSuccess = runtime.immersiveAudioLevel != 0
            }
        }
    }

    /**
     * Groups one image load outcome: the request, an optional error, a flag and an optional
     * bitmap.
     */
    constructor(request: ImageRequest, error: Exception?, flag: Boolean, bitmap: Bitmap?) {
        this.offset = request
        this.values = error
        this.writeSuccess = flag
        this.owner = bitmap
    }

    /**
     * writeSuccess is still false when this runs, so the receiver is always registered here.
     * Setting the flag to true records that registration happened.
     */
    constructor(view: ProfilePictureView) {
        this.owner = view
        II11I1iI_2.iIiLlilIi()
        this.offset = TrackerReceiver(this, 2)
        val manager: LocalBroadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
        this.values = manager
        if (!writeSuccess) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            manager.registerReceiver(offset as BroadcastReceiver, filter)
            writeSuccess = true
        }
    }

    /**
     * Kind 3 allocates two 16-float buffers, each sized for a 4x4 matrix, plus a
     * FrameRotationQueue. Any other kind, including the 1 passed by the LoginButton constructor,
     * registers a TrackerReceiver for the access-token action.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                this.offset = FloatArray(16)
                this.values = FloatArray(16)
                this.owner = FrameRotationQueue()
            }
            else -> {
                II11I1iI_2.iIiLlilIi()
                val receiver = TrackerReceiver(this, 1)
                this.offset = receiver
                val manager: LocalBroadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
                this.values = manager
                if (!writeSuccess) {
                    val filter = IntentFilter()
                    filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
                    manager.registerReceiver(receiver, filter)
                    writeSuccess = true
                }
            }
        }
    }

    /**
     * Sets up the text binder. owner holds the SpannedTextBuilder used by applyEllipsis and
     * applySpannedText, and writeSuccess is the hyphenation switch read by applyHyphenation.
     */
    constructor(
        baseBinder: BaseBinder,
        typefaceResolver: com.moloco.sdk.internal.publisher.IIiLLLI1IIi11,
        spannedTextBuilder: SpannedTextBuilder,
        hyphenationEnabled: Boolean
    ) {
        this.offset = baseBinder
        this.values = typefaceResolver
        this.owner = spannedTextBuilder
        this.writeSuccess = hyphenationEnabled
    }

    constructor(element: UserMetadata, withHistory: Boolean) {
        this.owner = element
        this.values = AtomicReference<Any?>(null)
        this.writeSuccess = withHistory

        // With history the KeysMap gets 8192, otherwise 1024. It starts unmarked inside the
        // markable reference.
        val keys = KeysMap(if (withHistory) 8192 else 1024)
        this.offset = AtomicMarkableReference<KeysMap>(keys, false)
    }

    constructor(button: LoginButton) : this(1) {
        this.owner = button
    }

    /**
     * Creates the cache editor. The cache is the lock for file and commitEdit, and writeSuccess
     * starts false, meaning the editor is open.
     */
    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        this.owner = cache
        this.offset = entry
        // Holds one written flag per file index, so file accepts only 0 or 1. A larger index
        // throws ArrayIndexOutOfBoundsException.
        this.values = BooleanArray(2)
    }

    constructor(messaging: FirebaseMessaging, subscriber: Subscriber) {
        this.owner = messaging
        this.offset = subscriber
    }

    @Throws(IOException::class)
    fun file(index: Int): Path {
        val cache = owner as DiskCache
        synchronized(cache) {
            if (writeSuccess) {
                throw IllegalStateException("editor is closed")
            }
            (values as BooleanArray)[index] = true
            val file = (offset as DiskCacheEntry).dirtyFiles[index]
            val fileSystem: FileSystem = cache.fileSystem
            val path = file as Path
            // Make sure the file exists before handing it out for writing.
            if (!fileSystem.exists(path)) {
                // Opening and then closing a sink creates a zero-length file. Nothing is written
                // to it.
                IoUtils.closeQuietly(fileSystem.sink(path))
            }
            return path
        }
    }

    /**
     * Works out the channel value before building the format. For example, eac3-joc with zzD of 16
     * becomes 12, iamf with zzD of -1 becomes 6, and any other format passes zzD through to
     * zzei.zzi.
     */
    fun isSpatializationSupported(format: zzab, attributes: zze): Boolean {
        val channelMask: Int = zzei.zzi(
            if (Objects.equals(format.zzo, "audio/eac3-joc") && format.zzD == 16) {
                12
            } else if (Objects.equals(format.zzo, "audio/iamf") && format.zzD == -1) {
                6
            } else {
                format.zzD
            }
        )
        // A zero mask from zzei.zzi means no usable channel layout. The method then answers false
        // without asking the Spatializer.
        if (channelMask == 0) {
            return false
        }
        val builder: AudioFormat.Builder = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(channelMask)
        val sampleRate = format.zzE
        // -1 means the sample rate is unknown, so the builder keeps its default rate.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (offset as Spatializer).canBeSpatialized(attributes.zza().zza, builder.build())
    }

    fun applyGradientShader(
        view: TextView,
        radius: RadialRadius,
        centerX: RadialCenter,
        centerY: RadialCenter,
        colors: List<Int>
    ) {
        // The shader size needs real view dimensions. For example, a height of 100 with paddingTop
        // 10 and paddingBottom 5 gives a shader height of 85, and the width comes from
        // measureTextWidth.
        if (ViewUtils.isLaidOut(view) && !view.isLayoutRequested) {
            val paint: Paint = view.paint
            paint.shader = ViewUtils.createRadialShader(
                radius,
                centerX,
                centerY,
                colors.toIntArray(),
                measureTextWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            // Until the view is laid out, the radial shader is built later by a layout listener,
            // which receives this helper.
            view.addOnLayoutChangeListener(RadialGradientLayoutListener(view, radius, centerX, centerY, colors, this))
        }
    }

    fun applyHyphenation(view: TextView, text: String) {
        val frequency = view.hyphenationFrequency
        val enabled = this.writeSuccess
        var target = 0
        // Turn hyphenation on only when a soft hyphen appears within the first 10 characters.
        if (enabled && TextUtils.indexOf(text, '\u00ad', 0, Math.min(text.length, 10)) > 0) {
            target = 1
        }
        // The setter is called only when the frequency actually changes.
        if (frequency != target) {
            view.hyphenationFrequency = target
        }
    }

    @Synchronized
    fun initialize() {
        if (writeSuccess) {
            return
        }
        values = readAutoInitEnabled()
        if (values == null) {
            val handler = IiiiiI1li_2(21)
            val bus = offset as EventBus
            bus.subscribe(bus.defaultExecutor, handler)
        }
        // Set even when values stayed null, so later calls never read preferences again or
        // subscribe a second time.
        writeSuccess = true
    }

    fun applyEllipsis(view: EllipsizedTextView, context: BindingContext, divText: TextModel) {
        // Without an ellipsis model, the view gets the single default ellipsis character and no
        // span building happens.
        val ellipsis = divText.ellipsis
        if (ellipsis == null) {
            view.ellipsis = "\u2026"
            return
        }
        val text = ellipsis.text.evaluate(context.resolver) as String
        val callback = TextSetter(view, 19)
        val builder = owner as SpannedTextBuilder
        val images = ellipsis.images
        val actions = ellipsis.actions
        // The ellipsis text, ranges, images and actions go through the shared SpannedTextBuilder.
        // The result is delivered to the view through the TextSetter callback of kind 19.
        builder.buildText(context, view, divText, text, ellipsis.ranges, images, actions, callback)
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        initialize()
        val enabled = values as Boolean?
        return enabled ?: (owner as FirebaseMessaging).i1lLLiILI.isDataCollectionDefaultEnabled()
    }

    fun readAutoInitEnabled(): Boolean? {
        // Looks in a fixed order: the explicit auto_init preference wins, then the manifest
        // meta-data flag. It returns null when neither exists or the package lookup fails.
        val app = (owner as FirebaseMessaging).i1lLLiILI
        app.checkNotDeleted()
        val context: Context = app.applicationContext
        val preferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // No manifest setting available; fall through to the default.
        }
        return null
    }

    fun applyGradientStops(view: TextView, angle: Long, colors: List<Int>) {
        // Follows the same path as applyGradientShader but with a linear shader built from the
        // angle. A view that is not yet laid out gets a LinearGradientLayoutListener.
        if (ViewUtils.isLaidOut(view) && !view.isLayoutRequested) {
            val paint: Paint = view.paint
            paint.shader = ShaderFactory.createLinearShader(
                angle,
                colors.toIntArray(),
                measureTextWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            view.addOnLayoutChangeListener(LinearGradientLayoutListener(view, angle, colors, this))
        }
    }

    @Throws(IOException::class)
    fun commitEdit(success: Boolean) {
        val cache = owner as DiskCache
        synchronized(cache) {
            if (writeSuccess) {
                throw IllegalStateException("editor is closed")
            }
            if ((offset as DiskCacheEntry).currentEditor == this) {
                DiskCache.completeEdit(cache, this, success)
            }
            writeSuccess = true
        }
    }

    fun registerStateListener(listener: zzxt, looper: Looper) {
        // Only the first call registers anything. Once owner and values are set, later calls
        // return without adding another listener, and the Handler on the given looper delivers
        // state changes.
        if (owner == null && values == null) {
            owner = I1iIIiL1i(listener)
            val handler = Handler(looper)
            values = handler
            (offset as Spatializer)
                .addOnSpatializerStateChangedListener(zzxj(handler), owner as I1iIIiL1i)
        }
    }

    /**
     * Evaluates the main text with the context's resolver and builds spans from the model's
     * ranges, images and actions. The result goes to the view through a TextSetter of kind 20.
     */
    fun applySpannedText(view: TextView, context: BindingContext, divText: TextModel) {
        val callback = TextSetter(view, 20)
        val builder = owner as SpannedTextBuilder
        val ranges = divText.ranges
        val resolver = context.resolver
        builder.buildText(
            context,
            view,
            divText,
            divText.text.evaluate(resolver) as String,
            ranges,
            divText.images,
            divText.actions,
            callback
        )
    }

    /**
     * Unlike isSpatializationSupported, the mask comes from AudioChannels.channelMaskForCount and
     * there is no zero-mask early return. eac3-joc with 16 channels is still reduced to 12.
     */
    fun isSpatializationSupportedFor(attributes: AudioAttributesWrapper, format: TrackFormat): Boolean {
        val isEac3Joc = "audio/eac3-joc" == format.sampleMimeType
        val channelCount = format.channelCount
        val channels = if (isEac3Joc && channelCount == 16) 12 else channelCount
        val builder: AudioFormat.Builder = AudioFormat.Builder()
            .setEncoding(2)
            .setChannelMask(AudioChannels.channelMaskForCount(channels))
        val sampleRate = format.sampleRate
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (offset as Spatializer)
            .canBeSpatialized(attributes.platformAttributes().audioAttributes as AudioAttributes, builder.build())
    }

    companion object {
        const val DEFAULT_KIND = 0

        @JvmStatic
        fun buildRotationMatrix(matrix: FloatArray, rotation: FloatArray) {
            Matrix.setIdentityM(matrix, 0)
            val z = rotation[10]
            val x = rotation[8]
            val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            val cos = rotation[10] / length
            matrix[0] = cos
            val sin = rotation[8]
            matrix[2] = sin / length
            matrix[8] = -sin / length
            matrix[10] = cos
        }

        @JvmStatic
        fun applyTextColor(view: TextView, color: Int, focusedColor: Int?) {
            // The focused state comes first because a ColorStateList takes the first state set
            // that matches. The empty set matches every state, so it acts as the fallback. A null
            // focusedColor makes both entries the same color.
            val states = arrayOf(intArrayOf(android.R.attr.state_focused), IntArray(0))
            val colors = intArrayOf(focusedColor ?: color, color)
            view.setTextColor(ColorStateList(states, colors))
        }

        @JvmStatic
        fun toRadialRadius(
            radius: RadialGradientRadius,
            metrics: DisplayMetrics,
            resolver: ValueResolver
        ): RadialRadius {
            val result: RadialRadius
            if (radius is FixedRadiusModel) {
                val px = BindingUtils.dpToPx(radius.value.value.evaluate(resolver) as Number, metrics)
                result = FixedRadialRadius(px)
            } else {
                if (radius !is RelativeRadiusModel) {
                    throw UnexpectedBranchException(0)
                }
                val ordinal = (radius.value.kind.evaluate(resolver) as RelativeRadiusKind).ordinal
                val kind: RadiusKind = when (ordinal) {
                    0 -> RadiusKind.NEAREST_CORNER
                    1 -> RadiusKind.FARTHEST_CORNER
                    2 -> RadiusKind.NEAREST_SIDE
                    3 -> RadiusKind.FARTHEST_SIDE
                    else -> throw UnexpectedBranchException(0)
                }
                result = RelativeRadialRadius(kind)
            }
            return result
        }

        @JvmStatic
        fun toRadialCenter(
            center: RadialGradientCenter,
            metrics: DisplayMetrics,
            resolver: ValueResolver
        ): RadialCenter {
            val result: RadialCenter
            if (center is FixedCenterModel) {
                result = FixedRadialCenter(
                    BindingUtils.dpToPx(center.value.value.evaluate(resolver) as Number, metrics)
                )
            } else {
                if (center !is RelativeCenterModel) {
                    throw UnexpectedBranchException(0)
                }
                result = RelativeRadialCenter(
                    (center.value.ratio.evaluate(resolver) as Number).toDouble().toFloat()
                )
            }
            return result
        }

        @JvmStatic
        fun toShadowParams(
            shadow: ShadowModel,
            resolver: ValueResolver,
            metrics: DisplayMetrics,
            baseColor: Int
        ): ShadowParams {
            val radius = BindingUtils.dpToPx(shadow.blur.evaluate(resolver) as Number, metrics)
            val offset = shadow.offset
            val offsetX = BindingUtils.dimensionToPx(offset.x, metrics, resolver)
            val offsetY = BindingUtils.dimensionToPx(offset.y, metrics, resolver)
            val paint = Paint()
            paint.color = (shadow.color.evaluate(resolver) as Number).toInt()
            // Scale the shadow alpha by the alpha channel of the base color.
            paint.alpha = ((shadow.alpha.evaluate(resolver) as Number).toDouble() * (baseColor ushr 24)).toInt()
            val color = paint.color
            return ShadowParams(color, offsetX, offsetY, radius)
        }

        @JvmStatic
        fun applyUnderline(view: TextView, lineStyle: LineStyle) {
            when (lineStyle) {
                LineStyle.SINGLE -> view.paintFlags = view.paintFlags or 8
                LineStyle.NONE -> view.paintFlags = view.paintFlags and 8.inv()
                else -> {}
            }
        }

        @JvmStatic
        fun applyFontSize(view: TextView, fontSize: Long, unit: SizeUnit, letterSpacing: Double) {
            // Clamp the long value into the int range.
            val high = fontSize shr 31
            // A shift of 31 gives 0 or -1 only when the value fits in an Int. For example,
            // 3,000,000,000 shifted gives 1, so the size becomes Int.MAX_VALUE. Letter spacing is
            // then computed from the clamped size.
            val size: Int = if (high != 0L && high != -1L) {
                if (fontSize > 0L) Int.MAX_VALUE else Int.MIN_VALUE
            } else {
                fontSize.toInt()
            }
            BindingUtils.setFontSize(view, size, unit)
            BindingUtils.setLetterSpacing(view, letterSpacing, size)
        }

        @JvmStatic
        fun measureTextWidth(helper: TextStyleHelper, view: TextView): Int {
            return Math.min(
                view.width - view.paddingRight - view.paddingLeft,
                view.paint.measureText(view.text.toString()).toInt()
            )
        }

        @JvmStatic
        fun applyTextShadow(view: TextView, shadow: ShadowParams?) {
            var group: ViewGroup? = null
            if (shadow == null) {
                val parent: ViewParent? = view.parent
                if (parent is DivViewWrapper) {
                    group = parent
                }
                if (group != null) {
                    group.setClipChildren(true)
                    group.setClipToPadding(true)
                }
                view.clipToOutline = true
                view.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
            } else {
                val parent: ViewParent? = view.parent
                if (parent is DivViewWrapper) {
                    group = parent
                }
                if (group != null) {
                    group.setClipChildren(false)
                    group.setClipToPadding(false)
                }
                view.clipToOutline = false
                val offsetY = shadow.offsetY
                val color = shadow.color
                view.setShadowLayer(shadow.radius, shadow.offsetX, offsetY, color)
            }
        }

        @JvmStatic
        fun applyStrikeThrough(view: TextView, lineStyle: LineStyle) {
            when (lineStyle) {
                LineStyle.SINGLE -> view.paintFlags = view.paintFlags or 0x10
                LineStyle.NONE -> view.paintFlags = view.paintFlags and 0x10.inv()
                else -> {}
            }
        }

        @JvmStatic
        fun applyTextAlignment(view: TextView, horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
            view.gravity = BindingUtils.gravityOf(horizontal, vertical)
            val alignment = when (horizontal) {
                HorizontalAlignment.CENTER -> 4
                HorizontalAlignment.RIGHT, HorizontalAlignment.END -> 6
                else -> 5
            }
            view.textAlignment = alignment
        }

        @JvmStatic
        fun applyMaxLines(view: DivLineHeightTextView, maxLines: Long?, minHiddenLines: Long?) {
            val current = view.adaptiveMaxLines
            if (current != null) {
                val attachListener = current.attachListener
                if (attachListener != null) {
                    current.textView.removeOnAttachStateChangeListener(attachListener)
                }
                current.attachListener = null
                current.removePreDrawListener()
            }
            var hiddenLines = Int.MIN_VALUE
            var lines = Int.MAX_VALUE
            if (maxLines != null && minHiddenLines != null) {
                val adaptive = AdaptiveMaxLines(view)
                val maxValue: Long = maxLines
                val maxHigh = maxValue shr 31
                val max = if (maxHigh != 0L && maxHigh != -1L) {
                    if (maxValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    maxValue.toInt()
                }
                val hiddenValue: Long = minHiddenLines
                val hiddenHigh = hiddenValue shr 31
                // A minHiddenLines below the Int range stays at Int.MIN_VALUE, and one above it
                // becomes Int.MAX_VALUE.
                if (hiddenHigh != 0L && hiddenHigh != -1L) {
                    if (hiddenValue > 0L) {
                        hiddenLines = Int.MAX_VALUE
                    }
                } else {
                    hiddenLines = hiddenValue.toInt()
                }
                val params = AdaptiveMaxLinesParams(max, hiddenLines)
                // Listeners are installed only when the params differ from the helper's current
                // params.
                if (adaptive.params != params) {
                    adaptive.params = params
                    // The pre-draw listener is added right away only for an attached view. The
                    // attach listener is there so the helper can react when the view is attached
                    // later.
                    if (view.isAttachedToWindow && adaptive.preDrawListener == null) {
                        val listener = MaxLinesPreDrawListener(adaptive, 0)
                        val observer: ViewTreeObserver = view.viewTreeObserver
                        observer.addOnPreDrawListener(listener)
                        adaptive.preDrawListener = listener
                    }
                    if (adaptive.attachListener == null) {
                        val attachListener = com.google.android.material.textfield.IIiLLLI1IIi11(adaptive, 2)
                        view.addOnAttachStateChangeListener(attachListener)
                        adaptive.attachListener = attachListener
                    }
                }
                view.adaptiveMaxLines = adaptive
            } else {
                if (maxLines != null) {
                    val value: Long = maxLines
                    val high = value shr 31
                    lines = if (high != 0L && high != -1L) {
                        // A maxLines value below the Int range falls back to hiddenLines, which
                        // here is still Int.MIN_VALUE.
                        if (value > 0L) Int.MAX_VALUE else hiddenLines
                    } else {
                        value.toInt()
                    }
                }
                view.maxLines = lines
            }
        }
    }
}
