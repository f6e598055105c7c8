/*
 * Holds a first name and surname, both defaulting to empty strings when omitted.
 */
package app.model

data class ProfileData(
    val firstName: String = "",
    val surname: String = ""
)
