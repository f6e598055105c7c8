/*
 * Builds a media item that uses the link as both ID and URI, loads it into the view model's
 * handler, then requests Prepare.
 */
package audioplayer

import androidx.media3.common.MediaItem
import app.mapper2.mimeTypeOf

internal suspend fun initAudio(viewModel: AudioPlayerViewModel, link: String) {
  val mediaItem = MediaItem.Builder()
    .setMediaId(link)
    .setUri(link)
    .setMimeType(link.mimeTypeOf())
    .build()

  viewModel.audioPlayerServiceHandler.loadMediaItem(mediaItem)
  viewModel.audioPlayerServiceHandler.onPlayerAction(PlayerAction.Prepare)
}
