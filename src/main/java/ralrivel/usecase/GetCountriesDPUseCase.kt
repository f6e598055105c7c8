/*
 * Loads the country list from ConfigRepository and copies it into non-null models: a null total
 * becomes 0, a null data list becomes an empty list, and each null id, isoCode or name becomes an
 * empty string.
 */
package ralrivel.usecase

import app.ralrivel.model.Country
import app.ralrivel.model.CountryList
import app.football.model.AppSession
import app.repositories.ConfigRepository

class GetCountriesDPUseCase(session: AppSession, private val repository: ConfigRepository) {
    suspend operator fun invoke(): CountryList {
        // There is no try/catch, so a repository failure propagates to the caller instead of
        // becoming a Left.
        val response = repository.getCountriesDP()
        // total is copied as reported, not recounted, so total 5 with null data yields
        // CountryList(5, emptyList()).
        return CountryList(
            total = response.total ?: 0,
            data = response.data?.map { country ->
                Country(
                    id = country.id.orEmpty(),
                    isoCode = country.isoCode.orEmpty(),
                    name = country.name.orEmpty(),
                )
            }.orEmpty(),
        )
    }
}
