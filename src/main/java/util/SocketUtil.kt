package util

object SocketUtil {
    /** The eight upper-case hex digits of an ARGB colour, such as FF1A2B3C. */
    fun toHex(argb: Int): String = String.format("%08X", argb)
}
