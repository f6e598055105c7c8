package net.jalvovia.headers

/**
 * One parameter of a header value, as in `filename="a.txt"`.
 */
data class HeaderParameter(val name: String, val value: String)

/**
 * A header value with its parameters, as in `attachment; filename="a.txt"`.
 */
open class HeaderValue(val value: String, val params: List<HeaderParameter>)
