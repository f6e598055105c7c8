package app.domain.usecases

import app.repositories.SponsorsRepository

/**
 * Exposes the repository publicly. SponsorsByFormatSuspendLambda reads it as sponsorsApi.
 */
class SponsorsDataSource(val sponsorsApi: SponsorsRepository)
