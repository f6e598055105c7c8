/*
 * Loads the fan's profile from msDspApi using the client header and userId, returns it, and copies
 * it into the local fan store in the background.
 */
package app.repositories

import app.database.entity.FanTable
import app.mapping8.toUserProfile
import app.network.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class FanMeFetcher(
        val repository: ProfileRepository,
        val userId: String
) {
        suspend fun fetch(): FanMeUserDto {
                val apiResponse: Response<FanMeUserDto?> = repository.msDspApi.getFanMe(
                        xTApp = repository.clientHeader(),
                        xFanAccess = userId
                )
                if (apiResponse.raw().isSuccessful && apiResponse.body() != null) {
                        val apiResponseSuccessful: FanMeUserDto = apiResponse.body()!!
                        // GlobalScope.launch does not wait, so the DTO is returned before the
                        // local write finishes, and an error in that write does not reach the
                        // caller.
                        GlobalScope.launch {
                                val user: FanTable? = repository.fanLocalDataSource.fetchTeams()
                                // When fetchTeams returns null, nothing is stored yet and the
                                // profile is inserted; otherwise the stored row is updated.
                                if (user == null) {
                                        repository.fanLocalDataSource.saveTeam(apiResponseSuccessful.toUserProfile("", null))
                                } else {
                                        repository.fanLocalDataSource.updateTeam(apiResponseSuccessful.toUserProfile("", null))
                                }
                        }
                        return apiResponseSuccessful
                } else {
                        throw ApiException(apiResponse)
                }
        }
}
