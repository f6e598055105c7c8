/*
 * Copies the provider's primary color set into ten Long fields when constructed, then serves them
 * through the ColorScheme getters colorA to colorJ. ColorSetBundle builds one of these next to the
 * secondary and tertiary sets from the same provider.
 */
package app.theme

import app.theme.providers.ColorProvider
import app.theme3.ColorScheme

/**
 * Primary color set implementation of the [ColorScheme] interface.
 * Copies the colors of the provider's primary set.
 *
 * @param colorProvider Provider whose primary set supplies the colors.
 */
class PrimaryColorSet(colorProvider: ColorProvider) : ColorScheme {
    /**
     * Each field reads colorProvider.primary once, during construction; values the provider
     * returns later are not seen here.
     */
    private val storedColorI = colorProvider.primary.colorI
    private val storedColorC = colorProvider.primary.colorC
    private val storedColorG = colorProvider.primary.colorG
    private val storedColorJ = colorProvider.primary.colorJ
    private val storedColorH = colorProvider.primary.colorH
    private val storedColorA = colorProvider.primary.colorA
    private val storedColorE = colorProvider.primary.colorE
    private val storedColorB = colorProvider.primary.colorB
    private val storedColorD = colorProvider.primary.colorD
    private val storedColorF = colorProvider.primary.colorF

    /**
     * Each getter returns the stored field of the same letter and never asks the provider again.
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
