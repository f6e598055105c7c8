/*
 * Declares an empty internal class with no members, state or behavior.
 */
package app.blaze.internal

internal class EmptyHolder2
