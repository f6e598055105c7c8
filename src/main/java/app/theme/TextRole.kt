package app.theme

/**
 * The text colour roles a backend property name can ask for; resolveTextColor looks them up with
 * valueOf and reads the matching TextColors colour.
 */
enum class TextRole {
    TEXT_STRONG, TEXT_MEDIUM, TEXT_WEAK, ICON_STRONG, ICON_MEDIUM, ICON_WEAK, BORDER
}
