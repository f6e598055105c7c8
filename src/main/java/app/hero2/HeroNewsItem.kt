/*
 * Wraps one news item as a HeroItem subtype, compared by its news value.
 */
package app.hero2

import news.News

data class HeroNewsItem(val news: News) : HeroItem()
