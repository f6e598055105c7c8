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
