/*
 * Splash variants, each paired with a lowercase key string that getKey returns.
 */
package app.config

enum class SplashVariant(private val key: String) {
    DEFAULT("default"),
    BRAND("brand"),
    IMAGE("image"),
    COLOR("color");

    fun getKey(): String {
        return key
    }
}
