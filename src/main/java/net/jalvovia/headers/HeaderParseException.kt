/*
 * Plain Exception subclass carrying a message; adds no fields or behaviour.
 */
package net.jalvovia.headers

class HeaderParseException(message: String) : Exception(message)
