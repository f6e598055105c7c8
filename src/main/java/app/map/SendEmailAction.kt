/*
 * When invoked, starts a new email to the stadium's address; the mailto: URI limits ACTION_SENDTO
 * to email apps.
 */
package app.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.stadium.model.StadiumData

class SendEmailAction  (
    private val card: StadiumData,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent =
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${card.email}")
                // The address also goes in EXTRA_EMAIL, for mail apps that read recipients from
                // that extra rather than from the URI.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(card.email))
            }
        val chooser = Intent.createChooser(intent, "send email")
        context.startActivity(chooser)
    }
}
