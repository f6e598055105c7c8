package app.module

import events2.NextEvent

/**
 * No-op lambda for event parameters.
 */
object NoOpEventConsumer : (NextEvent) -> Unit {
    override fun invoke(it: NextEvent) {}
}
