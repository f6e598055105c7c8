/*
 * Position case for the right wing, paired with LeftWing.
 */
package app.rugby.position

data object RightWing : Position
