/*
 * Builds the identifier "[or,…]" by mapping each item through ItemIdMapper and joining with
 * commas.
 */
package app.blaze.internal

internal data class Or(
    val items: List<IdentifierProvider>,
): IdentifierProvider {
    override val identifier: String
        get() = "[or,${items.joinToString(separator = ",", transform = ItemIdMapper)}]"
}
