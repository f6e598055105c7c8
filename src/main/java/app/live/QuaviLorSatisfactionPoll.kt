/*
 * Holds a widgetId and a competitions list; data-class equality compares the list element by
 * element.
 */
package app.live

data class QuaviLorSatisfactionPoll(val widgetId: String, val competitions: List<String>)
