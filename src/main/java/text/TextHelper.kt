/*
 * Turns true/false into "1"/"0" and joins string lists with commas.
 */
package text

import converter.ValueConverter

class TextHelper : ValueConverter<Boolean> {
    override fun convert(value: Boolean): String {
        return if (value) "1" else "0"
    }

    companion object {
        /**
         * Adds a comma after each item, then drops the last: ["a","b"] → "a,b".
         */
        fun List<String>.joinWithCommas() = this.fold("") { acc, s -> "$acc$s," }
            .removeSuffix(",")
    }
}
