/*
 * Fetches remote configuration, page layouts, navigation, countries, ISO location, products and
 * social networks, and returns each decoded response body to the caller. Every method makes a
 * single suspend call on one of four API clients and returns the body only when the response is
 * successful and the body is non-null. Otherwise it throws retrofit's HttpException, which wraps
 * the response. getPagePreview is the exception: on a failed response it throws a plain Exception
 * built from the error body.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.config.CountriesDPDto
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.config.RemoteConfigDto
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto
import com.weldaria.maker.repositories.remote.dto.page.LayoutDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.page.PasswordAccessControlDto
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Holds no mutable state, only the four API clients. repositoryConfig is passed straight to
 * BaseRepository.
 */
class ConfigRepository(
    repositoryConfig: RepositoryConfig,
    private val settingsApi: MsSettingsApi,
    private val layoutApi: MsLayoutApi,
    private val masterApi: MsMasterApi,
    private val miscellaneousApi: MsMiscellaneousApi,
) : BaseRepository(repositoryConfig) {

    /**
     * Sends "no-cache" and the subscriptionKey() value, the same pair used by most calls below.
     */
    suspend fun getConfig(): RemoteConfigDto {
        val response = settingsApi.getConfig(
            cache = "no-cache",
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        // Also reached when the status is 2xx but body() is null, for example an empty response.
        // The caller then gets an HttpException for a successful status code.
        throw HttpException(response)
    }

    /**
     * Unlike the settings and layout calls, this call sends config.genericSubscriptionKey and
     * passes no cache argument.
     */
    suspend fun getCountriesDP(): CountriesDPDto {
        val response = masterApi.getCountries(
            sk = config.genericSubscriptionKey
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Uses the same key scheme as getCountriesDP: only config.genericSubscriptionKey, with no
     * cache argument.
     */
    suspend fun getIsoCodeLocation(): IsoCodeDto {
        val response = masterApi.getIsoCodeLocation(
            sk = config.genericSubscriptionKey
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    suspend fun getLayoutById(layoutId: String): LayoutDto {
        val response = layoutApi.getLayoutById(
            cache = "no-cache",
            layoutId = layoutId,
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * The pageId argument is passed as the API's type parameter, not as a page id.
     */
    suspend fun getLayouts(pageId: String): PageConfigInfoDto {
        val response = layoutApi.getLayouts(
            cache = "no-cache",
            type = pageId,
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Returns the list exactly as decoded. An empty list counts as a valid result and is not an
     * error.
     */
    suspend fun getNavBarConfig(): List<NavBarConfigDto> {
        val response = miscellaneousApi.getNavBar(
            cache = "no-cache",
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    suspend fun getPage(pageId: String): PageConfigDto {
        val response = layoutApi.getPage(
            cache = "no-cache",
            pageId = pageId,
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    suspend fun getPagePreview(pageId: String, previewId: String): PageConfigDto {
        val response = layoutApi.getPagePreview(
            cache = "no-cache",
            pageId = pageId,
            hashId = previewId,
            sk = subscriptionKey()
        )
        // A successful status with a null body still falls through to HttpException below. Only
        // non-2xx responses take the error-code path.
        if (response.isSuccessful) {
            if (response.isSuccessful) {
                response.body()?.let {
                    return it
                }
            }
            throw HttpException(response)
        }
        // On failure the error body's "code" field becomes the exception message
        val error = response.errorBody()?.string() ?: ""
        // An empty or missing error body yields an Exception with an empty message. A body that is
        // not JSON, or that lacks "code", makes JSONObject or getString throw a JSONException
        // instead.
        val code = if (error.isNotEmpty()) JSONObject(error).getString("code") else ""
        throw Exception(code)
    }

    /**
     * The password is wrapped in PasswordAccessControlDto and handed to the API together with the
     * page id. Failures surface as HttpException, not as the code-based Exception used by
     * getPagePreview.
     */
    suspend fun getPageWithPassword(pageId: String, password: String): PageConfigDto {
        val response = layoutApi.getPageWithPassword(
            cache = "no-cache",
            id = pageId,
            passwordAccessControl = PasswordAccessControlDto(password),
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Sends two keys: subscriptionKey() as the subscription argument and
     * config.genericSubscriptionKey as sk.
     */
    suspend fun getProducts(): ProductsDto {
        val response = masterApi.getProducts(
            subscription = subscriptionKey(),
            sk = config.genericSubscriptionKey
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Uses the same settingsApi client and header pair as getConfig.
     */
    suspend fun getSocialNetwork(): SocialNetworkListDto {
        val response = settingsApi.getSocialNetworks(
            cache = "no-cache",
            sk = subscriptionKey()
        )
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }
}
