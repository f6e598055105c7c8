/*
 * Hands every activity result to the fragment's callback as true, without reading the result's
 * code or data.
 */
package app.blaze.internal

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val fragment: StoriesFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.callback?.invoke(true)
    }
}
