/*
 * Copies the provider's tertiary color set into ten Long fields when built and serves them through
 * the ColorScheme getters colorA to colorJ. It matches the primary and secondary sets except that
 * it reads colorProvider.tertiary.
 */
package app.theme

import app.theme.providers.ColorProvider
import app.theme3.ColorScheme

/**
 * Tertiary color set implementation of the [ColorScheme] interface.
 * Copies the colors of the provider's tertiary set.
 *
 * @param colorProvider Provider whose tertiary set supplies the colors.
 */
class TertiaryColorSet(colorProvider: ColorProvider) : ColorScheme {
    /**
     * The tertiary values are read here a single time, at construction, so later provider results
     * do not reach this object.
     */
    private val storedColorI = colorProvider.tertiary.colorI
    private val storedColorC = colorProvider.tertiary.colorC
    private val storedColorG = colorProvider.tertiary.colorG
    private val storedColorJ = colorProvider.tertiary.colorJ
    private val storedColorH = colorProvider.tertiary.colorH
    private val storedColorA = colorProvider.tertiary.colorA
    private val storedColorE = colorProvider.tertiary.colorE
    private val storedColorB = colorProvider.tertiary.colorB
    private val storedColorD = colorProvider.tertiary.colorD
    private val storedColorF = colorProvider.tertiary.colorF

    /**
     * Every getter returns its same-letter stored copy rather than querying the provider.
     */
    override val colorA: Long
        get() = storedColorA

    override val colorB: Long
        get() = storedColorB

    override val colorC: Long
        get() = storedColorC

    override val colorD: Long
        get() = storedColorD

    override val colorE: Long
        get() = storedColorE

    override val colorF: Long
        get() = storedColorF

    override val colorG: Long
        get() = storedColorG

    override val colorH: Long
        get() = storedColorH

    override val colorI: Long
        get() = storedColorI

    override val colorJ: Long
        get() = storedColorJ
}
