/*
 * Two access levels, each carrying the lowercase string kept in type.
 */
package app.carousel.state

enum class AccessControlStatus(
    val type: String
) {
    PUBLIC("public"),
    RESTRICTED("restricted")
}
