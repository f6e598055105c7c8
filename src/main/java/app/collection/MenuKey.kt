/*
 * Gives each of the two menu constants a fixed string key.
 */
package app.collection

enum class MenuKey(val key: String) {
    A("menu_a"),
    B("menu_b"),
}
