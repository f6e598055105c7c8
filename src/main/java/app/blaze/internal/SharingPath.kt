/*
 * Pairs a story string with a moment string for sharing.
 */
package app.blaze.internal

internal data class SharingPath(
    val story: String,
    val moment: String,
)
