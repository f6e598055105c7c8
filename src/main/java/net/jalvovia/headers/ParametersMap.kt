package net.jalvovia.headers

import ns.a0_2

internal class ParametersMap(map: MutableMap<String, MutableList<String>>) : a0_2(map), Parameters {
    /**
     * Output is "Parameters " followed by whatever a() returns.
     */
    override fun toString(): String {
        return "Parameters ${a()}"
    }
}
