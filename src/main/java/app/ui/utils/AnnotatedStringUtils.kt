/*
 * Builds Compose annotated strings from string resources, underlining either one resource's text
 * where it occurs inside another, or all of one resource.
 */
package app.ui.utils

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

fun underlineSubstring(context: Context ,text: Int, substring: Int): AnnotatedString {
    return buildAnnotatedString {
        val fullText = context.getString(text)
        val underlinePart = context.getString(substring)
        // indexOf finds only the first occurrence and returns -1 when absent, which the check
        // below catches so the text is appended without underline; e.g. full "Accept terms" with
        // part "terms" styles 6 to 11.
        val startIndex = fullText.indexOf(underlinePart)
        val endIndex = startIndex + underlinePart.length

        // Agregar texto completo
        append(fullText)

        // Agregar estilo de subrayado al substring
        if (startIndex >= 0) addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = startIndex,
            end = endIndex
        )
    }
}

/**
 * Underlines the whole resolved string from 0 to its length; an empty string gives an empty span.
 */
fun underlineText(text: Int,context: Context): AnnotatedString {
    return buildAnnotatedString {
        val fullText = context.getString(text)
        val startIndex = 0
        val endIndex = fullText.length

        // Agregar texto completo
        append(fullText)

        // Agregar estilo de subrayado a todo el texto
        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = startIndex,
            end = endIndex
        )
    }
}
