/*
 * An immutable id, name and type record nested in DetailPlayer.
 */
package player

import androidx.compose.runtime.Immutable

@Immutable
data class Gender(val id: String, val name: String, val type: String)
