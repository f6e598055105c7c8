/*
 * Counterpart to InsideCentre; both are distinct singleton cases of Position.
 */
package app.rugby.position

data object OutsideCentre : Position
