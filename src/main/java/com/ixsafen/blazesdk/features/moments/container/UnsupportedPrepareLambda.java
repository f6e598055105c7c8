/*
 * Single-step suspend function that reports an error when preparing is not allowed for a data
 * source type. Unlike the scope-taking lambdas, it takes only a continuation. invoke clones itself
 * through create and runs invokeSuspend, which sends the callback a BlazeResult.Error with the
 * container entry point, the illegal-prepare code and a message naming the data source type.
 */
package com.ixsafen.blazesdk.features.moments.container;

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType;
import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.blaze.internal.EntryPoint;
import internal.ErrorCode;

// Reports that preparing is not available for the given data source type.
public final class UnsupportedPrepareLambda extends SuspendLambda implements Function1<Continuation, Object> {

    public final Function1 callback;

    public final BlazeDataSourceType dataSourceType;

    public UnsupportedPrepareLambda(Function1 callback, BlazeDataSourceType dataSourceType, Continuation continuation) {
        // Arity 1: the only parameter is the continuation.
        super(1, continuation);
        this.callback = callback;
        this.dataSourceType = dataSourceType;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UnsupportedPrepareLambda(this.callback, this.dataSourceType, continuation);
    }

    @Override
    public final Object invoke(Continuation continuation) {
        return ((UnsupportedPrepareLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so no error result is sent in that case.
        ResultKt.throwOnFailure(obj);
        // The type is inserted through its string form, and the message tells the caller to play
        // the content directly.
        this.callback.invoke(new BlazeResult.Error(EntryPoint.CONTAINER, ErrorCode.ILLEGAL_PREPARE_ON_DATA_SOURCE_TYPE, "Preparing is not supported when using " + this.dataSourceType + ". You need to proceed to play the content directly.", null, 8, null));
        return Unit.INSTANCE;
    }
}
