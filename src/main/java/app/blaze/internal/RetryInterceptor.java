package app.blaze.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Interceptor that implements retry logic with exponential backoff
 */
public final class RetryInterceptor implements Interceptor {

    private static final int MAX_RETRY_ATTEMPTS = 3;
    private static final long RETRY_BACKOFF_MS = 2000; // 2 seconds

    public final int maxAttempts;
    public final long backoffMillis;

    public RetryInterceptor() {
        this.maxAttempts = MAX_RETRY_ATTEMPTS;
        this.backoffMillis = RETRY_BACKOFF_MS;
    }

    /**
     * Closes the previous response's body, waits with exponential backoff and proceeds again.
     * Retries recursively until a successful response or the attempt limit is reached.
     */
    public final Response retry(RealInterceptorChain chain, Response previous, int attempt) throws IOException {
        int maxAttempts = this.maxAttempts;
        if (previous != null) {
            ResponseBody body = previous.body();
            if (body != null) {
                body.close();
            }
        }
        double backoff = backoffMillis;
        try {
            // The delay doubles with each attempt. Attempt 1 waits 2000 ms and attempt 2 waits
            // 4000 ms; max(0, …) keeps the exponent from going negative.
            Thread.sleep((long) (Math.pow(2.0, Math.max(0, attempt - 1)) * backoff));
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so the retry ends before any further request
            // is made.
            throw sneakyThrow(e);
        }
        int nextAttempt = attempt + 1;
        Response response = null;
        try {
            // proceed with the chain's request
            response = chain.proceed(chain.request());
        } catch (Exception e) {
            if (nextAttempt >= maxAttempts) {
                throw e;
            }
            // If the request itself threw, response is still null here, so retry finds no body to
            // close.
            return retry(chain, response, nextAttempt);
        }
        // Recursion continues only while isSuccessful() is false and attempts remain; otherwise the
        // latest response is returned unchanged.
        if (nextAttempt < maxAttempts && !response.isSuccessful()) {
            response = retry(chain, response, nextAttempt);
        }
        return response;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        int maxAttempts = this.maxAttempts;
        Response response = null;
        try {
            Request request = ((RealInterceptorChain) chain).request();
            response = ((RealInterceptorChain) chain).proceed(request);
        } catch (Exception e) {
            if (1 >= maxAttempts) {
                throw e;
            }
            return retry((RealInterceptorChain) chain, response, 1);
        }
        // The first retry is numbered 1, so with maxAttempts 3 the retry chain reaches
        // nextAttempt 3 after two retries.
        if (1 < maxAttempts && !response.isSuccessful()) {
            response = retry((RealInterceptorChain) chain, response, 1);
        }
        return response;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
