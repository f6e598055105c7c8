/*
 * Forwards a chosen language index to the callback from inside a coroutine.
 */
package app.ui.more

suspend fun LanguageSelectedCoroutine(
    onLanguageSelected: (Int) -> Unit,
    index: Int,
) {
    onLanguageSelected(index)
}
