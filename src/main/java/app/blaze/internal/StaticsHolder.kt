/*
 * Declares StaticsHolder, an empty class with no members at all.
 */
package app.blaze.internal

class StaticsHolder
