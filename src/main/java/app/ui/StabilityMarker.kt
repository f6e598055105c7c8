/*
 * Declares an empty subclass of ModuleViewModel that adds no members of its own.
 */
package app.ui

import app.effects.ModuleViewModel

class StabilityMarker : ModuleViewModel()
