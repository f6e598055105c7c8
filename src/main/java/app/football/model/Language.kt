package app.football.model

/**
 * isSelected is part of equals and hashCode, so toggling it changes equality.
 */
data class Language(
    val id: String = "",
    val name: String = "",
    var locale: String?,
    var isoCode: String?,
    val dspLanguage: String = "",
    var direction: String = "",
    val main: Boolean = false,
    var isSelected: Boolean = false
) {
    /** The ISO code the consents and privacy-policy requests are made in ("" before it is set). */
    val code: String get() = isoCode.orEmpty()
}
