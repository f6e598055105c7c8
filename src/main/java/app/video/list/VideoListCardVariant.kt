/*
 * Enumerates card variants, each holding a list of string keys; E holds one.
 */
package app.video.list

enum class VideoListCardVariant(val keyList: List<String>) {
    A(listOf("video-app-list-card-a", "video-app-list-card-c")),
    B(listOf("video-app-list-card-b", "video-app-list-card-d")),
    E(listOf("video-app-list-card-e")),
}
