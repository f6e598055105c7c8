/*
 * Holds a page link's type, page, url, target and button text.
 */
package app.stadium.model

data class PageType(
    val type: String,
    val page: String,
    val url: String,
    val target: String,
    val buttonText: String
)
