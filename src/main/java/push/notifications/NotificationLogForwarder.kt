/*
 * Forwards SFMC SDK log output into the app's telemetry. Both listener interfaces, MCLogListener
 * and LogListener, format each entry as one framed block and append it under the guest's makerId.
 */
package push.notifications

import android.content.Context
import analytics.AnalyticsTracker
import app.football.model.AppSession
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener

class NotificationLogForwarder(private val context : Context, private val telemetry: AnalyticsTracker, private val session: AppSession) :
    MCLogListener, LogListener {

    override fun out(level: Int, tag: String, message: String, exception: Throwable?) {
        // trimIndent strips the shared leading whitespace, and a null exception leaves an empty
        // line inside the frame.
        val storeLog: String = """
                        --------------------SFMC Logs-------------------
                        $tag: $message
                        ${exception?.message ?: ""}
                        ------------------------------------------------
                        """.trimIndent()

        // Without a guest the entry is still appended, under an empty user version.
        val userVersion = session.guest?.makerId ?: ""
        telemetry.appendLogEntry(context, userVersion, storeLog)
    }

    /**
     * Produces the same output as the integer-level overload, so an entry reads the same whichever
     * interface the SDK calls.
     */
    override fun out(level: LogLevel, tag: String, message: String, exception: Throwable?) {

        val storeLog: String = """
                        --------------------SFMC Logs-------------------
                        $tag: $message
                        ${exception?.message ?: ""}
                        ------------------------------------------------
                        """.trimIndent()

        val userVersion = session.guest?.makerId ?: ""
        telemetry.appendLogEntry(context, userVersion, storeLog)
    }

}
