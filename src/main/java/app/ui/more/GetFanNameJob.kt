/*
 * Returns the session user's name, or null when no user is set.
 */
package app.ui.more

suspend fun MoreViewModel.GetFanNameJob(): String? {

    return session.user?.name

}
