/*
 * Wraps a click callback in a function object forwarding each event to it.
 */
package app.nextevents

import events2.NextEvent

class EventClickForwarderD(private val onEventClick: (NextEvent) -> Unit) :
    (NextEvent) -> Unit {
    override fun invoke(event: NextEvent) {
        onEventClick(event)
    }

}
