/*
 * Position singleton; a when over Position must cover it or use else.
 */
package app.rugby.position

data object Fullback : Position
