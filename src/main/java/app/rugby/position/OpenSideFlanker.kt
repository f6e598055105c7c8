/*
 * Flanker case kept apart from BlindsideFlanker as its own Position singleton.
 */
package app.rugby.position

data object OpenSideFlanker : Position
