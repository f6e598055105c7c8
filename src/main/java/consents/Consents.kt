package consents

/**
 * isConsent is the only mutable field; userType may be null.
 */
data class Consent (
    val id: String,
    val name: String,
    val area: String,
    val scope: String,
    val mandatory: Boolean,
    val userType: List<Int>?,
    var isConsent: Boolean
    )

/** A copy of the consent, given or withheld as isConsentParam says (the list items are kept unshared). */
fun Consent.withIsConsent(isConsentParam: Boolean): Consent = copy(isConsent = isConsentParam)
