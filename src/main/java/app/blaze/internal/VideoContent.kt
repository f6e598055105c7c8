/*
 * Video kind of ImageBase, holding its URL, loading image, bit rate and file size.
 */
package app.blaze.internal

data class Video constructor(
    val urlString: String,
    val loadingImageUrl: String?,
    val bitRate: Float?,
    val fileSize: Float?,
) : ImageBase()
