/*
 * Wraps a click callback in a function object that forwards each event.
 */
package app.nextevents

import events2.NextEvent

class EventClickForwarderB(private val onEventClick: (NextEvent) -> Unit) :
    (NextEvent) -> Unit {
    override fun invoke(event: NextEvent) {
        onEventClick(event)
    }
}
