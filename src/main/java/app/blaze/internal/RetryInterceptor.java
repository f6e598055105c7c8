package app.blaze.internal;

import java.io.IOException;

import app.http.e0_2;
import app.http.f0_2;
import app.http.u_2;
import app.http.z_2;
import xw.g_2;

/**
 * Interceptor that implements retry logic with exponential backoff
 */
public final class RetryInterceptor implements u_2 {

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
    public final e0_2 retry(g_2 chain, e0_2 previous, int attempt) throws IOException {
        int maxAttempts = this.maxAttempts;
        if (previous != null) {
            f0_2 body = previous.j;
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
        e0_2 response = null;
        try {
            // proceed with the chain's request
            response = chain.b(chain.e);
            // Recursion continues only while c() is false and attempts remain; otherwise the
            // latest response is returned unchanged.
            if (nextAttempt < maxAttempts && !response.c()) {
                response = retry(chain, response, nextAttempt);
            }
        } catch (Exception e) {
            if (nextAttempt >= maxAttempts) {
                throw e;
            }
            // If the request itself threw, response is still null here, so retry finds no body to
            // close.
            response = retry(chain, response, nextAttempt);
        }
        return response;
    }

    @Override
    public final e0_2 intercept(u_2.a_2 chain) throws IOException {
        int maxAttempts = this.maxAttempts;
        e0_2 response = null;
        try {
            z_2 request = ((g_2) chain).e;
            response = ((g_2) chain).b(request);
            // The first retry is numbered 1, so with maxAttempts 3 the retry chain reaches
            // nextAttempt 3 after two retries.
            if (1 < maxAttempts && !response.c()) {
                response = retry((g_2) chain, response, 1);
            }
        } catch (Exception e) {
            if (1 >= maxAttempts) {
                throw e;
            }
            response = retry((g_2) chain, response, 1);
        }
        return response;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
