/*
 * Adapts a SessionUpdateCallback to a (Boolean) -> Unit, passing each result straight through.
 */
package push.notifications

import app.maker.ui.SessionUpdateCallback

class PermissionResultDispatcher(private val callback: SessionUpdateCallback) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
