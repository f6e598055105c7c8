/*
 * Passes a successful Play services task result, which may be null, straight to the callback.
 */
package app.ui.more

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter(
    private val callback: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
