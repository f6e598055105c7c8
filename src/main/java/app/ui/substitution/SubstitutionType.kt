/*
 * Closed set of two substitution directions, matched exhaustively by PlayerSubstitutionIcon.
 */
package app.ui.substitution

sealed class SubstitutionType {
    data object Inbound : SubstitutionType()
    data object Outbound : SubstitutionType()
}
