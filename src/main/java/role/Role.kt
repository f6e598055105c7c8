/*
 * Holds a role's identifier, name and type as plain strings.
 */
package role

data class Role(
  val id : String,
  val name : String,
  val type : String
)
