package app.blaze.internal;

import com.ixsafen.blazesdk.KotlinMetadataTypeAdapterFactory;
import com.ixsafen.blazesdk.analytics.AnalyticsApi;
import com.ixsafen.blazesdk.shared.BlazeSDK;

import java.util.concurrent.TimeUnit;

public abstract class BlazeSession {
    public static final String baseUrl;
    public static final String auditUrl;

    public static UserActivityService blazeApi;
    public static AnalyticsApi analyticsApi;
    public static qx.b0_2 blazeRetrofit;
    public static qx.b0_2 analyticsRetrofit;


    static {
        // The URLs are fixed once, when the class loads. Changing the prod flag later does not
        // switch endpoints for this process.
        BlazeSDK blazeSDK = BlazeSDK.INSTANCE;
        if (blazeSDK.isProd$blazesdk_release()) {
            baseUrl = "https://sdk-prod.example/api/sdk/";
            auditUrl = "https://audit.example/api/eventaudit/";
        } else {
            baseUrl = "https://sdk-uat.example/api/sdk/";
            auditUrl = "https://audit-uat.example/api/eventaudit/";
        }
    }

    /**
     * Returns the cached service, or builds and caches one. Any Throwable goes to the global
     * catcher and the method returns null, so callers must handle null.
     */
    public static Object getBlazeApi() {
        try {
            // Reuse the cached Retrofit instance when one exists
            Object loadedApi = blazeRetrofit != null ? blazeRetrofit.b(UserActivityService.class) : null;

            if (loadedApi != null) {
                return loadedApi;
            }

            sw.x_2.a_2 builder = new sw.x_2.a_2();

            // These client settings are repeated in getAnalyticsApi; change both methods together.
            builder.f = false;
            builder.g = new AuthTokenInterceptor();
            builder.a(new RequestInterceptor());
            builder.a(new RetryInterceptor());
            builder.d(60L, TimeUnit.SECONDS);
            builder.c(60L, TimeUnit.SECONDS);
            builder.e(60L, TimeUnit.SECONDS);
            builder.w = tw.b_2.b("timeout", 60L, TimeUnit.SECONDS);

            a8.j_2 converterBuilder = new a8.j_2();
            converterBuilder.e.add(new KotlinMetadataTypeAdapterFactory());
            a8.i_2 gson = converterBuilder.a();

            qx.b0_2.b_2 retrofitBuilder = new qx.b0_2.b_2();
            retrofitBuilder.b(baseUrl);
            retrofitBuilder.a(new rx.a_2(gson));
            retrofitBuilder.b = new sw.x_2(builder);
            qx.b0_2 retrofitInstance = retrofitBuilder.c();

            // The instance is cached only after a successful build, so a failure leaves the field
            // null and the next call tries again.
            blazeRetrofit = retrofitInstance;
            return retrofitInstance.b(UserActivityService.class);

        } catch (Throwable e) {
            BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(e, null);
            return null;
        }
    }

    /**
     * Same steps as getBlazeApi, but against auditUrl with its own cached instance. A failure is
     * reported and returns null.
     */
    public static Object getAnalyticsApi() {
        try {
            // Reuse the cached Retrofit instance when one exists
            Object analyticsApiTemp = analyticsRetrofit != null ? analyticsRetrofit.b(AnalyticsApi.class) : null;

            if (analyticsApiTemp != null) {
                return analyticsApiTemp;
            }

            sw.x_2.a_2 builder = new sw.x_2.a_2();

            builder.f = false;
            builder.g = new AuthTokenInterceptor();
            builder.a(new RequestInterceptor());
            builder.a(new RetryInterceptor());
            builder.d(60L, TimeUnit.SECONDS);
            builder.c(60L, TimeUnit.SECONDS);
            builder.e(60L, TimeUnit.SECONDS);
            builder.w = tw.b_2.b("timeout", 60L, TimeUnit.SECONDS);

            a8.j_2 converterBuilder = new a8.j_2();
            converterBuilder.e.add(new KotlinMetadataTypeAdapterFactory());
            a8.i_2 gson = converterBuilder.a();

            qx.b0_2.b_2 retrofitBuilder = new qx.b0_2.b_2();
            // auditUrl is also fixed when the class loads.
            retrofitBuilder.b(auditUrl);
            retrofitBuilder.a(new rx.a_2(gson));
            retrofitBuilder.b = new sw.x_2(builder);
            qx.b0_2 retrofitInstance = retrofitBuilder.c();

            analyticsRetrofit = retrofitInstance;
            return retrofitInstance.b(AnalyticsApi.class);

        } catch (Throwable e) {
            BlazeSDK.INSTANCE.getGlobalThrowableCatcher$blazesdk_release().invoke(e, null);
            return null;
        }
    }

}
