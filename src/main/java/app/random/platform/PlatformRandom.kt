package app.random.platform

import java.util.Random

/**
 * Supplies the java.util.Random that the current platform uses.
 */
abstract class PlatformRandom {
    abstract fun currentRandom(): Random
}
