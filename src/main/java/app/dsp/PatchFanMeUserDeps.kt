/*
 * Bundles the session, profile API and user DAO that a profile patch needs.
 */
package app.dsp

import app.data.UserDao
import app.football.model.AppSession
import app.repositories.ProfileRepository

class PatchFanMeUserDeps(
    val repository: AppSession,
    val api: ProfileRepository,
    val remote: UserDao,
)
