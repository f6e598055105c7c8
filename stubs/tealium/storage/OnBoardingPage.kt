// Stand-in for the tag-management SDK's expiry constants, which no registry serves; the decompiled
// tealium/storage files name it OnBoardingPage. The default expiry -1 means the row never expires.
package tealium.storage

object OnBoardingPage {
    const val DEFAULT_EXPIRY: Long = -1L
}
