/*
 * IllegalArgumentException subclass, so handlers catching that type also catch this.
 */
package net.jalvovia.headers

class InvalidHeaderArgumentException(message: String) : IllegalArgumentException(message)
