package app.blaze.internal

import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.delay

/** Waits for [delay] ms, then fetches the moments of [entryId] if a state is stored for it. */
internal suspend fun fetchMoments(delay: Long, entryId: String) {
  // The state lookup runs after the delay, so if the entry's state is removed while waiting, no
  // fetch happens.
  try {
    delay(delay)
    FetchMomentsUseCase.entryStateMap[entryId]?.let {
      val dataSource = it.dataSource
      val broadcasterId = it.broadcasterId
      val shouldOrderWidgetByReadStatus = it.shouldOrderWidgetByReadStatus

      FetchMomentsUseCase.getMoments(
        dataSource,
        entryId,
        broadcasterId,
        shouldOrderWidgetByReadStatus = shouldOrderWidgetByReadStatus,
      )
    }
  } catch (e: Throwable) {
    BlazeSDK.globalThrowableCatcher(e, null)
  }
}
