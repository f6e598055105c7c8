/*
 * A MomentsMarker data class that holds one interval value and is compared by value.
 */
package app.blaze.internal

internal data class EveryXPages(val interval: Int) : MomentsMarker
