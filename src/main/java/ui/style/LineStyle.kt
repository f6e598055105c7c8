/*
 * Enumerates five line styles, each paired with a fixed lowercase suffix.
 */
package ui.style

enum class LineStyle(val suffix: String) {
    DEFAULT_LINE("_default_line"),
    ORGANIC_LINE("_organic_line"),
    ORGANIC_SOLID("_organic_solid"),
    GEOMETRIC_LINE("_geometric_line"),
    GEOMETRIC_SOLID("_geometric_solid")
}
