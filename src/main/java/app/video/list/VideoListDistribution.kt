/*
 * Enumerates list distributions, each tied to a single string key.
 */
package app.video.list

enum class VideoListDistribution(val key: String) {
    A_DISTRIBUTION("video-list-app-a"),
    B_DISTRIBUTION("video-list-app-b"),
}
