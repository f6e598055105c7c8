/*
 * Wraps a completion in a coroutine block that passes holder.element as it is when the block runs,
 * not when it is created.
 */
package app.blaze.internal

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun <T> deliverValue(
    completion: (T) -> Unit,
    holder: Ref.ObjectRef<T>
): suspend CoroutineScope.() -> Unit = {
    completion.invoke(holder.element)
}
