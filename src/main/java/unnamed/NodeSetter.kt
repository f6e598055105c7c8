package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import ui.theme.getColors
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlin.jvm.internal.Intrinsics

@Composable
fun onBackgroundValue(): Color = getColors().onBackground.accent

/**
 * Mutates builder and returns its whole contents: "x" with true and ';' gives "xtrue;".
 */
fun appendBoolChar(builder: StringBuilder, value: Boolean, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}

// Applies the measure policy and composition locals, and returns the setter for the composite key hash.
fun setNodeProperties(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    newValue: MeasurePolicy,
    block: Composer,
    value: CompositionLocalMap
): ComposeUiNode.(Int) -> Unit {
    // The policy goes through composer and the locals through block, so passing two different
    // composers splits the updates.
    Updater<ComposeUiNode>(composer).set(newValue, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(block).set(value, companion.SetResolvedCompositionLocals)
    // The key hash setter is only returned here, not applied; the caller must invoke it with the
    // hash.
    return companion.SetCompositeKeyHash
}

// Checks the text and callback against the given parameter names, then converts the new callback.
fun <T : Any> toNewCallbackCheckedString(
    url: String?,
    urlName: String,
    callback: MelmeTixCallback<*>?,
    callbackName: String,
    newCallback: MelmeTixCallback<T>
) = run {
    // Throws with the given name if either is null, before newCallback is converted.
    Intrinsics.checkNotNullParameter(url, urlName)
    Intrinsics.checkNotNullParameter(callback, callbackName)
    newCallback.toNewCallback()
}
