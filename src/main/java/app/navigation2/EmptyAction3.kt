/*
 * No-op zero-argument callback, kept as a shared singleton for empty click slots.
 */
package app.navigation2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object EmptyAction3 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
