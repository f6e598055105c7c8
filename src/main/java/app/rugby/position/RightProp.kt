/*
 * Right-side prop case; its generated toString yields "RightProp".
 */
package app.rugby.position

data object RightProp : Position
