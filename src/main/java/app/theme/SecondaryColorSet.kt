/*
 * Copies the provider's secondary color set into ten Long fields at construction and exposes them
 * through the ColorScheme getters colorA to colorJ. It mirrors the primary and tertiary sets,
 * differing only in reading colorProvider.secondary.
 */
package app.theme

import app.theme.providers.ColorProvider
import app.theme3.ColorScheme

/**
 * Secondary color set implementation of the [ColorScheme] interface.
 * Copies the colors of the provider's secondary set.
 *
 * @param colorProvider Provider whose secondary set supplies the colors.
 */
class SecondaryColorSet(colorProvider: ColorProvider) : ColorScheme {
    /**
     * All ten reads of colorProvider.secondary happen once, while the object is built; the getters
     * below never go back to the provider.
     */
    private val storedColorI = colorProvider.secondary.colorI
    private val storedColorC = colorProvider.secondary.colorC
    private val storedColorG = colorProvider.secondary.colorG
    private val storedColorJ = colorProvider.secondary.colorJ
    private val storedColorH = colorProvider.secondary.colorH
    private val storedColorA = colorProvider.secondary.colorA
    private val storedColorE = colorProvider.secondary.colorE
    private val storedColorB = colorProvider.secondary.colorB
    private val storedColorD = colorProvider.secondary.colorD
    private val storedColorF = colorProvider.secondary.colorF

    /**
     * Each override pairs with the stored field of the same letter, whatever order the fields were
     * filled in.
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
