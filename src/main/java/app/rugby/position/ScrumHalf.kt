/*
 * Stateless Position singleton; exhaustive when-expressions over Position must handle it.
 */
package app.rugby.position

data object ScrumHalf : Position
