package ui.theme

/**
 * Light or dark appearance of the app.
 */
enum class ThemeMode {
    LIGHT,
    DARK
}
