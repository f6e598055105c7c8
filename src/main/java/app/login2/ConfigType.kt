/*
 * Lists two configuration kinds, each holding a lowercase string that only the enum itself can
 * read.
 */
package app.login2

enum class ConfigType(private val type: String) {
    CONFIG("config"),
    SHOPPING("shopping")
}
