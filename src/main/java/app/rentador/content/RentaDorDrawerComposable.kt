/*
 * Renders NewsImageContent for one news model, passing the id's raw bits as a packed Compose
 * Color.
 */
package app.rentador.content

import androidx.compose.runtime.Composable
import news.News

class RentaDorDrawerComposable(val model : News, val viewVisible : Boolean, val id : Long) {

    @Composable
    operator fun invoke(){
        NewsImageContent(model, viewVisible, androidx.compose.ui.graphics.Color(id.toULong()))
    }
}
