/*
 * Flow that wraps each downstream collector in an AdEventTypeMapper and collects upstream into it,
 * so every upstream value reaches the collector through that mapper.
 */
package app.blaze.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    public final Flow upstream;

    public MappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        AdEventTypeMapper adEventTypeMapper = new AdEventTypeMapper(flowCollector);
        Object result = this.upstream.collect(adEventTypeMapper, continuation);
        // The suspended marker is returned unchanged so the caller suspends too. Any other result
        // is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
