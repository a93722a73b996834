package app.layout

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/** The splash logo's constraints: centred in the layout. */
object AdLifecycleObserver : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.centerTo(scope.parent)
}

/** The splash retry button's constraints: centred across, [margin] above the bottom. */
class DividerKt(private val margin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerHorizontallyTo(parent)
        bottom.linkTo(parent.bottom, margin)
    }
}

/** The splash loading box's constraints: the same, [margin] dp above the bottom. */
class SizeConstraintBlock(private val margin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = DividerKt(Dp(margin))(scope)
}
