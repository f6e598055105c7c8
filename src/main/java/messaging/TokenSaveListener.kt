/*
 * When the token task succeeds, stores the given token in private shared preferences under
 * fcm_token. It then asks the Marketing Cloud SDK to register the task's result as the push token.
 */
package messaging

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class TokenSaveListener(private val service: CustomFirebaseMessagingService, private val token: String) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed task leaves both the stored token and the SDK untouched.
        if (task.isSuccessful) {
            val sharedPreferences: SharedPreferences = service.getSharedPreferences("MAKDataStorePreferences", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("fcm_token", token).apply()
            // Hands the push token to the Marketing Cloud SDK once its push module is ready
            SFMCSdk.requestSdk { sdk -> sdk.mp(PushTokenReadyListener(task)) }
        }
    }
}
