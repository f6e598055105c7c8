/*
 * Immutable question and answer pair, as held in StadiumFAQSList.data.
 */
package app.stadium.model

data class StadiumFAQS(
    val question: String,
    val answer: String
)
