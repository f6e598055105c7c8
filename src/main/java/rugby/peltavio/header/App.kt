package rugby.peltavio.header

import com.weldaria.maker.common.R

/**
 * Looks up string resources of the app by name.
 */
object App {
    /**
     * The id of the string resource of that name; 0 when there is none.
     */
    fun resId(name: String): Int =
        runCatching { R.string::class.java.getField(name).getInt(null) }.getOrDefault(0)
}
