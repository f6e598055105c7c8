/*
 * Fetches and submits match predictions through the miscellaneous API. Every response is unwrapped
 * the same way: the body is returned only if the response succeeded and carried one, and otherwise
 * HttpException is thrown. The plain reads and the guest post send a "no-cache" value as their
 * first argument. The two fan-scoped calls instead send authorizationHeader() joined to an id,
 * together with clientHeader(). All requests carry subscriptionKey() from BaseRepository.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsListDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import retrofit2.HttpException

class PredictionsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi,
) : BaseRepository(config) {
    suspend fun getAvailablePredictions(): PredictionsListDto {
        val res = miscellaneousApi.getPredictions("no-cache", subscriptionKey())
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun getFanPredictions(fanId: String): PredictionsListDto {
        // The prefix is joined to fanId with no separator added, so authorizationHeader() must supply
        // any slash.
        val res = miscellaneousApi.getFanPredictions(
            authorizationHeader() + fanId,
            clientHeader(),
            subscriptionKey(),
        )
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun getPredictionById(predictionId: String): PredictionsDto {
        val res = miscellaneousApi.getPredictionById("no-cache", predictionId, subscriptionKey())
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    /**
     * Unlike getFanPredictions, this read passes userId as its own argument and needs no
     * authorization prefix.
     */
    suspend fun getUserPredictions(userId: String): PredictionsListDto {
        val res = miscellaneousApi.getUserPredictions("no-cache", userId, subscriptionKey())
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun postFanPredict(
        fanId: String,
        predict: PredictDto,
        matchId: String,
    ): GeneralMessageResponseDto {
        // Here the id appended to the authorization prefix is matchId, while fanId is passed as a
        // separate argument; as above, no separator is inserted.
        val res = miscellaneousApi.postFanPredict(
            authorizationHeader() + matchId,
            clientHeader(),
            fanId,
            subscriptionKey(),
            predict,
        )
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    /**
     * callType is forwarded unchanged, and this method does not check its value.
     */
    suspend fun postGuestPredict(callType: String, predictDto: PredictDto): GeneralMessageResponseDto {
        val res = miscellaneousApi.postGuestPredict(
            "no-cache",
            callType,
            subscriptionKey(),
            predictDto,
        )
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }
}
