/*
 * Holds one identity as a name and a value string, compared by data-class equality.
 */
package identity

data class ExternalIdentity (
        val name: String,
        val value: String
)
