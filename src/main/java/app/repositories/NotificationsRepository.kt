/*
 * Wraps the settings service's notification calls. Each method passes a "no-cache" value and
 * subscriptionKey() from BaseRepository to settingsApi. It returns the response body only when the
 * response is successful and the body is non-null. Any other outcome is thrown as an HttpException
 * built from that response, including a successful response with no body, so callers must catch
 * rather than check a result.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.notifications.PostNotificationsDto
import retrofit2.HttpException
import java.util.Locale

class NotificationsRepository(
    config: RepositoryConfig,
    private val settingsApi: MsSettingsApi,
) : BaseRepository(config) {
    suspend fun getNotifications(): List<NotificationsDto> {
        val res = settingsApi.getNotifications("no-cache", subscriptionKey())
        // takeIf turns a body that came with an error status into null, and the elvis then throws;
        // a missing body alone also ends in the throw.
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun getNotificationsForUser(
        deviceId: String,
        userId: String,
    ): Map<String, Boolean> {
        val res = settingsApi.getNotificationsForUser(
            "no-cache",
            userId,
            deviceId,
            subscriptionKey(),
        )
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun postAssociateGuestFan(guestId: String?, fanId: String?) {
        // Null ids are sent as empty strings rather than rejected, so the request is always made.
        val res = settingsApi.postUserAssociateGuestFan(
            "no-cache",
            guestId.orEmpty(),
            fanId.orEmpty(),
            subscriptionKey(),
        )
        // The body is discarded, but it must still be non-null or this call throws.
        res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun postNotifications(
        deviceId: String,
        deviceOs: String,
        userId: String,
        notifications: Map<String, Boolean>,
    ): Map<String, Boolean> {
        // The locale is read at call time as the default locale's language code, for example "en"
        // for an English default.
        val res = settingsApi.postNotifications(
            "no-cache",
            subscriptionKey(),
            PostNotificationsDto(
                guestId = deviceId,
                fanId = deviceOs,
                locale = Locale.getDefault().language,
                registrationToken = userId,
                notifications = notifications,
            ),
        )
        return res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }

    suspend fun putNotificationsEnabled(
        deviceId: String,
        userId: String,
        enabled: Boolean,
    ) {
        // The API takes userId before deviceId, the reverse of this method's parameter order.
        val res = settingsApi.putNotificationsEnabled(
            "no-cache",
            userId,
            deviceId,
            enabled,
            subscriptionKey(),
        )
        res.body()
            ?.takeIf { res.isSuccessful }
            ?: throw HttpException(res)
    }
}
