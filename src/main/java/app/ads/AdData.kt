/*
 * Holds one ad entry: scheduling strings, link target, type, and nested modal and banner content.
 */
package app.ads

data class AdData(
    val id: String,
    val name: String,
    val startDateTime: String,
    val endDateTime: String,
    val url: String,
    val target: String,
    val type: String,
    val modal: ModalAdData,
    val banner: BannerAdData,
    val audienceRestriction: String
)
