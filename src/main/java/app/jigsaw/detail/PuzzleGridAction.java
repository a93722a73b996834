/*
 * Packages one of three zero-argument actions chosen by kind. Kinds 0 and 1 send a TryUseTips
 * intent to a PuzzleGame: kind 0 first reduces value to value / 9, and kind 1 passes value
 * unchanged. Any other kind reads a ListItemState's lazy grid and answers whether it has scrolled
 * near its end, using value as a threshold in items.
 */
package app.jigsaw.detail;

import app.ui.action.TryUseTips;

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.grid.ListItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PuzzleGridAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final int value;

    /**
     * Generic constructor. The owner must match the kind: a PuzzleGame for 0 or 1 and a
     * ListItemState otherwise, or the cast in invoke throws ClassCastException.
     */
    public PuzzleGridAction(Object owner, int value, int n) {
        this.kind = n;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Shorthand for kind 0.
     */
    public PuzzleGridAction(int value, PuzzleGame owner) {
        this.kind = 0;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object immediateResult;
        switch (this.kind) {
            case 0: {
                // This is integer division, so values 0 to 8 give 0 and, for example, 20 gives 2.
                final int i1 = this.value / 9;
                TryUseTips intent = new TryUseTips(i1, true);
                final PuzzleGame viewModel = (PuzzleGame) this.owner;
                viewModel.handleIntent(intent);
                immediateResult = Unit.INSTANCE;
                break;
            }
            case 1: {
                TryUseTips intent = new TryUseTips(this.value, true);
                final PuzzleGame viewModel = (PuzzleGame) this.owner;
                viewModel.handleIntent(intent);
                immediateResult = Unit.INSTANCE;
                break;
            }
            default: {
                // True when the grid has scrolled close enough to its last item
                final LazyGridState gridState = ((ListItemState) this.owner).getGridState();
                LazyGridLayoutInfo layoutInfo = gridState.getLayoutInfo();
                final int totalItemsCount = layoutInfo.getTotalItemsCount();
                // Example: 100 items, 12 visible and value 5 give 83, so the result becomes true
                // once the first visible index passes 83. An empty grid yields false through the
                // totalItemsCount guard.
                final int remainingItems = totalItemsCount - layoutInfo.getVisibleItemsInfo().size() - this.value;
                immediateResult = (totalItemsCount > 0 && remainingItems < gridState.getFirstVisibleItemIndex()) ? Boolean.TRUE : Boolean.FALSE;
                break;
            }
        }
        return immediateResult;
    }

}
