package corner

/**
 * Corner rounding of the brand's cards and controls, as the brand styles name it: square,
 * rounded_semi or rounded.
 */
sealed class CornerStyle

class NoCorner : CornerStyle()

class RoundedMediumCorner : CornerStyle()

class RoundedLargeCorner : CornerStyle()
