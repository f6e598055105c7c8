/*
 * Declares a private class with no members, constructor arguments or behavior.
 */
package app.blaze.internal

private class EmptyHolder
