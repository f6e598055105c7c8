/*
 * Fixed set of four item kinds, each mapped to a lowercase string.
 */
package app.carousel.state

enum class ItemType(val type: String) {
    BRAND("brand"), ENTITY("entity"), CUSTOM("custom"), NONE("none")
}
