package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK

internal object UpdateMomentLikeCoroutine {
    /**
     * Updates the like state of the moment with the given momentId to the updateTo value.
     * Returns result of the request. If moments Repository is null, returns null.
     */
    suspend fun updateMomentLike(momentId: String, updateTo: Boolean): ApiResponse? {
        // Null means no request was made because no API is set.
        val repository = MomentsRepository.blazeApi ?: return null
        // The API key is read on every call.
        val apiKey = BlazeSDK.getApiKey()
        val apiResult =
            repository.updateMomentLike(momentId = momentId, apiKey = apiKey, updateTo = updateTo)
        return apiResult
    }
}
