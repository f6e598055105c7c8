/*
 * Joins the identifiers of several providers, in list order, into one "[and,x,y]" identifier; an
 * empty list gives "[and,]".
 */
package app.blaze.internal

data class AndCondition(
    private val items: List<IdentifierProvider>
) : IdentifierProvider {
    override fun getIdentifier(): String {
        return "[and,${items.joinToString(",") { it.getIdentifier() }}]"
    }

    override fun toString(): String = "And(items=$items)"
}
