/*
 * Holds no state and exists only to be one case of Position.
 */
package app.rugby.position

data object Hooker : Position
