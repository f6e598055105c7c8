/*
 * Module state whose only content is one ModuleEmptyState.
 */
package app.carousel.state

data class ModuleState(
    val empty: ModuleEmptyState
)
