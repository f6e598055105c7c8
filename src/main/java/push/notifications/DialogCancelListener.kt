package push.notifications

import android.content.DialogInterface

/**
 * The negative button of the enable-push dialog: it only cancels the dialog.
 */
class DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
