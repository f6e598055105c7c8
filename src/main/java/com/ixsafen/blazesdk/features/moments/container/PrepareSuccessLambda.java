/*
 * Coroutine body that reports a successful preparation. invoke creates a new copy bound to the
 * given continuation and runs invokeSuspend at once, which passes the callback a
 * BlazeResult.Success wrapping Unit. It has no suspension point, so it completes in a single step.
 */
package com.ixsafen.blazesdk.features.moments.container;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Delivers a successful preparation result to the callback.
public final class PrepareSuccessLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {

    public final Function1 callback;

    public PrepareSuccessLambda(Function1 callback, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareSuccessLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((PrepareSuccessLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback runs.
        ResultKt.throwOnFailure(obj);
        // The same Unit is both the success payload and the coroutine's return value.
        Unit unit = Unit.INSTANCE;
        this.callback.invoke(new BlazeResult.Success(unit));
        return unit;
    }
}
