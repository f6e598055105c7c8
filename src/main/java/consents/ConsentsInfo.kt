/*
 * Pairs two consent lists, named consents and noConsents, in one value.
 */
package consents

data class ConsentsInfo(
    val consents: List<Consent>,
    val noConsents: List<Consent>

)
