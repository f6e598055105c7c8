/*
 * When invoked, sends one fan's multipart avatar upload through the msDspApi and subscription key
 * held by the given ProfileRepository.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.api.MsDspApi
import okhttp3.MultipartBody
import retrofit2.HttpException

/** Uploads the fan's avatar; does nothing when no avatar part is given. */
class PostFanMeAvatarSuspendAction(
    private val avatar: MultipartBody.Part?,
    private val repository: ProfileRepository,
    private val fanId: String,
) {
    suspend operator fun invoke() {
        val avatar = avatar ?: return
        val msDspApi: MsDspApi = repository.msDspApi
        val res = msDspApi.postFanMeAvatar(
            repository.subscriptionKey(),
            fanId,
            avatar,
        )
        // A successful response without a body still throws HttpException.
        res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }
}
