/*
 * Sealed marker type; implementations must share this module and package.
 */
package app.rugby.position

sealed interface Position
