package net.jalvovia.headers

import ns.x_2

/**
 * An interface representing a collection of parameters.
 */
interface Parameters : x_2 {
    /**
     * Empty companion so extension functions can be declared on Parameters.Companion.
     */
    public companion object
}
