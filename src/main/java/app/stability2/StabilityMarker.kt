/*
 * Declares an empty class annotated as having zero inferred stability parameters.
 */
package app.stability2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StabilityMarker
