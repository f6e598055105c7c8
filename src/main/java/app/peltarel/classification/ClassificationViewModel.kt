package app.peltarel.classification

/** The name the round filter and sheet helpers give the classification tab's view model. */
typealias ClassificationViewModel = PeltaRelTabClassificationViewModel
