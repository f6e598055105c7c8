package app.repositories

import app.mapping8.toUnidyProfile
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import qx.i_2

class UnidyUserInfoFetchLambda(
    private val repository: ProfileRepository,
    private val token: String,
) {
    suspend operator fun invoke(): FanMeUserUnidyDto {
        val response = repository.msUnidyApi.getFan("Bearer $token")
        val body = response.b
        // Checked before touching local storage, so a failed call leaves the saved profile
        // unchanged.
        if (!response.a.c() || body == null) {
            throw i_2(response)
        }

        // Store the fetched profile locally, updating it if one is already saved.
        val existingTeam = repository.fanLocalDataSource.fetchTeams()
        if (existingTeam == null) {
            repository.fanLocalDataSource.saveTeam(body.toUnidyProfile())
        } else {
            repository.fanLocalDataSource.updateTeam(body.toUnidyProfile())
        }
        // Returns the remote DTO, not the mapped local profile.
        return body
    }
}
