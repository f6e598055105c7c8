package app.blaze.internal

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Sets the font resource [fontResId] on this view, applying the [weight] style when given.
 * Falls back to [fallback] when no font is given, the font does not resolve,
 * or loading it fails.
 */
fun TextView.setTypefaceFromResource(
    @FontRes fontResId: Int?,
    weight: Int? = null,
    fallback: Typeface = Typeface.DEFAULT_BOLD,
) {
    try {
        var face: Typeface? = fontResId?.let { ResourcesCompat.getFont(context, it) }

        if (fontResId != null && weight != null) {
            // Typeface.create may return null; the unweighted font is kept then. Weight applies
            // only when a font id was given.
            face = Typeface.create(face, weight) ?: face
        }

        // A font id that does not resolve lands on fallback.
        typeface = face ?: fallback
    } catch (t: Throwable) {
        BlazeSDK.globalThrowableCatcher.invoke(t, null)
        typeface = fallback
    }
}
