package app.blaze.internal

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class PlaybackTickerJob(val playable: Playable, val position: Ref.LongRef, val viewModel: BasePlayerViewModel) {
    // Advances the position every 10 ms until the duration is reached, then moves to the next item.
    suspend fun run() {
        // Passed to the progress pair as its second value on every tick.
        val total = com.google.android.gms.common.api.internal.a_2.e(playable.duration)
        // Can overshoot the duration: with a duration of 25 and a start of 0, ticks publish 10, 20
        // and 30.
        while (position.element <= playable.duration) {
            delay(10L)
            position.element += 10L
            viewModel.progressState.publish(Pair(position.element, total))
        }
        // A final pair reporting the full duration replaces any overshot value before moving on.
        viewModel.progressState.publish(Pair(viewModel.playableDuration(), viewModel.playableDuration()))
        viewModel.navigationEvent.postValue(NavigationDirection.NEXT)
    }
}
