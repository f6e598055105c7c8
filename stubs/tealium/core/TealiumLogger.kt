// Stand-in for the tag-management SDK's logger (tealium.core.TealiumLogger), which no registry
// serves: it writes the tagged message to the Android log.
package tealium.core

import android.util.Log

object TealiumLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
