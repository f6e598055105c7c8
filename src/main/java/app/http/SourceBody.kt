/*
 * OkHttp request body that writes a fixed ByteString with an optional media type.
 */
package app.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString
import java.io.IOException

public class SourceBody(
    @JvmField
    public val contentType: MediaType?,
    @JvmField
    public val source: ByteString
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(source)
    }

    override fun contentLength(): Long {
        // Uses the ByteString's own size, so the declared length always equals the bytes that
        // writeTo sends.
        return source.size.toLong()
    }
}
