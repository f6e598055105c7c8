package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import kotlinx.coroutines.runBlocking

class UnidyUserInfoLambda(
    private val repository: ProfileRepository,
    private val token: String,
) {
    /**
     * Delegates to UnidyUserInfoFetchLambda; any exception it throws, including HttpException, is rethrown
     * unchanged.
     */
    suspend operator fun invoke(): FanMeUserUnidyDto {
        return UnidyUserInfoFetchLambda(repository, token).invoke()
    }
}
