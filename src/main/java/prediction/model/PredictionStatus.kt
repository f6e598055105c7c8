package prediction.model

/**
 * The state of a prediction for one game: made, hit, failed, not made, still open or closed.
 */
enum class PredictionStatus {
    PREDICTED,
    SUCCESS,
    FAILURE,
    PREDICTED_ERROR,
    NOT_PREDICTED,
    PREDICTABLE,
    BLOCKED
}
