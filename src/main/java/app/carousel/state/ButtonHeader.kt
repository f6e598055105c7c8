/*
 * Header button made of label text, a PageTarget to open and a type string.
 */
package app.carousel.state

data class ButtonHeader(
    val text: String,
    val action: PageTarget,
    val type: String
)
