/*
 * A LegalConditionsActions state that carries an optional playable; its toString labels it Loaded.
 */
package app.blaze.internal

internal data class LoadedState2(val playable: PlayableItem?) : LegalConditionsActions() {
    override fun toString(): String = "Loaded(playable=$playable)"
}
