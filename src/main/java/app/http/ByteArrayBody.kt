/*
 * OkHttp request body that writes one slice of a byte array, starting at offset and spanning
 * length bytes, with an optional media type.
 */
package app.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException

public class ByteArrayBody(
    @JvmField
    public val contentType: MediaType?,
    @JvmField
    public val bytes: ByteArray,
    @JvmField
    public val length: Int,
    @JvmField
    public val offset: Int
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, offset, length)
    }

    /**
     * Reports length rather than bytes.size, so the declared size matches exactly what writeTo
     * sends.
     */
    override fun contentLength(): Long {
        return length.toLong()
    }
}
