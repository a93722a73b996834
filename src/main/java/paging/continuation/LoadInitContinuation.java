/*
 * Continuation record for a suspended load call. invokeSuspend stores the resumed value, flags the
 * label and calls loadState.load again with this object, so the load can pick up from its saved
 * label.
 */
package paging.continuation;

import app.coroutines.CoroutineBase;

public final class LoadInitContinuation extends CoroutineBase {
    public Object result;
    public int label;
    public PagingLoader state;
    public collect.Collector collector;

    public LoadInitContinuation(PagingLoader loadMoreState, CoroutineBase completion) {
        super(completion);
        this.loadState = loadMoreState;
    }

    public final PagingLoader loadState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.loadState.load(null, this);
    }
}
