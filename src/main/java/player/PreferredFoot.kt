/*
 * An immutable id and name record for a player's preferred foot.
 */
package player

import androidx.compose.runtime.Immutable

@Immutable
data class PreferredFoot(val id: String, val name: String)
