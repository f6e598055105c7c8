package app.domain.usecases

/** The limit-ad-tracking check under the name the scaffold's ViewModel takes it by. */
typealias IsLimitAddTrackEnabledChangeUseCase = GetIsLimitAddTrackEnabledChange
