/*
 * Declares an internal class with no members or state of its own.
 */
package app.blaze.internal

internal class EmptyString
