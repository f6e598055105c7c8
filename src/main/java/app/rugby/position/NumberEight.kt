/*
 * Marker singleton implementing Position, carrying no data of its own.
 */
package app.rugby.position

data object NumberEight : Position
