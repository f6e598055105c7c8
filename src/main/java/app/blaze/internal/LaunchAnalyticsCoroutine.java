/*
 * Suspend lambda, taking a Long timestamp, that starts background analytics work. Each run builds
 * a scope on the IO dispatcher, names it after AnalyticsDaoHolder's simple class name and attaches
 * ScopeExceptionHandler. It then launches ParallelJobsRunner in that scope with the timestamp.
 */
package app.blaze.internal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LaunchAnalyticsCoroutine extends SuspendLambda implements Function2<Long, Continuation<? super Unit>, Object> {
    /**
     * Set only by create from the boxed argument, then read once by invokeSuspend.
     */
    public /* synthetic */ long timestamp;

    public LaunchAnalyticsCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @NotNull
    public final Continuation create(@Nullable Object object, @NotNull Continuation<?> continuation) {
        LaunchAnalyticsCoroutine launch = new LaunchAnalyticsCoroutine(continuation);
        // The argument must be a Number: a null throws NullPointerException, and any other type
        // throws ClassCastException.
        launch.timestamp = ((Number)object).longValue();
        return launch;
    }

    @Nullable
    @Override
    public final Object invoke(Long value, Continuation<? super Unit> continuation) {
        return ((LaunchAnalyticsCoroutine)this.create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns the launched Job rather than Unit. The context handed to CoroutineScope holds no
     * Job, so a new root job is made. The work is therefore not a child of this coroutine, and
     * cancelling the caller leaves ParallelJobsRunner running.
     */
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        long timestamp = this.timestamp;
        AbstractCoroutineContextElement dispatcher = Dispatchers.getIO();
        AnalyticsTrackDao analyticsTrackDao = AnalyticsDaoHolder.analyticsTrackDao;
        String string = AnalyticsDaoHolder.class.getSimpleName();
        CoroutineContext context = dispatcher.plus(new CoroutineName(string));
        // The exception-handler key is handed to ScopeExceptionHandler for its place in the
        // scope's context.
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        // Each call builds a new scope from Dispatchers.getIO() with ScopeExceptionHandler attached, and
        // passes the timestamp on to ParallelJobsRunner.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context.plus(new ScopeExceptionHandler(key))),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParallelJobsRunner(timestamp, null));
    }
}
