/*
 * Sealed base for every block kind, so a when over its subclasses needs no else branch.
 */
package contentblock

sealed class ContentBlock
