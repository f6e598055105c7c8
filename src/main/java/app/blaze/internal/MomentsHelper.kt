/*
 * Declares an empty internal class with no members or behavior.
 */
package app.blaze.internal

internal class MomentsHelper
