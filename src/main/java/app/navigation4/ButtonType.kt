/*
 * Button variants; each key is the exact text the color lookups match.
 */
package app.navigation4

enum class ButtonType(val key: String) {
    PRIMARY("primary"), SECONDARY("secondary"), NEUTRAL("neutral")
}
