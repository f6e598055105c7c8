/*
 * Stateless singleton Position case; as a data object, its toString prints its name.
 */
package app.rugby.position

data object BlindsideFlanker : Position
