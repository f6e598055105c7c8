/*
 * Pairs a total count with a list of Prediction items.
 */
package prediction.model

data class PredictionsList(
    val total: Int,
    val data: List<Prediction>
)
