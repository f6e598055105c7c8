/*
 * Immutable insertion policy that carries only an interval count.
 */
package app.blaze.internal

data class EveryXMoments(
    val interval: Int,
) : InsertionPolicy
