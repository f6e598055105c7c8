/*
 * Holds one prediction with its optional game, reward and sponsor, plus texts for incentives and
 * unregistered users; state and both scores are var, so they can change after construction.
 */
package prediction.model

import app.carousel.matches.GamesItem

data class Prediction(
    val id: String,
    val prediction: String,
    val restrictedToRegisteredUsers: Boolean,
    val termsAndConditions: String,
    val game: GamesItem?,
    val reward: Reward?,
    var state: PredictionStatus,
    var homeScore: Int?,
    var awayScore: Int?,
    val sponsor: PredictionsSponsors?,
    val incentiveTitle: String,
    val incentiveSubtitle: String,
    val unregisteredTitle: String,
    val unregisteredSubtitle: String,
)
