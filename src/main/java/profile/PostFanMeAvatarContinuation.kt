/*
 * Uploads a bitmap as the fan's avatar: publishes a loading state, encodes the image as JPEG at
 * quality 80 into a multipart part named avatar, posts it on the IO dispatcher and publishes the
 * returned result.
 */
package profile

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

class PostFanMeAvatarContinuation(
    private val viewModel: ProfileViewModel,
    private val bitmap: Bitmap
) {
    suspend fun invokeSuspend() {
        viewModel.postFanMeAvatarState.value =
            ProfileViewModel.UiPostFanMeAvatarState(loading = true)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val requestBody = byteArray.toRequestBody("image/*".toMediaType(), 0, byteArray.size)
        val photo = MultipartBody.Part.createFormData("avatar", "user.jpeg", requestBody)
        val avatar = withContext(Dispatchers.IO) {
            viewModel.postFanMeAvatarUseCase.postAvatar(photo)
        }
        viewModel.postFanMeAvatarState.value =
            ProfileViewModel.UiPostFanMeAvatarState(postFanMeAvatar = avatar)
        // Launched in viewModelScope and not joined, so this method does not wait for the update.
        viewModel.viewModelScope.launch {
            UpdateFanAvatarCoroutine(viewModel).update(this)
        }
    }
}
