/*
 * Holds nine read-only string settings, including subscription keys, tenant credentials and an
 * authorization header, with no defaults or validation.
 */
package app.config2

/**
 * As a data class, two configs are equal only when all nine fields match.
 */
public data class RepositoryConfig(
    public val subscriptionKey: String,
    public val genericSubscriptionKey: String,
    public val xTenantAppKey: String,
    public val clubIdDranoLin: String,
    public val clubUrlEnvironmentDranoLin: String,
    public val tenantIdDranoLin: String,
    public val tenantKeyDranoLin: String,
    public val tenantSecretDranoLin: String,
    public val authorizationHeader: String
)
