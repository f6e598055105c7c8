/*
 * Adds one clickable social-network icon to a lazy list for each entry in the FenlaVel state. It
 * is itself a LazyListScope lambda, so it can be passed as list content.
 */
package fenlavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.football.model.SocialNetwork
import fenlavel.model.FenlaVel

class FanRowContentBuilder(

    private val state: FenlaVel,

    private val onItemClick: (SocialNetwork) -> Unit,

) : (LazyListScope) -> Unit {

    override fun invoke(builder: LazyListScope) {

        val items = state.socialNetworks

        builder.items(

            count = items.size,

            key = null,

            contentType = { items.get(it).let(NullKeyFunction::invoke) },

            itemContent = {

                val item = items[it]

                val title = item.name

                drawSocialNetworkIcon(title, item.type) {

                    onItemClick(item)

                }

            }

        )
    }
}
