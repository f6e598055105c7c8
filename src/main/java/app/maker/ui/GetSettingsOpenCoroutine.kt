/*
 * Copies the OPEN_SETTINGS preference into openHolder, a missing value counting as false, then
 * stores false so later reads see false.
 */
package app.maker.ui

import kotlin.jvm.internal.Ref

suspend fun getSettingsOpen(
    openHolder: Ref.BooleanRef,
    viewModel: MakerAppScaffoldViewModel
) {
    openHolder.element = viewModel.dataStorePreferences.getBoolean("OPEN_SETTINGS") ?: false
    viewModel.dataStorePreferences.putBoolean("OPEN_SETTINGS", false)
}
