/*
 * Sponsor alignments, each with a lowercase string that getAlign returns.
 */
package app.config

enum class SponsorsAlign(private val align: String) {
    LEFT("left"),
    CENTER("center");

    fun getAlign(): String {
        return align
    }
}
