package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.ueno.FanMeUserUenoDto
import kotlinx.coroutines.CoroutineScope

/** The block GetUenoFanMeUserUseCase runs with withContext: reads the token's user from Ueno. */
class UenoUserContinuation(
    private val api: UenoRepository,
    private val orgId: String?,
    private val token: String,
    private val apiUrl: String,
) : suspend (CoroutineScope) -> FanMeUserUenoDto? {
    override suspend fun invoke(scope: CoroutineScope): FanMeUserUenoDto? = api.getUser(apiUrl, orgId, token)
}
