package app.blaze.internal

/**
 * Dimension utilities. Hides float rounding (0.5f) from call sites.
 */
internal object DimensionUtils {
    /**
     * Scales a dimension by a float factor and rounds to nearest integer.
     * Uses +0.5f for round-half-up behavior.
     */
    fun scaleDimension(scale: Float, dimension: Int): Int {
        val roundHalfUp = 0.5f
        // Example: scale 1.5 and dimension 3 give 4.5 + 0.5 = 5.0, which toInt turns into 5.
        return (dimension * scale + roundHalfUp).toInt()
    }
}
