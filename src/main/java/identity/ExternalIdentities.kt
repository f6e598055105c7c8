/*
 * Groups a list of ExternalIdentity name and value pairs as one data value.
 */
package identity

data class ExternalIdentities (
        val identities: List<ExternalIdentity>
)
