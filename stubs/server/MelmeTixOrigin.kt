// Part of the stand-in server (see StubServer.kt and stubs/standins.txt): what the start command starts
// for the engagement SDK. Its start() gives the origin of the SDK's backend routes (melmetix/ of a
// StubServer), the address the app reads from the manifest meta-data ORIGIN_URL.
package stubs.server

import java.io.File

class MelmeTixOrigin(dataDir: File?, port: Int) {
    private val server = StubServer(dataDir, port)

    fun start(): String = server.start() + "melmetix"

    fun stop() = server.stop()
}
