/*
 * Provides a no-op composable body that takes a composer and change flags, with one shared
 * instance kept in the companion.
 */
package comparator.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComparatorPageScreenLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Renders no content.
    }

    companion object {
        @JvmField
        val instance: ComparatorPageScreenLambda = ComparatorPageScreenLambda(2)
    }
}
