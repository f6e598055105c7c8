/*
 * Base activity for player screens. On creation it registers a remote-video media route callback
 * and starts collecting dismiss events; on destroy it unregisters the callback. It also turns
 * volume key releases into a silent-ringer flag for keyHandler.
 */
package app.blaze.internal

import android.media.AudioManager
import android.media.MediaRouter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.launch

internal abstract class BasePlayerActivity<VB: ViewBinding>(bindingInflater: (LayoutInflater) -> VB) : BindingActivity<VB>(bindingInflater) {

    abstract fun handleKeyAction(dismissTarget: DismissTarget): Boolean

    private val mediaRouterCallback = MediaRouteCallback()

    var keyHandler: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Registration failures go to the global catcher, so onCreate still finishes and the
            // dismiss collector still starts.
            getSystemService(MEDIA_ROUTER_SERVICE)
                ?.let { it as? MediaRouter }
                ?.addCallback(MediaRouter.ROUTE_TYPE_REMOTE_VIDEO, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
        }
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            DismissEventCollector(this@BasePlayerActivity).run()
        }
    }

    override fun onDestroy() {
        (getSystemService(MEDIA_ROUTER_SERVICE) as? MediaRouter)?.removeCallback(mediaRouterCallback)
        super.onDestroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return try {
            // Volume keys are consumed even when no keyHandler is set; the handler only learns
            // whether the ringer is in silent mode.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                val isSilent = DeviceUtils.getRingerMode(this) == AudioManager.RINGER_MODE_SILENT
                keyHandler?.invoke(isSilent)
                true
            } else {
                super.onKeyUp(keyCode, event)
            }
        } catch (t: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(t, null)
            // Errors go to the global catcher, and the key is reported as unhandled.
            false
        }
    }
}
