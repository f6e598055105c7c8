/*
 * Formats seconds as minutes and zero-padded seconds, e.g. 125.7 gives "2:05".
 */
package app.player.overlay

import android.annotation.SuppressLint

object TimeFormatter {

    @SuppressLint("DefaultLocale")
    fun formatTime(seconds: Float) = String.format(
        "%d:%02d", (seconds / 60).toInt(),
        (seconds % 60).toInt()
    )
}
