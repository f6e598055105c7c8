/*
 * Because state is declared outside the constructor, equals, hashCode and copy all ignore it.
 */
package app.blaze.internal

internal data class PlayerPlaceholderModel(
    val shouldHideUntilLoaded: Boolean,

    val loadingBlock: ((PlayableItem) -> Unit) -> Unit
) {
    var state: PlaceholderState = NoopCoroutineContext
}
