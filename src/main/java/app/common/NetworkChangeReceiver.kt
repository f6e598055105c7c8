/*
 * Broadcast receiver that checks the active network on each broadcast, then calls onConnected when
 * that network is connected or fallbackHandler otherwise.
 */
package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Both callbacks must be assigned before the first broadcast arrives, or lateinit access
     * throws.
     */
    lateinit var onConnected: () -> Unit
    lateinit var fallbackHandler: () -> Unit
    override fun onReceive(context: Context, intent: Intent) {

        val currentNetworkInfo =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // Having no active network (null info) counts as disconnected.
        if (currentNetworkInfo?.isConnected == true) {
            onConnected()
        } else { fallbackHandler() }
    }
}
