/*
 * Holds the session and profile API that an avatar upload uses; postAvatar runs one upload per
 * call.
 */
package app.dsp

import app.football.model.AppSession
import app.repositories.ProfileRepository
import okhttp3.MultipartBody

class PostFanMeAvatarDeps(
    val repository: AppSession,
    val api: ProfileRepository,
) {
    suspend fun postAvatar(avatar: MultipartBody.Part) = PostFanMeAvatarContinuation(this, avatar)()
}
