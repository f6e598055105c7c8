package comparator.ui

// Maps a list index to the transformation of the item at that index
class ListItemIndexAdapter(
    private val transformation: NullResultFunction,
    private val sourceList: ArrayList<Any?>,
) : Function1<Int, Any?> {
    /**
     * Throws for an index outside sourceList. With NullResultFunction every result is null.
     */
    override fun invoke(
        index: Int
    ): Any? = transformation.invoke(sourceList[index])
}
