/*
 * Holds the ProfileRepository that GetTokenUserUnidyContinuation passes to
 * GetTokenUserUnidyLambda.
 */
package auth.unidy.fanme

import app.repositories.ProfileRepository

internal class GetTokenUserUnidyHolder(
    val repository: ProfileRepository
)
