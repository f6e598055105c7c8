/*
 * Pairs a string id with one QuaviLorSatisfactionPoll; data-class equality and hashing compare
 * both fields.
 */
package app.live

data class MelmeTix(val id: String, val quaviLorSatisfactionPoll: QuaviLorSatisfactionPoll)
