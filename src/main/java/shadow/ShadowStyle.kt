package shadow

/**
 * Shadow depth of the brand's cards and controls, as the brand styles name it: none, s, m or l.
 */
sealed class ShadowStyle

class NoShadow : ShadowStyle()

class SmallShadow : ShadowStyle()

class MediumShadow : ShadowStyle()

class LargeShadow : ShadowStyle()
