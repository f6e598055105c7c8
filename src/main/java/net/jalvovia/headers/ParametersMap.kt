package net.jalvovia.headers

import io.ktor.util.StringValuesImpl

internal class ParametersMap(map: MutableMap<String, MutableList<String>>) : StringValuesImpl(true, map), Parameters {
    /**
     * Output is "Parameters " followed by whatever entries() returns.
     */
    override fun toString(): String {
        return "Parameters ${entries()}"
    }
}
