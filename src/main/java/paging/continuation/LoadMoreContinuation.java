/*
 * Resumption record for DetailSection.loadMore. invokeSuspend saves the incoming value, flags the
 * label and passes this continuation back into loadMore so the call can resume.
 */
package paging.continuation;

import app.coroutines.CoroutineBase;
import app.pages.DetailSection;

public final class LoadMoreContinuation extends CoroutineBase {
    public int label;
    public PagingLoader state;
    public Object result;

    public LoadMoreContinuation(continuation.Continuation2 completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return DetailSection.loadMore(null, this);
    }

}
