package app.mapping4

import app.model.AuthInfo
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto

/** The DranoLin token response as the app's tokens; a missing token becomes "". */
fun UserAuthTokenResponseDranoLinDto.toAuthTokens(): AuthInfo =
    AuthInfo(authToken = accessToken.orEmpty(), refreshToken = refreshToken.orEmpty())
