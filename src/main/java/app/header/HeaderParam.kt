/*
 * Pairs a header name with its value, as a plain data holder.
 */
package app.header

data class HeaderParam(
    val header: String,
    val value: String
)
