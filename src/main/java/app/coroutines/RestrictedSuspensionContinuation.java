/*
 * Continuation base whose constructor rejects any non-null completion with a context other than
 * the empty coroutine context; its own context is always that empty context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Base for continuations with restricted suspension; the completion must run in an empty context.
 */
public abstract class RestrictedSuspensionContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public RestrictedSuspensionContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        // A null completion skips this check; the superclass constructor has already run, so a
        // rejected instance never finishes construction.
        if (completion != null && completion.getContext() != kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
