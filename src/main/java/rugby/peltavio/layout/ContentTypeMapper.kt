package rugby.peltavio.layout

import app.carousel.state.Module

/**
 * Lambda that maps item index to a content type
 */
internal class ContentTypeMapper(private val contentType: NoKeyProvider, private val items: List<Module>) : (Int) -> Any? {
    /**
     * The index must be within items. With NoKeyProvider every content type is null.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}
