package app.login.ueno

// Refreshes the session; an empty token or any failure marks loading and clears the credentials.
suspend fun checkRedirectUrl(
    viewModel: WebViewViewModel,
    onRedirect: () -> Unit,
)
{
    viewModel.apply {
        // Without a refresh token it returns silently, with no redirect and no credential
        // clearing.
        val refreshToken =session.auth?.refreshToken ?: return
        try
        {
            val refreshedAuth = loginManager.loginType.getRefreshTokenUser(refreshToken)

            // Only a non-empty token counts as success.
            if (refreshedAuth?.authToken.orEmpty().length > 0) {
                onRedirect()
            } else {
                loading.value = true
                clearCredentials()
            }
        }catch (e:Exception){
            loading.value= true
            clearCredentials()
        }
    }
}
