/*
 * Serves a sponsors request by wrapping itself and the arguments in a
 * SponsorsByFormatSuspendLambda and invoking it once.
 */
package app.domain.usecases

import app.repositories.SponsorsRepository

class SponsorsDataSource(val sponsorsApi: SponsorsRepository) {
    suspend operator fun invoke(formatCode: String, sponsorType: String, ids: List<String>) =
        SponsorsByFormatSuspendLambda(this, formatCode, sponsorType, ids)()
}
