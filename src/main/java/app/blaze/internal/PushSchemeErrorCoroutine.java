/*
 * Two-argument suspend lambda that reports a malformed push notification body. Invoking it builds
 * a fresh instance holding only the callback and drops the scope argument. It then runs
 * invokeSuspend, which hands the callback an Error with domain PUSH, cause
 * INVALID_NOTIFICATION_BODY_SCHEME and null in the message position.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.results.BlazeResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushSchemeErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ Function1<? super BlazeResult, Unit> callback;

    public PushSchemeErrorCoroutine(Function1<? super BlazeResult, Unit> function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return new PushSchemeErrorCoroutine(this.callback, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PushSchemeErrorCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback runs. Otherwise the callback runs
        // once and Unit is returned with no suspension.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new BlazeResult.Error(ErrorDomain.PUSH, ErrorCause.INVALID_NOTIFICATION_BODY_SCHEME, null, null, 12, null));
        return Unit.INSTANCE;
    }
}
