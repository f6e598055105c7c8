package net.jalvovia.headers

import io.ktor.util.StringValues

/**
 * An interface representing a collection of parameters.
 */
interface Parameters : StringValues {
    /**
     * Empty companion so extension functions can be declared on Parameters.Companion.
     */
    public companion object
}
