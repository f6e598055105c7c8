package app.di2

import android.content.Context
import android.content.pm.PackageManager
import app.auth.LanguageHeaderInterceptor
import app.auth.TimeoutInterceptor
import app.config2.RepositoryConfig
import app.football.model.Language
import app.interceptors.QueryParamInterceptor
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import rugby.peltavio.remote.StatsRemoteSource

/**
 * The network module: the main API's base URL, OkHttp client and Retrofit.
 */
class StabilityMarkerC {

    /**
     * The main API's base URL, from the application's meta-data BASE_URL_KEY (the manifest gives a
     * loopback default; a run points it at its own server).
     */
    fun provideBaseUrl(context: Context): String =
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(BASE_URL_KEY)!!

    /**
     * The keys every repository call carries, from the application's meta-data of the same names
     * under KEY_PREFIX (for example com.weldaria.maker.subscriptionKey); an absent one is empty.
     */
    fun provideRepositoryConfig(context: Context): RepositoryConfig {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        fun setting(name: String): String = metaData?.getString(KEY_PREFIX + name, "") ?: ""
        return RepositoryConfig(
            subscriptionKey = setting("subscriptionKey"),
            genericSubscriptionKey = setting("genericSubscriptionKey"),
            xTenantAppKey = setting("xTenantAppKey"),
            clubIdDranoLin = setting("clubIdDranoLin"),
            clubUrlEnvironmentDranoLin = setting("clubUrlEnvironmentDranoLin"),
            tenantIdDranoLin = setting("tenantIdDranoLin"),
            tenantKeyDranoLin = setting("tenantKeyDranoLin"),
            tenantSecretDranoLin = setting("tenantSecretDranoLin"),
            authorizationHeader = setting("authorizationHeader")
        )
    }

    /**
     * The TIME_OUT header sets the timeouts of a call, Content-Language follows the app language,
     * the lang query the saved guest's language, and a 401 goes to the authenticator.
     */
    fun provideOkHttpClient(language: Language, guest: StatsRemoteSource, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(LanguageHeaderInterceptor(language))
            .addInterceptor(QueryParamInterceptor(guest))
            .authenticator(authenticator)
            .build()

    fun provideRetrofit(baseUrl: String, client: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    companion object {
        const val BASE_URL_KEY = "com.weldaria.maker.API_BASE_URL"
        const val KEY_PREFIX = "com.weldaria.maker."
    }
}
