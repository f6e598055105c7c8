/*
 * When invoked, opens the phone dialer with the stadium's number prefixed by '+'; ACTION_DIAL
 * fills in the number without placing the call.
 */
package app.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.stadium.model.StadiumData

class DialPhoneAction (
    private val card: StadiumData,
    private val context: Context
)  : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:+${card.phoneNumber}")

        context.startActivity(intent)
    }
}
