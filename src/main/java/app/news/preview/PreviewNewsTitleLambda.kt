/*
 * Lazy-list item content that shows the author block only when the news has a non-empty author
 * string.
 */
package app.news.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.news.blocks.UIShowAuthorBlock
import news.News

class PreviewNewsTitleLambda(
    private val news: News) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if(news.author.isNotEmpty()){
            UIShowAuthorBlock(news.author)
        }
    }
}
