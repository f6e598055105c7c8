package rugby.peltavio.layout

import app.carousel.state.Module

/**
 * Lambda that maps item index to a key
 */
internal class ItemKeyMapper(private val keyProvider: ModuleIdSelector, private val items: List<Module>) : (Int) -> Any {
    /**
     * Keys must stay unique across all grids because they share one lazy list.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyProvider.invoke(item)
    }
}
