// Stand-in for Jetpack Compose foundation.interaction: interaction types.
package androidx.compose.foundation.interaction

interface Interaction

interface PressInteraction : Interaction {
    /** A press at the packed position [pressPosition]. */
    class Press(@JvmField val pressPosition: Long) : PressInteraction
    class Release(val press: Press) : PressInteraction
    class Cancel(val press: Press) : PressInteraction
}

interface MutableInteractionSource
