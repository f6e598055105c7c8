/*
 * Small standalone helpers that share no state. One remembers a Box measure policy and then opens
 * a replaceable group, one reads the theme's surface tint as a hex string, one appends a float and
 * a char to a builder, and one null-checks two arguments before converting a callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.navigation4.toHexString
import ui.theme.getColors
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlin.jvm.internal.Intrinsics

// Leaves a replaceable group with the given key open; the caller closes it.
@Composable
fun boxMeasurePolicy(alignment: Alignment.Companion, propagateMinConstraints: Boolean, groupKey: Int): MeasurePolicy {
    // The policy is always top-start, whatever companion is passed. It is remembered before the
    // group opens, so it belongs to the caller's group.
    val policy = rememberBoxMeasurePolicy(alignment.TopStart, propagateMinConstraints)
    currentComposer.startReplaceableGroup(groupKey)
    return policy
}

@Composable
fun surfaceTintHex(): String = getColors().surfaceTint.main.toHexString()

/**
 * Returns the builder's whole content: "x=" plus 1.5f and ';' gives "x=1.5;".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}

// Checks the pagination and callback against the given parameter names, then converts the new callback.
fun <T : Any> toNewCallbackChecked(
    pagination: MelmeTixPagination?,
    paginationName: String,
    callback: MelmeTixCallback<*>?,
    callbackName: String,
    newCallback: MelmeTixCallback<T>
) = run {
    // Pagination is checked first, so when both are null the NullPointerException names
    // paginationName.
    Intrinsics.checkNotNullParameter(pagination, paginationName)
    Intrinsics.checkNotNullParameter(callback, callbackName)
    // Pagination and callback are only checked, never used in the conversion.
    newCallback.toNewCallback()
}
