/*
 * Declares an empty sealed base type; its subclasses must share this package and module.
 */
package app.blaze.internal

sealed class DefaultCtorBaseAlt
