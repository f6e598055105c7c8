package app.theme.videos

/** The screen or module a video card is drawn in, which picks the card's colors. */
enum class ModuleType {
    DETAIL,
    LISTVIDEOS,
    NEXTVIDEOS,
    MODULELATESTVIDEOS
}
