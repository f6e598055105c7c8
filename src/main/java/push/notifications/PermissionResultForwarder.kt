/*
 * Wraps a SessionUpdateCallback as a (Boolean) -> Unit so that each Boolean result reaches it
 * unchanged.
 */
package push.notifications

import app.maker.ui.SessionUpdateCallback

class PermissionResultForwarder(private val callback: SessionUpdateCallback) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(p1)
    }

}
