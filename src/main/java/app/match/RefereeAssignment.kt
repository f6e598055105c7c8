/*
 * Pairs one RefereeItem with the Role they hold in a match.
 */
package app.match

import role.Role

data class RefereeAssignment(
    val referee: RefereeItem,
    val role: Role
) {
    override fun toString(): String {
        return "Referees(referee=$referee, role=$role)"
    }
}
