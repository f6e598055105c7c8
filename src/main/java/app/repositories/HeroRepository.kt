/*
 * Loads the hero configuration with caching disabled, returning the body as is unless the request
 * fails, the body is missing, or its data list is present but empty.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import retrofit2.HttpException

class HeroRepository(
    config: RepositoryConfig,
    private val heroApi: MsStagingApi
) : BaseRepository(config) {

    suspend fun getHeroConfig(): HeroConfigDto {
        val res = heroApi.getHero("no-cache", subscriptionKey())
        if (res.raw().isSuccessful) {
            val heroConfigDto = res.body()
            if (heroConfigDto != null) {
                val data = heroConfigDto.data
                if (data != null) {
                    // A null data field passes through unchanged; only an empty list raises
                    // MessageException carrying the hero empty message.
                    if (data.isEmpty()) {
                        val heroEmptyMessage = EmptyMessage.HERO.getMessage()
                        throw MessageException(heroEmptyMessage)
                    }
                }
                return heroConfigDto
            }
        }
        throw HttpException(res)
    }

}
