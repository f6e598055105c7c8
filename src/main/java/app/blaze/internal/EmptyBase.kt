/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package app.blaze.internal

internal abstract class EmptyBase {
}
