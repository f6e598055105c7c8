/*
 * Pairs an integer id with a send time kept as a Long.
 */
package app.model

data class TicketResend(val id: Int, val sendTime : Long)
