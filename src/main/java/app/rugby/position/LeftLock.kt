/*
 * Side-specific lock case, distinct from RightLock under Position equality.
 */
package app.rugby.position

data object LeftLock : Position
