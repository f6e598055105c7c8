/*
 * Wraps a team-id callback as a Function1, forwarding every id unchanged.
 */
package app.zenrotix

internal class TeamIdForwardingLambda(
    private val onTeamSelected: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onTeamSelected.invoke(p1)
    }
}
