/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package app.blaze.internal

class EmptyFacade
