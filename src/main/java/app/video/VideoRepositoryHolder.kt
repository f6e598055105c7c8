/*
 * Holds one VideoRepository instance, exposed as a read-only public property.
 */
package app.video

import app.repositories.VideoRepository

class VideoRepositoryHolder(
    val repository: VideoRepository,
)
