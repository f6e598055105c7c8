package restart

import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess

/** Restarts the app: starts its launch activity in a fresh task, then ends the current process. */
object AppRestarter {
    fun restart(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        exitProcess(0)
    }
}
