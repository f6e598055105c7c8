package app.theme

/**
 * Collection of shadow colors.
 */
abstract class ShadowColors {
    /**
     * Color used for shadows.
     */
    abstract val shadowColor: Long
}
