/*
 * Gives a result callback that discards every ActivityResult it receives.
 */
package app.ui.more

import androidx.activity.result.ActivityResult

object ActivityResultIgnorer : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
    }
}
