/*
 * Sponsor settings for a prediction: an active flag, a string collection and a format.
 */
package prediction.model

data class PredictionsSponsors(
    val active: Boolean,
    val collection: List<String>,
    val format: String
)
