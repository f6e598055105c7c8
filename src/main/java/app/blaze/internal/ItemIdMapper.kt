/*
 * Usable wherever a function from IdentifierProvider to its identifier is expected.
 */
package app.blaze.internal

/**
 * Maps the itemId.
 */
internal object ItemIdMapper : (IdentifierProvider) -> Any? {
    override fun invoke(item: IdentifierProvider): Any? = item.identifier
}
