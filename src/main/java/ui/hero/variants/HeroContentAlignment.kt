/*
 * Holds the string keys that HeroAlignmentMapper compares config values against.
 */
package ui.hero.variants

enum class HeroContentAlignment(val key: String) {
    CENTER("center"),
    BOTTOM_CENTER("bottomCenter"),
    LEFT("left")
}
