/*
 * Runs as a two-argument suspend lambda that, given a CoroutineScope, starts three sibling
 * coroutines and then finishes at once. The constructor only captures the animatables, the two
 * MutableStates, the float range, the finish callback and the AnimationConfig. create makes a
 * fresh copy bound to a scope, and invoke runs that copy's invokeSuspend. Two children run
 * FadeInAnimationKt.fadeInAnimation on the offset and scale animatables. The third hands every
 * captured value, offsetAnimatable included, to AnimationSequenceCoroutineKt.animationSequence, so
 * offsetAnimatable is used by two running children.
 */
package app.jigsaw.ui2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.library.widget.AnimationConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimationLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor leaves this null and only create sets it; invokeSuspend casts it to
     * CoroutineScope, so it must run on an instance that came from create or invoke.
     */
    public Object scope;
    public final Animatable offsetAnimatable;
    public final Animatable scaleAnimatable;
    public final Animatable alphaAnimatable;
    public final MutableState expandedState;
    public final float startValue;
    public final float endValue;
    public final Animatable tertiaryAnimatable;
    public final Function0 onFinished;
    public final MutableState flagState;
    public final Animatable secondaryAnimatable;
    public final AnimationConfig config;

    public AnimationLaunchCoroutine(
            Animatable offsetAnimatable,
            Animatable scaleAnimatable,
            Animatable alphaAnimatable,
            MutableState expandedState,
            float startValue,
            float endValue,
            Animatable tertiaryAnimatable,
            Function0 onFinished,
            MutableState flagState,
            Animatable secondaryAnimatable,
            AnimationConfig animationConfig,
            Continuation continuation
    ) {
        // Arity 2 matches Function2: the scope argument and the continuation.
        super(2, continuation);
        this.offsetAnimatable = offsetAnimatable;
        this.scaleAnimatable = scaleAnimatable;
        this.alphaAnimatable = alphaAnimatable;
        this.expandedState = expandedState;
        this.startValue = startValue;
        this.endValue = endValue;
        this.tertiaryAnimatable = tertiaryAnimatable;
        this.onFinished = onFinished;
        this.flagState = flagState;
        this.secondaryAnimatable = secondaryAnimatable;
        this.config = animationConfig;
    }

    /**
     * Each call builds a new instance with the same captured values and the given continuation, so
     * one lambda object can be started many times without two runs sharing the scope field.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        Animatable secondary = this.secondaryAnimatable;
        AnimationConfig animationConfig = this.config;
        Animatable alpha = this.alphaAnimatable;
        MutableState expanded = this.expandedState;
        Function0 finished = this.onFinished;
        MutableState flag = this.flagState;
        AnimationLaunchCoroutine coroutine = new AnimationLaunchCoroutine(
                this.offsetAnimatable,
                this.scaleAnimatable,
                alpha,
                expanded,
                this.startValue,
                this.endValue,
                this.tertiaryAnimatable,
                finished,
                flag,
                secondary,
                animationConfig,
                continuation
        );
        coroutine.scope = scope;
        return coroutine;
    }

    /**
     * The scope argument is cast to CoroutineScope before create, so any other argument type
     * throws ClassCastException here; the body then starts with Unit as its resume value.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        AnimationLaunchCoroutine coroutine =
                (AnimationLaunchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 调用OffsetAnimation和FadeInAnimation
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure; on this first and only resume it is Unit, so it
        // passes.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;

        // None of the three jobs is joined or awaited, so this method never suspends and returns
        // Unit right after the launches; the children keep running as part of scope.
        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (s, c) -> FadeInAnimationKt.fadeInAnimation(this.offsetAnimatable, (Continuation) c)
        );

        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (s, c) -> FadeInAnimationKt.fadeInAnimation(this.scaleAnimatable, (Continuation) c)
        );

        // animationSequence receives the lambda's own receiver s, the scope of this third child,
        // not the outer scope, so any work it launches belongs to this child.
        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (s, c) -> AnimationSequenceCoroutineKt.animationSequence(
                        (CoroutineScope) s,
                        this.alphaAnimatable,
                        this.expandedState,
                        this.startValue,
                        this.endValue,
                        this.offsetAnimatable,
                        this.tertiaryAnimatable,
                        this.onFinished,
                        this.flagState,
                        this.secondaryAnimatable,
                        this.config,
                        (Continuation) c
                )
        );
        return Unit.INSTANCE;
    }
}
