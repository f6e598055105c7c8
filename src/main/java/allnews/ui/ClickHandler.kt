/*
 * Adapts a two-argument news click callback to one argument, always passing true.
 */
package allnews.ui

import news.News

fun ((News, Boolean) -> Unit).clickHandler() = object : (News) -> Unit {

    val onClick = this@clickHandler

    override fun invoke(news: News) = onClick(news, true)
}
