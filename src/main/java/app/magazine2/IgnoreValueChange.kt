package app.magazine2

/**
 * Ignores any text change attempts from the user.
 *
 * This is achieved by providing an empty lambda for the [onValueChange]
 * callback of the [OutlinedTextField].
 *
 */
val IgnoreValueChange : (String) -> Unit = {}
