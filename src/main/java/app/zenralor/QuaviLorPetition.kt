/*
 * Holds a total count beside a list of QuaviLor entries.
 */
package app.zenralor

data class QuaviLorPetition(
    val total: Int,
    val data: List<QuaviLor>
)
