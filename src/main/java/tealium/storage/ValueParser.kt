package tealium.storage

/**
 * Parses a stored value: type 0 yields a Long, any other type a Double.
 */
class ValueParser(private val type: Int) :
    ValueConverter {

    /**
     * Throws NumberFormatException when the text does not fit the type; for example, "1.5" with
     * type 0.
     */
    override fun convert(value: String): Any {
        return when (type) {
            0 -> value.toLong()
            else -> value.toDouble()
        }
    }
}
