/*
 * Starts the stories player with its arguments and then closes the moments player.
 */
package app.blaze.internal

import android.content.Context
import android.content.Intent
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import com.ixsafen.blazesdk.shared.BlazeSDK

internal object StoriesLauncher {

    internal fun launchStoriesActivity(context: Context, args: StoryPlayerArgs) {
        // REORDER_TO_FRONT brings a running StoriesActivity forward instead of stacking a new one;
        // args travel under the "StoriesActivityArgs" extra.
        context.startActivity(
            Intent(
                context,
                StoriesActivity::class.java
            ).putExtra(
                "StoriesActivityArgs",
                args
            ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        // This runs right after the start request, not after the activity is shown.
        BlazeSDK.dismissMomentsPlayer()
    }
}
