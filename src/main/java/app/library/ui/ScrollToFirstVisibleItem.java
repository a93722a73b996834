/*
 * Coroutine body that records which grid item counts as the first visible one into a
 * MutableIntState. It does nothing while a scroll is in progress or when no items are visible.
 * Otherwise it takes the first visible item, but may switch to the visible item at position index,
 * and it gives up if that position does not exist.
 */
package app.library.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ScrollToFirstVisibleItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState firstIndex;
    public final LazyGridState gridState;
    public final int index;

    /**
     * Here index is a position within the visible items list, not an absolute item index; the
     * value stored is always an absolute index taken from getIndex.
     */
    public ScrollToFirstVisibleItem(LazyGridState lazyGridState, int i, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.gridState = lazyGridState;
        this.index = i;
        this.firstIndex = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToFirstVisibleItem(this.gridState, this.index, this.firstIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToFirstVisibleItem) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Skipping mid-scroll leaves firstIndex unchanged until a run happens after scrolling has
        // stopped.
        if (!this.gridState.scrollableState.isScrollInProgress()) {
            LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.firstOrNull(this.gridState.getLayoutInfo().getVisibleItemsInfo());
            if (lazyGridItemInfo == null) {
                return Unit.INSTANCE;
            }
            // If the first item is scrolled out by more than a fifth of its height, use the item at the given position instead
            if (((int) (lazyGridItemInfo.IIILLlIi1IilI() & 4294967295L)) < (-((int) (lazyGridItemInfo.i1lLLiILI() & 4294967295L))) / 5) {
                // Both packed longs are masked to their low 32 bits before they are compared.
                // Example: if the second value is 200, the threshold is -200 / 5 = -40, so a first
                // value of -50 reaches this line and -30 does not.
                lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.getOrNull(this.gridState.getLayoutInfo().getVisibleItemsInfo(), this.index);
                if (lazyGridItemInfo == null) {
                    return Unit.INSTANCE;
                }
            }
            this.firstIndex.setIntValue(lazyGridItemInfo.getIndex());
        }
        return Unit.INSTANCE;
    }
}
