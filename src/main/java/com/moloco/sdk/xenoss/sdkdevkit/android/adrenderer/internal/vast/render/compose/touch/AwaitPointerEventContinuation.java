/*
 * Holds the suspended state of a coroutine that awaits pointer events: a label, the value it was
 * resumed with, and a pointer scope. On resumption it calls back into the static suspend function
 * with itself as the continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch;

import II1llILiIl.iLIIL1IiL1i;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public final class AwaitPointerEventContinuation extends I11ilLLL.IIILLlIi1IilI_2 {
    public int label;
    public Object result;
    public AwaitPointerEventScope scope;

    public AwaitPointerEventContinuation(iL1iIiLLlL.IlLL11iiiIlLL_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before re-entry, the resumed value is stored and the high bit of label is set. The scope
        // argument passed is null, so the scope field is the only place here that holds one.
        this.label |= Integer.MIN_VALUE;
        return iLIIL1IiL1i.IlLL11iiiIlLL((AwaitPointerEventScope) null, this);
    }
}
