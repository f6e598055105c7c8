package app.rugby.position

/**
 * The number 10; a data object, so its toString is "FlyHalf".
 */
data object FlyHalf : Position
