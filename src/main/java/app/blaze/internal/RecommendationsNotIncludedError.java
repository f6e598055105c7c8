/*
 * Single shared error telling the caller the recommendations feature is not part of their plan;
 * only its message is supplied.
 */
package app.blaze.internal;

public final class RecommendationsNotIncludedError extends BaseError {

    public static final RecommendationsNotIncludedError INSTANCE = new RecommendationsNotIncludedError();

    public RecommendationsNotIncludedError() {
        super(null, "The 'Recommendations' feature is not included in your current plan. Please contact support to discuss upgrade options.", null, 5, null);
    }
}
