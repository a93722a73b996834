/*
 * Adapts one mutable float state to a single-argument callback. Cases 0 and 3, and any unmatched
 * index, read the state into a GraphicsLayerScope as a rotation or a scale. Cases 1, 2 and 4 write
 * the incoming Float into the state.
 */
package app.jigsaw.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Shared callback for several graphics layer blocks and float setters; [caseIndex] picks the behaviour.
 */
class GraphicsLayerAction(
	val state: MutableFloatState,
	val caseIndex: Int,
) : (Any?) -> Any {
	override fun invoke(value: Any?): Any {
		// Each branch casts value, so an argument of the wrong kind for the index throws
		// ClassCastException.
		when (caseIndex) {
			0 -> {
				(value as GraphicsLayerScope).apply {
					rotationZ = state.floatValue
				}
			}

			1 -> {
				state.floatValue = value as Float
			}

			2 -> {
				state.floatValue = value as Float
			}

			3 -> {
				(value as GraphicsLayerScope).apply {
					// Both axes read the same state, so the scale is uniform.
					scaleX = state.floatValue
					scaleY = state.floatValue
				}
			}

			4 -> {
				state.floatValue = value as Float
			}

			else -> {
				(value as GraphicsLayerScope).apply {
					rotationZ = state.floatValue
				}
			}
		}
		return Unit
	}
}
