/*
 * A named interest of a given type whose isSelected flag is var, so it can be changed in place.
 */
package app.model

data class Interest(
    val name: String,
    var isSelected: Boolean,
    val type: InterestType
)
