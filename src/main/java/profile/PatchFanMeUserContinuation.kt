/*
 * Submits the fan's profile fields through the current login type's login call, showing a loading
 * state in patchFanMeState before the call and the returned result after.
 */
package profile

class PatchFanMeUserContinuation(
    private val viewModel: ProfileViewModel,
    private val fanId: String,
    private val nickname: String,
    private val bio: String,
    private val notificationsEnabled: Boolean,
    private val country: String
) {
    suspend fun invokeSuspend() {
        viewModel.patchFanMeState.value =
            ProfileViewModel.UiPatchFanMeUserState(loading = true)
        val loginService = viewModel.loginManager.getLoginType()
        // If this call throws, the loading state set above stays in place.
        val result = loginService.login(
            fanId,
            nickname,
            bio,
            notificationsEnabled,
            country
        )
        viewModel.patchFanMeState.value =
            ProfileViewModel.UiPatchFanMeUserState(patchMeFan = result)
    }
}
