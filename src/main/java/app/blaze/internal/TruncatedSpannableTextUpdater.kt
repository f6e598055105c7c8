/*
 * Runs as a Runnable because it needs the TextView's laid-out width. It wraps the base text for
 * bidirectional display and checks whether text, two spaces and suffix fit. If they do not, it
 * trims the base text one char at a time and adds an ellipsis. Only the suffix gets a size span
 * and a color span, both taken from resources.
 */
package app.blaze.internal

import android.text.BidiFormatter
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Shortens the base text with an ellipsis so that it and the styled suffix fit the view's width.
 */
private class TruncatedSpannableTextUpdater(
    private val textView: TextView,
    private val baseText: String,
    private val suffix: String,
    @ColorRes private val colorResId: Int,
    @DimenRes private val textSizeResId: Int
) : Runnable {

    override fun run() {
        val paint = textView.getPaint()
        // unicodeWrap may add invisible direction characters, so the widths and the span indices
        // below count those characters too.
        var textToShow: String = BidiFormatter.getInstance().unicodeWrap(baseText)

        val spacing = "  "
        val combinedText = StringBuilder()
            .append(textToShow)
            .append(spacing)
            .append(suffix)
            .toString()

        // Content width excludes padding; a width of zero leaves availableWidth negative, so the
        // loop keeps no characters and only the ellipsis remains.
        val width = textView.getWidth() - textView.getPaddingStart() - textView.getPaddingEnd()

        val textWidth = paint.measureText(combinedText)
        if (textWidth > width) {
            val spacingWidth = paint.measureText(spacing + suffix)
            val dotsWidth = paint.measureText("...")
            // Room left for the base text after reserving spacing, suffix and ellipsis. For
            // example, a 200 px width with 50 px for spacing plus suffix and 12 px for the dots
            // leaves 138 px.
            val availableWidth = width - spacingWidth - dotsWidth

            val truncated = StringBuilder()
            var currentWidth = 0.0f
            for (c in textToShow.toCharArray()) {
                val cStr = c.toString()
                val charWidth = paint.measureText(cStr)
                // Stops at the first char that would overflow; summing single-char widths may
                // differ slightly from measuring the joined string.
                if (currentWidth + charWidth > availableWidth) break
                currentWidth += charWidth
                truncated.append(cStr)
            }
            textToShow = truncated.toString() + "..."
        }

        val formattedText: CharSequence = textToShow + spacing + suffix

        val color = ContextCompat.getColor(textView.getContext(), colorResId)
        val textSize = textView.getResources().getDimensionPixelSize(textSizeResId)

        val spannableString = SpannableStringBuilder(formattedText)
        // The suffix starts after the possibly trimmed text and the two spaces, matching how
        // formattedText was concatenated.
        val startIndex = textToShow.length + spacing.length
        val endIndex = startIndex + suffix.length

        // AbsoluteSizeSpan is given pixels here, matching the value from getDimensionPixelSize.
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.setText(spannableString)
    }
}
