/*
 * Builds an ExoPlayer wrapped in a PlayerSession, using the SDK's application context. Media
 * requests pass first through a partial cache that is only read, then through a full download
 * cache, then to the network through an HTTP source that follows redirects across protocols.
 */
package app.blaze.internal

import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.ixsafen.blazesdk.shared.BlazeSDK

class ExoPlayerFactory {

    private val application = BlazeSDK.application

    /**
     * Returns null when BlazeSDK has no application set. It also returns null when building
     * throws, after the throwable is passed to the global catcher.
     */
    fun createPlayer(config: Config): PlayerSession? =
        application?.let {
            try {
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)

                val mediaSourceProducer = DefaultDataSource.Factory(it, httpDataSourceFactory)

                // This is the second cache layer: it reads and writes videoDownloadCache and goes
                // to the network on a miss. With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error
                // sends the request upstream instead of failing.
                val fullMediaFactory = CacheDataSource.Factory()
                    .setCache(MediaCacheManager.videoDownloadCache)
                    .setUpstreamDataSourceFactory(mediaSourceProducer)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                // This is the first layer consulted. Its null write sink factory means it only
                // reads partialVideoDownloadCache, so misses fall through to the full cache layer.
                val mediaFactory = CacheDataSource.Factory()
                    .setCache(MediaCacheManager.partialVideoDownloadCache)
                    .setCacheWriteDataSinkFactory(null)
                    .setUpstreamDataSourceFactory(fullMediaFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                val mediaSourceFactory = DefaultMediaSourceFactory(mediaFactory)

                // The player buffers at least 2 s and at most 50 s ahead, and starts or resumes
                // once 2 s are buffered. Time thresholds take priority over byte limits.
                val loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(2000, 50000, 2000, 2000)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()

                // Seeks snap to the closest sync frame, playback pauses when audio becomes noisy,
                // and seek forward and back steps are 100 ms.
                val player = ExoPlayer.Builder(it)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setSeekParameters(SeekParameters.CLOSEST_SYNC)
                    .setLoadControl(loadControl)
                    .setHandleAudioBecomingNoisy(true)
                    .setSeekForwardIncrementMs(100)
                    .setSeekBackIncrementMs(100)
                    .build()

                // With looping on, the current item repeats forever. Otherwise the player pauses
                // at the end of each item instead of moving on.
                if (config.loopVideos) {
                    player.repeatMode = Player.REPEAT_MODE_ONE
                }
                else {
                    player.setPauseAtEndOfMediaItems(true)
                }
                PlayerSession(player)
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
                null
            }
        }
}
