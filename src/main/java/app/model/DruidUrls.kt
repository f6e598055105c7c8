/*
 * Groups three account page URLs: editing, logout and unsubscribing.
 */
package app.model

data class DruidUrls(
    val editUrl: String,
    val logoutUrl: String,
    val unsubscribeUrl: String
)
