/*
 * Names referee kinds by a type string that is compared against a role's type.
 */
package football.referees

enum class RefereeIcon(val type: String) {
    REFEREE("Referee"),
    VAR("VAR")
}
