/*
 * On each visibility change, starts a collection on the fragment's view lifecycle using a
 * LifecycleResumedCollector that carries the new visibility flag.
 */
package app.blaze.internal

import blaze.helpers.collectOnViewLifecycle

internal class VisibilityChangeHandler(
    private val scope: MomentsFragment,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        scope.collectOnViewLifecycle(
            LifecycleResumedCollector(
                scope = scope,
                isVisible = isVisible,
            ),
        )
    }
}
