/*
 * Declares a module view model type that adds no members of its own.
 */
package app.stability

import app.effects.ModuleViewModel

class StabilityMarker : ModuleViewModel()
