/*
 * Pairs FAQ entries with a total that the class never checks against data.size.
 */
package app.stadium.model

data class StadiumFAQSList(
    val total: Int,
    val data: List<StadiumFAQS>
)
