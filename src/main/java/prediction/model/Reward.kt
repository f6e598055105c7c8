/*
 * Reward attached to a prediction, with incentive and success texts and an image.
 */
package prediction.model

import app.football.model.Image

data class Reward(
    val id: String,
    val name: String,
    val incentiveTitle: String,
    val incentiveSubtitle: String,
    val successTitle: String,
    val successSubtitle: String,
    val image: Image,
)
