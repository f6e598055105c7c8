package app.classification2

import app.match.Match

/**
 * Starts the classification load for the match's two teams; the view model stores the result in
 * its state.
 */
fun GetClassificationCoroutine(match: Match, viewModel: ClassificationPeltaVioViewModel) {
    viewModel.getClassification(match)
}
