/*
 * Suspend lambda that takes a map from widget id to Date. When the view model's widget id maps to
 * a date in the past, it posts true to that view model. create copies the lambda for each call and
 * stores the map argument in entries, which invokeSuspend reads, and invoke chains create and
 * invokeSuspend, so every invocation runs on a fresh instance.
 */
package app.blaze.internal;

import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExpiryCheckContinuation extends SuspendLambda implements Function2<HashMap<String, Date>, Continuation<? super Unit>, Object> {
    public final StoryWidgetViewModel cache;
    public Object entries;

    public ExpiryCheckContinuation(StoryWidgetViewModel storyWidgetViewModel, Continuation continuation) {
        super(2, continuation);
        this.cache = storyWidgetViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ExpiryCheckContinuation expiryCheckContinuation = new ExpiryCheckContinuation(this.cache, continuation);
        expiryCheckContinuation.entries = obj;
        return expiryCheckContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(HashMap<String, Date> map, Continuation<? super Unit> continuation) {
        return ((ExpiryCheckContinuation) create(map, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Date date = (Date) ((HashMap) this.entries).get(this.cache.getWidgetId());
        // A widget id with no entry does nothing. The check is strictly before now, so a date
        // equal to the current time does not post.
        if (date != null && date.before(new Date())) {
            this.cache.postState(true);
        }
        return Unit.INSTANCE;
    }
}
