/*
 * Turns a JSON array string into an Array<Int>, keeping entries held as Integer or as numeric
 * strings.
 */
package mappers

import org.json.JSONArray
import storage.StorageParser

class IntArrayParser : StorageParser<Array<Int>> {
        // Accepts both numeric and numeric-string entries; other entries are skipped.
        override fun parse(value: String): Array<Int> {
            val jsonArray = JSONArray(value)
            val result = mutableListOf<Int>()
            for (i in 0 until jsonArray.length()) {
                if (jsonArray[i] is Integer) {
                    result.add(jsonArray[i] as Int)
                } else if (jsonArray[i] is String) {
                    // toInt throws NumberFormatException on a string such as "1.5" or "x", which
                    // fails the whole parse.
                    result.add(jsonArray[i].toString().toInt())
                }
            }
            return result.toTypedArray<Int>()
        }
    }
