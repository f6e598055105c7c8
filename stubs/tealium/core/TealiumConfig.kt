// Stand-in for the tag-management SDK's configuration (tealium.core.TealiumConfig), which no
// registry serves. It holds only what tealium/storage reads: the application context and the
// folder the SDK keeps its files in (an absolute path under the app's files folder).
package tealium.core

import android.content.Context
import java.io.File

class TealiumConfig(val context: Context) {
    val directory: File
        get() = File(context.applicationContext.filesDir, "tealium").apply { mkdirs() }
}
