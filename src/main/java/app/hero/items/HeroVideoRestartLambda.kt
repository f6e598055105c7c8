/*
 * Calls heroImage again with the stored title and subtitle whenever it is invoked with a Composer,
 * passing the saved flags with their lowest bit set.
 */
package app.hero.items

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class HeroVideoRestartLambda(
    private val title: String,
    private val subtitle: String,
    private val `$changed`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        heroImage(title, subtitle, p1, updateChangedFlags(`$changed` or 1))
    }

}
