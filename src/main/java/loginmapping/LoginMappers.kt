package loginmapping

import app.model.LoginUrl
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto

/**
 * A missing URL in the response becomes an empty string, as LoginUrl holds both as non-null.
 */
fun LoginUrlDto.toLoginUrl(): LoginUrl = LoginUrl(
    url = url.orEmpty(),
    signUpUrl = signUpUrl.orEmpty()
)
