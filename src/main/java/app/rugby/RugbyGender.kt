/*
 * Gender value whose no-argument constructor gives name "Male", type "male".
 */
package app.rugby

data class RugbyGender(
    val id: String = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    val name: String = "Male",
    val type: String = "male"
)
