/*
 * Pairs two card variants with their string keys.
 */
package wsc

enum class VideoWscCard(
    val key: String
) {
    A("football-app-video-wsc-card-a"),
    B("football-app-video-wsc-card-b")

}
