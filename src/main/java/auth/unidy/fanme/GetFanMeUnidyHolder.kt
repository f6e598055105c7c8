/*
 * Holds the ProfileRepository that GetFanMeUnidyContinuation passes to UnidyUserInfoLambda.
 */
package auth.unidy.fanme

import app.repositories.ProfileRepository

internal class GetFanMeUnidyHolder(
    val repository: ProfileRepository
)
