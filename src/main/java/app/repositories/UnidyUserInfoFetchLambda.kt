/*
 * Fetches the fan's profile with a Bearer token, copies it into fanLocalDataSource and then
 * returns the DTO. The local write runs only after a successful, non-null response, so a failed
 * call leaves stored data untouched.
 */
package app.repositories

import app.mapping8.toUnidyProfile
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import retrofit2.HttpException

class UnidyUserInfoFetchLambda(
    private val repository: ProfileRepository,
    private val token: String,
) {
    suspend operator fun invoke(): FanMeUserUnidyDto {
        val response = repository.msUnidyApi.getFan("Bearer $token")
        val body = response.body()
        if (!response.raw().isSuccessful || body == null) {
            throw HttpException(response)
        }

        // Store the fetched profile locally, updating it if one is already saved.
        val existingTeam = repository.fanLocalDataSource.fetchTeams()
        // Whether fetchTeams() returns null decides between save and update, and both branches
        // store the same toUnidyProfile() result.
        if (existingTeam == null) {
            repository.fanLocalDataSource.saveTeam(body.toUnidyProfile())
        } else {
            repository.fanLocalDataSource.updateTeam(body.toUnidyProfile())
        }
        return body
    }
}
