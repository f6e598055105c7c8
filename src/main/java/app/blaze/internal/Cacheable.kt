/*
 * Describes a media URL with an optional bit rate and file size.
 */
package app.blaze.internal

data class Cacheable(val url: String, val bitRate: Float? = null, val fileSize: Float? = null)
