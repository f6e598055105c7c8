/*
 * Declares a ModuleViewModel subclass that adds no members of its own.
 */
package ui.stability

import app.effects.ModuleViewModel

class StabilityMarker : ModuleViewModel()
