/*
 * Represents a Content-Disposition style header value with parameters, compared by value and
 * params.
 */
package net.jalvovia.headers

class ContentDisposition(disposition: String, parameters: List<HeaderParameter>) : HeaderValue(disposition, parameters) {

    companion object {
        init {
            ContentDisposition("file", emptyList())
            ContentDisposition("mixed", emptyList())
            ContentDisposition("attachment", emptyList())
            ContentDisposition("inline", emptyList())
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ContentDisposition -> {
                // Both the disposition value and the params must match; any other type is unequal.
                value == other.value && params == other.params
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Mixes value and params with the 31 multiplier, so instances equal under equals hash
        // alike.
        result = result * 31 + params.hashCode()
        return result
    }

}
