package app.repositories

import app.mapping8.toDranoLinProfile
import com.weldaria.maker.repositories.remote.dto.dranolin.UserResponseDranoLinDto
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

private class DranoLinGetUserAction(
    private val accountRepository: DranoLinRepository,
    private val token: String,
    private val id: String,
) {
    suspend fun execute(): UserResponseDranoLinDto {
        val response = accountRepository.api.getUser("bearer $token", accountRepository.subscriptionKey(), id)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            return body.also {
                // runBlocking holds the caller until the profile is stored, so the local save
                // finishes before the body is returned.
                runBlocking {
                    // Updates the stored profile when one exists, otherwise saves a new one
                    if (accountRepository.userDao.fetchTeams() != null)
                        accountRepository.userDao.updateTeam(it.toDranoLinProfile())
                    else
                        accountRepository.userDao.saveTeam(it.toDranoLinProfile())
                }
            }
        }
        // Nothing is written locally when the status fails or the body is null.
        throw HttpException(response)
    }
}

/** The DranoLin user with this id (the signed-in user's token), stored as the local profile on the way. */
suspend fun DranoLinRepository.getUser(token: String, id: String): UserResponseDranoLinDto =
    DranoLinGetUserAction(this, token, id).execute()
