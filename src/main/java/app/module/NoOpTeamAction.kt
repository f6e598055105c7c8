package app.module

/**
 * Empty team selection callback.
 */
object NoOpTeamAction : (String, String, String) -> Unit {
    /**
     * Ignores all three arguments, for callers that need a team callback.
     */
    override fun invoke(teamId: String, teamName: String, teamColor: String) {}
}
