package app.http

import app.io.ByteSink
import app.io.StreamSource
import app.io.Timeout
import java.io.File
import java.io.FileInputStream
import java.io.IOException

public class FileBody(
    @JvmField
    public val file: File,
    @JvmField
    public val contentType: MediaType?
) : HttpBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        // Opens a new stream on each call, and use closes it even if writing throws.
        StreamSource(FileInputStream(file), Timeout.NONE).use { source ->
            sink.writeAll(source)
        }
    }

    /**
     * File.length gives 0 for a missing file, so the length and the written bytes may disagree.
     */
    override fun contentLength(): Long {
        return file.length()
    }
}
