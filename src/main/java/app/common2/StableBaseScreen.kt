/*
 * Declares a screen view model that adds no members to ModuleViewModel.
 */
package app.common2

import app.effects.ModuleViewModel

class StableBaseScreen : ModuleViewModel()
