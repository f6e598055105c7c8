/*
 * Declares an internal class with no body, members or constructor parameters.
 */
package app.blaze.internal

internal class EmptyConstructorHolder
