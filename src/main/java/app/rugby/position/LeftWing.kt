/*
 * Left-side wing case; RightWing is its separate Position counterpart.
 */
package app.rugby.position

data object LeftWing : Position
