/*
 * StringValue variant that holds exactly one string value.
 */
package app.blaze.internal

data class Single(override val value: String) : StringValue
