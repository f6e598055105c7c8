/*
 * Distinct from RightProp; both are separate singletons of sealed Position.
 */
package app.rugby.position

data object LeftProp : Position
