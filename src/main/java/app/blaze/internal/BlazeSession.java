/*
 * Builds and caches Retrofit clients for the main API and the event-audit API, with both base URLs
 * chosen once from the SDK production flag. Each getter reuses its stored Retrofit if one is
 * present. Otherwise it builds an OkHttp client with an authenticator, two interceptors and
 * 60-second timeouts, adds a Gson converter with a custom factory, stores the new Retrofit and
 * returns a service proxy. Any failure goes to the global throwable catcher and yields null.
 */
package app.blaze.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.ixsafen.blazesdk.KotlinMetadataTypeAdapterFactory;
import com.ixsafen.blazesdk.analytics.AnalyticsApi;
import com.ixsafen.blazesdk.shared.BlazeSDK;

import java.util.concurrent.TimeUnit;

public abstract class BlazeSession {
    public static final String baseUrl;
    public static final String auditUrl;

    public static UserActivityService blazeApi;
    public static AnalyticsApi analyticsApi;
    public static Retrofit blazeRetrofit;
    public static Retrofit analyticsRetrofit;


    static {
        BlazeSDK blazeSDK = BlazeSDK.INSTANCE;
        // Evaluated once at class initialization, so the production flag must be set before this
        // class is first used; changing the flag later does not switch URLs.
        if (blazeSDK.isProd$blazesdk_release()) {
            baseUrl = "https://sdk-prod.example/api/sdk/";
            auditUrl = "https://audit.example/api/eventaudit/";
        } else {
            baseUrl = "https://sdk-uat.example/api/sdk/";
            auditUrl = "https://audit-uat.example/api/eventaudit/";
        }
    }

    /**
     * Returns a UserActivityService proxy typed as Object, or null if building failed, so callers
     * must cast and null-check.
     */
    public static Object getBlazeApi() {
        try {
            // Reuse the cached Retrofit instance when one exists
            Object loadedApi = blazeRetrofit != null ? blazeRetrofit.create(UserActivityService.class) : null;

            if (loadedApi != null) {
                return loadedApi;
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // OkHttp's own silent retry on connection failure is off, so such failures propagate
            // through the interceptors to the caller.
            builder.retryOnConnectionFailure(false);
            builder.authenticator(new AuthTokenInterceptor());
            // Interceptors run in the order they are added, so RequestInterceptor sees each
            // request before RetryInterceptor.
            builder.addInterceptor(new RequestInterceptor());
            builder.addInterceptor(new RetryInterceptor());
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
            // callTimeout caps the whole call, so a slow connect followed by a slow read still
            // ends within 60 seconds in total.
            builder.callTimeout(60L, TimeUnit.SECONDS);

            GsonBuilder converterBuilder = new GsonBuilder();
            converterBuilder.registerTypeAdapterFactory(new KotlinMetadataTypeAdapterFactory());
            Gson gson = converterBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(builder.build());
            Retrofit retrofitInstance = retrofitBuilder.build();

            // Only the Retrofit is cached, so each call still creates a new proxy but shares one
            // OkHttp client and its connection pool.
            blazeRetrofit = retrofitInstance;
            return retrofitInstance.create(UserActivityService.class);

        } catch (Throwable e) {
            // Catching Throwable means even errors are reported, with no extra context, and turned
            // into a null return.
            BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(e, null);
            return null;
        }
    }

    /**
     * Same construction as getBlazeApi apart from the audit URL, the AnalyticsApi interface and
     * the analyticsRetrofit cache, so client settings must be changed in both methods.
     */
    public static Object getAnalyticsApi() {
        try {
            // Reuse the cached Retrofit instance when one exists
            Object analyticsApiTemp = analyticsRetrofit != null ? analyticsRetrofit.create(AnalyticsApi.class) : null;

            if (analyticsApiTemp != null) {
                return analyticsApiTemp;
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.retryOnConnectionFailure(false);
            builder.authenticator(new AuthTokenInterceptor());
            builder.addInterceptor(new RequestInterceptor());
            builder.addInterceptor(new RetryInterceptor());
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
            builder.callTimeout(60L, TimeUnit.SECONDS);

            GsonBuilder converterBuilder = new GsonBuilder();
            converterBuilder.registerTypeAdapterFactory(new KotlinMetadataTypeAdapterFactory());
            Gson gson = converterBuilder.create();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(auditUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(builder.build());
            Retrofit retrofitInstance = retrofitBuilder.build();

            analyticsRetrofit = retrofitInstance;
            return retrofitInstance.create(AnalyticsApi.class);

        } catch (Throwable e) {
            BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(e, null);
            return null;
        }
    }

}
