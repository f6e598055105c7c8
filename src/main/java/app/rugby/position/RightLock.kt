/*
 * Paired with LeftLock; being an object, it has exactly one instance.
 */
package app.rugby.position

data object RightLock : Position
