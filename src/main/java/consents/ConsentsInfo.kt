package consents

/**
 * Two separate lists; nothing here stops an entry appearing in both.
 */
data class ConsentsInfo(
    val consents: List<Consents>,
    val noConsents: List<Consents>

)
