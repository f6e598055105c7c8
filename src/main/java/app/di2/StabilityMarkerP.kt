package app.di2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession

/**
 * The player module: the audio player and the media session PlayBackService serves.
 */
class StabilityMarkerP {
    fun provideExoPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    fun provideMediaSession(context: Context, player: ExoPlayer): MediaSession =
        MediaSession.Builder(context, player).build()
}
