/*
 * Maps prediction DTOs onto Prediction models. Missing strings become empty text and a missing
 * reward image becomes the sample image, while game, reward and sponsor stay null when absent. The
 * status is chosen in this order: a reported result, then a known score, then the game time, and
 * last a 24-hour window after kickoff. toPredictionsList applies toPrediction to each non-null
 * entry of the list.
 */
package app.mapper3

import app.football.model.Image
import app.mapper5.imageToModel
import app.mapping2.DateFormatter
import app.mapping5.toGameItem
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsListDto
import prediction.model.Prediction
import prediction.model.PredictionStatus
import prediction.model.PredictionsList
import prediction.model.PredictionsSponsors
import prediction.model.Reward
import java.time.Duration
import java.util.Date

/**
 * A missing restrictedToRegisteredUsers flag defaults to true, so the prediction is treated as
 * restricted.
 */
fun PredictionsDto.toPrediction(): Prediction {
    return Prediction(
            id = id ?: "",
            prediction = prediction ?: "",
            restrictedToRegisteredUsers = restrictedToRegisteredUsers ?: true,
            termsAndConditions = termsAndConditions ?: "",
            game = game?.toGameItem(),
            reward = reward?.let { rewardDto ->
                    Reward(
                        id = rewardDto.id ?: "",
                        name = rewardDto.name ?: "",
                        incentiveTitle = rewardDto.incentiveTitle ?: "",
                        incentiveSubtitle = rewardDto.incentiveSubtitle ?: "",
                        successTitle = rewardDto.successTitle ?: "",
                        successSubtitle = rewardDto.successSubtitle ?: "",
                        image = rewardDto.image?.imageToModel() ?: Image.ImageSample.sample()
                    )
            },
            state = when {
                // Any non-null result decides the status on its own, and an unrecognised value
                // such as "void" gives PREDICTED_ERROR.
                this.result != null -> {
                    when (this.result) {
                        "pending" -> PredictionStatus.PREDICTED
                        "hit" -> PredictionStatus.SUCCESS
                        "fail" -> PredictionStatus.FAILURE
                        else -> PredictionStatus.PREDICTED_ERROR
                    }
                }

                // A known home or away score gives NOT_PREDICTED before the time is checked. A
                // missing game leaves both scores null and falls through to BLOCKED.
                this.game?.homeScore != null -> PredictionStatus.NOT_PREDICTED
                this.game?.awayScore != null -> PredictionStatus.NOT_PREDICTED
                this.game?.time == null -> PredictionStatus.BLOCKED
                else -> {
                    // Still predictable up to 24 hours after the game's start time
                    val gameDate = this.game?.time?.let { DateFormatter.parseUtcDate(it) }
                    val currentDate = Date()
                    // The difference is negative before kickoff, so upcoming games stay
                    // PREDICTABLE. toHours truncates, so a game that started 24h50m ago gives 24
                    // and is still PREDICTABLE, while one that started 25h ago gives BLOCKED.
                    val difference = Duration.between(gameDate?.toInstant(), currentDate.toInstant()).toHours()
                    if (difference <= 24) PredictionStatus.PREDICTABLE else PredictionStatus.BLOCKED
                }
            },
            homeScore = this.homeScore,
            awayScore = this.awayScore,
            sponsor = sponsor?.let {
                PredictionsSponsors(
                        format = it.format ?: "",
                        collection = it.collection ?: emptyList(),
                        active = it.active ?: false
                )
            },
            incentiveTitle = this.incentiveTitle ?: "",
            incentiveSubtitle = this.incentiveSubtitle ?: "",
            unregisteredTitle = this.unregisteredTitle ?: "",
            unregisteredSubtitle = this.unregisteredSubtitle ?: "",
    )
}

/**
 * Null entries are dropped. total is read from the DTO rather than counted, and defaults to 0.
 */
fun PredictionsListDto.toPredictionsList() = PredictionsList (
    total = this.total ?: 0,
    data = data?.mapNotNull { it?.toPrediction() } ?: emptyList()
)
