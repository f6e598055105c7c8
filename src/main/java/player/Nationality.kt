/*
 * An immutable id, name and code record for a player's nationality.
 */
package player

import androidx.compose.runtime.Immutable

@Immutable
data class Nationality(val id: String, val name: String, val code: String)
