package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import retrofit2.HttpException
import rugby.peltavio.remote.StatsRemoteSource

class LanguageRepository(
    config: RepositoryConfig,
    private val settingsApi: MsSettingsApi,
    private val guestLocalDataSource: StatsRemoteSource
) : BaseRepository(config) {

    /**
     * The languages the app offers; an empty body throws just like a failed status.
     */
    suspend fun getAppLanguages(): LanguageResponseDto {
        val response = settingsApi.getLanguages(
            "no-cache",
            subscriptionKey()
        )

        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    /**
     * The first offered language whose locale or ISO code is among the given codes, tried in
     * their order; when none matches, the main language.
     */
    suspend fun getLanguages(languageCodes: ArrayList<String>): LanguageDto {
        val languages = getAppLanguages().data.orEmpty()
        return languageCodes.firstNotNullOfOrNull { code ->
            languages.firstOrNull { it.locale == code || it.isoCode == code }
        } ?: languages.first { it.main == true }
    }

    /**
     * Stores the language on the saved guest, where the start-up reads it back; without a saved
     * guest nothing is stored.
     */
    suspend fun saveLanguage(language: String) {
        guestLocalDataSource.fetchStats()?.let { guest ->
            guest.language = language
            guestLocalDataSource.saveStats(guest)
        }
    }
}
