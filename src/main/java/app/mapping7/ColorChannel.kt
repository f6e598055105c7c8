package app.mapping7

/**
 * Colour-channel interpolation used by DtoMapper.interpolateColor.
 */
object ColorChannel {

    /**
     * Moves from [start] towards [end] by [fraction] and adds the result to [base]; the callers
     * pass the start value as [base], so 0 gives the start and 1 gives the end.
     */
    fun lerp(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
}
