/*
 * Treats its argument as a Number index into items and returns what mapper gives for that element.
 */
package app.classification2

class IndexedItemMapper(
    mapper: NullMapper, val items: List<Any?>,
) : (Any?) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    override fun invoke(index: Any?): Any? = mapper.invoke(items[(index as Number).toInt()])
}
