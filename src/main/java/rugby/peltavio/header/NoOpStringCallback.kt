package rugby.peltavio.header

/**
 * Callback que no hace nada.
 */
val NoOpStringCallback: (String) -> Unit = {}
