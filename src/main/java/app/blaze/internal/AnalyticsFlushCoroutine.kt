package app.blaze.internal

import app.serialization.JsonHelper
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that flushes the analytics tracks to the backend.
 * Once enough tracks are stored, it sends a batch of them to the backend
 * and deletes the sent tracks when the request succeeded or was rejected as unprocessable.
 */
internal suspend fun flushAnalyticsTracks() {
  val analyticsTrackDao = AnalyticsModule.analyticsTrackDao ?: return
  val totalCountRemained = analyticsTrackDao.count()
  val retryCount = AnalyticsModule.retryCount
  // Tracks are sent only once the stored count reaches AnalyticsModule.retryCount; below that, the
  // tracks wait for a later flush.
  if (totalCountRemained >= retryCount) {
    val tracksBatch = analyticsTrackDao.batch(AnalyticsModule.MAX_TRACK_COUNT_FOR_SEQUENTIAL_SEND)
    val listOfTracks = tracksBatch.map { JsonHelper().fromJson<TrackRequestBody>(it.request, TrackRequestBody::class.java) }
    val listOfTracksIds = tracksBatch.map { it.id }

    // Only a success or an unprocessable-entity response deletes the batch; any other error keeps
    // the tracks for the next flush.
    when (val apiResponse = AnalyticsTracker.sendEvents(listOfTracks)) {
      is ApiSuccess -> try {
        analyticsTrackDao.delete(listOfTracksIds)
      } catch (e: Throwable) {
        BlazeSDK.globalThrowableCatcher(e, null)
      }

      is UnprocessableEntityHttpError -> {
        try {
          analyticsTrackDao.delete(listOfTracksIds)
        } catch (e: Throwable) {
          BlazeSDK.globalThrowableCatcher(e, null)
        }
      }

      else -> {}
    }
  }
}

/** The flush as the job ParallelJobsRunner launches. */
internal fun AnalyticsFlushCoroutine(): suspend CoroutineScope.() -> Unit = { flushAnalyticsTracks() }
