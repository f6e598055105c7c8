package app.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.stadium.model.StadiumData

class OpenWebsiteAction(
    private val card: StadiumData,
    private val context: Context
)  : () -> Unit {
    override fun invoke() {
        // Uri.parse does no validation; the location url goes unchanged to whatever app handles
        // ACTION_VIEW.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(card.location.url)
        )

        context.startActivity(intent)
    }
}
