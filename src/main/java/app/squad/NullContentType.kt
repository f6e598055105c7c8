/*
 * Gives a lambda answering null for every index, ignoring the list.
 */
package app.squad

fun NullContentType(list: List<Any?>) = { idx: Int ->
    null
}
