/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.blaze.internal

abstract class AbstractFacade
