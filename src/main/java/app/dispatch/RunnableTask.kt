/*
 * Runs one of eight actions chosen by the integer kind, casting the untyped target and argument to
 * whatever that action expects. Kinds 0 to 4 and the fallback pass both values to a static helper
 * on a library class. Kind 5 runs a task and then frees a semaphore. Kind 6 sends a player state
 * to every registered listener. If kind and the stored values disagree, the failure shows only
 * when run() is called, as a ClassCastException.
 */
package app.dispatch

import android.content.Context
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.TransactionExecutor
import callback.Function2
import com.pubnub.api.endpoints.files.GetFileUrl
import executor.SemaphoreHolder
import player.PlayerState
import player.YouTubePlayerHolder

class RunnableTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            1 -> AudioRendererEventListener.EventDispatcher.g(target as AudioRendererEventListener.EventDispatcher, argument as DecoderCounters)
            2 -> DrmSessionEventListener.EventDispatcher.d(target as DrmSessionEventListener.EventDispatcher, argument as DrmSessionEventListener)
            3 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, argument as Context)
            4 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            // The finally block releases the semaphore and then calls onFinished, even if the task
            // throws.
            5 -> (target as SemaphoreHolder).let { holder ->
                val task = argument as Runnable
                holder.semaphore.let { sem ->
                    try { task.run() } finally {
                        sem.release()
                        holder.onFinished()
                    }
                }
            }
            6 -> {
                val holder = target as YouTubePlayerHolder
                val state = argument as PlayerState
                holder.registry.let { reg ->
                    for (listener in reg.listeners) listener.onStateChange(reg.instance, state)
                }
            }
            else -> GetFileUrl.a(target as GetFileUrl, argument as Function2<*, *, *>)
        }
    }
}
