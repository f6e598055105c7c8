/*
 * Reflection and threading helpers: one builds a method's JVM-style signature from its name, its
 * parameter types and its return type, and one checks whether the caller is on the Android main
 * thread.
 */
package app.util2

import android.os.Looper
import java.lang.reflect.Method

object MethodUtils {

    fun getMethodSignature(method: Method): String {
        val name = method.name
        val params = method.parameterTypes
            .joinToString(separator = "", prefix = "(", postfix = ")") { getTypeName(it) }
        val returnType = getTypeName(method.returnType)
        // For example, foo(int, String[]) returning void gives foo(I[Ljava/lang/String;)V.
        return "$name$params$returnType"
    }

    // JVM type descriptor, e.g. "I", "[J" or "Ljava/lang/String;"
    private fun getTypeName(clazz: Class<*>): String {
        return when {
            clazz.isPrimitive -> when (clazz) {
                Int::class.java -> "I"
                Long::class.java -> "J"
                Double::class.java -> "D"
                Float::class.java -> "F"
                Boolean::class.java -> "Z"
                Char::class.java -> "C"
                Byte::class.java -> "B"
                Short::class.java -> "S"
                Void.TYPE -> "V"
                else -> clazz.simpleName
            }

            // Arrays recurse on the component type, so int[][] becomes [[I.
            clazz.isArray -> {
                "[" + getTypeName(clazz.componentType)
            }

            else -> {
                "L" + clazz.name.replace('.', '/') + ";"
            }
        }
    }

    fun isOnMainThread(): Boolean {
        // myLooper() is null on threads without a Looper, so those threads report false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

}
