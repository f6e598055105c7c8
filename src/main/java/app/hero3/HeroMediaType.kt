/*
 * Lists the hero media kinds, each paired with its string key.
 */
package app.hero3

enum class HeroMediaType(val key: String) {
    PAGE("page"),
    URL("url"),
    AUDIO("audio"),
}
