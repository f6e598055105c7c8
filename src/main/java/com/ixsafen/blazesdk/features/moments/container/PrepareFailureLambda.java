/*
 * Coroutine body that reports a failed content preparation. invoke builds a fresh copy through
 * create for the given scope and continuation, then runs invokeSuspend once. invokeSuspend hands
 * the callback a BlazeResult.Error tagged with the container entry point, the
 * content-preparation-failed code and the stored message. There is no suspension point, so it
 * finishes in one step and returns Unit.
 */
package com.ixsafen.blazesdk.features.moments.container;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.blaze.internal.EntryPoint;
import internal.ErrorCode;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Delivers a failed preparation result with the given message to the callback.
public final class PrepareFailureLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {

    public final Function1 callback;

    public final String message;

    public PrepareFailureLambda(String message, Continuation continuation, Function1 callback) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run keeps the callback and message but binds the new continuation.
        return new PrepareFailureLambda(this.message, continuation, this.callback);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((PrepareFailureLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the callback is not called after an
        // exception.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new BlazeResult.Error(EntryPoint.CONTAINER, ErrorCode.CONTENT_PREPARATION_FAILED, this.message, null, 8, null));
        return Unit.INSTANCE;
    }
}
