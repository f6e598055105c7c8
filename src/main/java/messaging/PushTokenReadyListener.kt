/*
 * Once the SDK reports its push module ready, passes the finished task's result to that module as
 * the push token.
 */
package messaging

import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushTokenReadyListener(private val task: Task<*>) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        pmi.pushMessageManager.setPushToken(task.result as String?)
    }
}
