/*
 * OkHttp request body that streams a file's bytes with an optional media type.
 */
package app.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.IOException

public class FileBody(
    @JvmField
    public val file: File,
    @JvmField
    public val contentType: MediaType?
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Opens a new stream on every call and closes it through use, so the body can be written
        // more than once; a missing file throws FileNotFoundException here.
        FileInputStream(file).source().use { source ->
            sink.writeAll(source)
        }
    }

    override fun contentLength(): Long {
        // Read from disk on each call; java.io.File reports 0 for a missing file.
        return file.length()
    }
}
