// Stand-in for DivKit's div model (renamed copy of com.yandex.div2): the node kinds, the state
// model and the enums the app reads.
package div

import expressions.Expression

/** The properties shared by every div: its child items and its transitions. */
class DivBase(
    val items: List<DivNode?> = emptyList(),
    private val transitionIn: Any? = null,
    private val transitionOut: Any? = null,
    private val transitionChange: Any? = null,
) {
    fun transitionIn() = transitionIn
    fun transitionOut() = transitionOut
    fun transitionChange() = transitionChange
}

abstract class DivNode(private val base: DivBase) {
    fun value() = base
}

class ContainerDiv(val container: DivBase) : DivNode(container)
class GridDiv(val grid: DivBase) : DivNode(grid)
class TextDiv(base: DivBase) : DivNode(base)
class ImageDiv(base: DivBase) : DivNode(base)
class GifDiv(base: DivBase) : DivNode(base)
class SeparatorDiv(base: DivBase) : DivNode(base)
class IndicatorDiv(base: DivBase) : DivNode(base)
class StateDiv(base: DivBase) : DivNode(base)
class GalleryDiv(base: DivBase) : DivNode(base)
class PagerDiv(base: DivBase) : DivNode(base)
class TabsDiv(base: DivBase) : DivNode(base)
class CustomDiv(base: DivBase) : DivNode(base)
class SelectDiv(base: DivBase) : DivNode(base)
class SliderDiv(base: DivBase) : DivNode(base)
class VideoDiv(base: DivBase) : DivNode(base)
class InputDiv(base: DivBase) : DivNode(base)
class SwitchDiv(base: DivBase) : DivNode(base)

/** One entry of an array value. */
class DivEntry(val value: Any?)

class DivStateEntry(val stateId: String)

class DivStateModel(val defaultStateId: Expression?, val states: List<DivStateEntry>)

enum class TextWeight { LIGHT, MEDIUM, REGULAR, BOLD }

enum class AnimationInterpolatorType { LINEAR, EASE, EASE_IN, EASE_OUT, EASE_IN_OUT, SPRING }
