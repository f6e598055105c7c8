/*
 * Declares EmptyHolder3, a class with no properties or methods.
 */
package app.blaze.internal

class EmptyHolder3
