/*
 * Position case with no properties, whose generated toString returns "InsideCentre".
 */
package app.rugby.position

data object InsideCentre : Position
