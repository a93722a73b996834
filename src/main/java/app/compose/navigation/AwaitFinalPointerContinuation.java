/*
 * Keeps the suspended state of a call to ViewUtils.awaitFinalPointerEvent in result, label and
 * scope; on resume it stores the value, sets the top bit of label and calls that method again with
 * a null scope and this object.
 */
package app.compose.navigation;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.util.ViewUtils;

public final class AwaitFinalPointerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AwaitPointerEventScope scope;

    public AwaitFinalPointerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ViewUtils.INSTANCE.awaitFinalPointerEvent(null, this);
    }
}
