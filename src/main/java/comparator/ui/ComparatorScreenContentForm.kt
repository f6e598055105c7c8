package comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The top bar's content slot: draws what the page's holder holds at the time (nothing when it is
 * null). ComparatorScreenContent.kt, the compiler's lambda class of the same job, stays out.
 */
internal fun ComparatorScreenContent(contentState: MutableState<(@Composable () -> Unit)?>): @Composable () -> Unit =
    { contentState.value?.invoke() }
