/*
 * Listens for the force resume broadcast and asks the stories fragment to resume its running story
 * player, passing any thrown error to the SDK's global catcher instead of letting it escape.
 */
package app.blaze.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * BroadcastReceiver that resumes the running story player on the force resume broadcast.
 */
class ForceResumeReceiver(
    private val resumeHandler: StoriesFragment
) : BroadcastReceiver() {
    
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Intents with any other action, and a null intent, are ignored.
            if (intent?.action == "force_resume_running_player") {
                resumeHandler.resumeRunningStoryPlayer()
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }
}
