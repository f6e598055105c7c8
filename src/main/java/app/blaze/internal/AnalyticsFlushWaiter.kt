/*
 * Suspends the caller until DependencyInitializer.secondaryScope's job finishes.
 */
package app.blaze.internal

suspend fun awaitSecondaryScope() {
    DependencyInitializer.secondaryScope.join()
}
