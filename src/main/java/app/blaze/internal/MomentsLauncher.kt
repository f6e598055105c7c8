/*
 * Opens the moments player with the given args under the extra key momentsActivityArgs, then
 * dismisses the stories player.
 */
package app.blaze.internal

import android.content.Context
import android.content.Intent
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.shared.BlazeSDK

internal object MomentsLauncher {

    fun startMomentsActivity(context: Context, args: MomentsPlayerArgs) {
        val intent = Intent(context, MomentsActivity::class.java)
        val intent2 = intent.putExtra("momentsActivityArgs", args)
        // REORDER_TO_FRONT brings an existing MomentsActivity forward instead of stacking a new
        // one.
        val intent3 = intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent3)
        BlazeSDK.dismissStoriesPlayer()
    }
}
