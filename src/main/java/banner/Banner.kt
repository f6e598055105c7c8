/*
 * Holds one banner's link, target, device, image formats, start/end times as strings, and optional
 * audience restriction.
 */
package banner

data class Banner(
    val id: String,
    val name: String,
    val url: String,
    val target: String,
    val device: String,
    val formats: List<Format>,
    val startDateTime: String,
    val endDateTime: String,
    val audienceRestriction: String?
)
