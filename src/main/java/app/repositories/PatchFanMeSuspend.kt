/*
 * Sends a PATCH of the fan profile through the DSP API with the repository's client header and the
 * given token, returning the response body typed as Any.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.request.FanMeRequestDto

/**
 * Sends the PATCH Fan Me request; an empty language falls back to "es-es".
 */
class PatchFanMeSuspend(
    private val userId: String,
    private val language: String,
    private val alias: String,
    private val avatarUrl: String,
    private val notifications: Boolean,
    private val profileRepository: ProfileRepository,
    private val token: String
) {
    suspend operator fun invoke(): Any {
        // Values are mapped exactly as written here: userId fills country, alias fills name,
        // avatarUrl fills surname and notifications fills noSendDataToThirds.
        val fanMe = FanMeRequestDto(
            country = userId,
            language = language.ifEmpty { "es-es" },
            name = alias,
            surname = avatarUrl,
            noSendDataToThirds = notifications
        )

        val response = profileRepository.msDspApi.patchFanMe(
            xTApp = profileRepository.clientHeader(),
            xFanAccess = token,
            fanMeRequestDto = fanMe
        )

        // A failed status and a successful one with a null body both end in HttpException.
        if (response.raw().isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw retrofit2.HttpException(response)
    }

}
