/*
 * Holds a FootballRepository in a single read-only property named state.
 */
package app.belvotix

import app.repositories.FootballRepository

class BelvoTixState(
    val state: FootballRepository,
)
