package app.football.model

/**
 * Hero variant identifiers.
 */
enum class HeroVariant(val key: String) {
    /**
     * Keys differ from constant names; look up by key, not by name or valueOf.
     */
    A("hero-a"),
    B("hero-b"),
    C("hero-c")
}
