/*
 * Declares an empty internal abstract class with no members or behavior.
 */
package app.blaze.internal

internal abstract class AbstractBase
