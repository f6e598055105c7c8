/*
 * Holds the ProfileRepository on which DeleteFanMeUnidyUserContinuation calls deleteFanMe.
 */
package auth.unidy.fanme

import app.repositories.ProfileRepository

internal class DeleteFanMeUnidyUserHolder(
    val repository: ProfileRepository
)
