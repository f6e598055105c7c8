/*
 * Declares PlayerDetailStability, a view model that only extends ModuleViewModel and adds no
 * members.
 */
package rugby.playerdetail.ui

import app.effects.ModuleViewModel

class PlayerDetailStability : ModuleViewModel()
