/*
 * Suspending helper that hands the given index unchanged to updateIndex.
 */
package app.ui.components

suspend fun RowImageTextAndIconEffect(
    effectiveIndex: Int,
    updateIndex: (Int) -> Unit
) {
    updateIndex.invoke(effectiveIndex)
}
