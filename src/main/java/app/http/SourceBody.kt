package app.http

import app.io.ByteSequence
import app.io.ByteSink
import java.io.IOException

public class SourceBody(
    @JvmField
    public val contentType: MediaType?,
    @JvmField
    public val source: ByteSequence
) : HttpBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        // The whole sequence is written, matching the size reported as the length.
        sink.write(source)
    }

    override fun contentLength(): Long {
        return source.size().toLong()
    }
}
