/*
 * Flow wrapper that, on every collect, sends upstream values through a new EmitFilter built from
 * the downstream collector and the config view model.
 */
package app.blaze.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TimeoutFlow implements Flow {
    public final Flow upstream;
    public final PlayerStyleViewModel config;

    public TimeoutFlow(Flow upstream, PlayerStyleViewModel config) {
        this.upstream = upstream;
        this.config = config;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        EmitFilter filter = new EmitFilter(collector, config);
        Object result = upstream.collect(filter, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller waits to be resumed; any other upstream
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
