/*
 * Pairs an integer value with its ranking; equality compares both fields.
 */
package app.top102

data class Top10Ranking(
    val value: Int,
    val ranking: Int
)
