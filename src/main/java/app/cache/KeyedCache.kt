/*
 * Stores cache entries on disk through a DiskLruCache and exposes each entry as two files:
 * metadata at index 0 and data at index 1. Callers look an entry up with getSnapshot or start one
 * with edit. Both hash the key first, so any string, whatever its length or characters, maps to a
 * fixed-length hex name. Snapshot and Editor wrap the underlying objects and can hand off to each
 * other, and each handoff runs while holding the DiskLruCache's monitor.
 */
package app.cache

import okhttp3.internal.concurrent.TaskRunner
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import java.io.IOException

class KeyedCache(
    maxSize: Long,
    directory: Path,
    systemFileSystem: FileSystem,
    taskRunner: TaskRunner
) : Cache {
    override val fileSystem: FileSystem = systemFileSystem
    private val diskLruCache =
        DiskLruCache(systemFileSystem, directory, taskRunner, maxSize)

    // Entries are stored under the SHA-256 hex digest of the key.
    @Throws(IOException::class)
    override fun getSnapshot(key: String): Cache.Snapshot? {
        // When no readable entry exists, the underlying null is returned as is instead of being
        // wrapped.
        return diskLruCache.snapshot(key.encodeUtf8().sha256().hex())?.let(::Snapshot)
    }

    @Throws(IOException::class)
    override fun edit(key: String): Cache.Editor? {
        return diskLruCache.edit(key.encodeUtf8().sha256().hex())?.let(::Editor)
    }

    class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path
            get() {
                // Paths are handed out only while the snapshot is open; reading either property
                // after close throws IllegalStateException.
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[0]
            }
        override val data: Path
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[1]
            }

        // Closes this snapshot and opens an editor for the same entry under the cache lock.
        @Throws(IOException::class)
        override fun edit(): Cache.Editor? {
            val cache = snapshot.cache
            val editor = synchronized(cache) {
                // The close and the new edit happen inside one lock, so no other thread holding
                // the same monitor can change the entry between the two calls.
                snapshot.close()
                cache.edit(snapshot.entry.key)
            }
            return editor?.let(::Editor)
        }

        @Throws(IOException::class)
        override fun close() = snapshot.close()
    }

    class Editor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        @get:Throws(IOException::class)
        override val metadata: Path get() = editor.file(0)
        @get:Throws(IOException::class)
        override val data2: Path get() = editor.file(1)

        // Commits the edit and reads the entry back under the cache lock.
        @Throws(IOException::class)
        override fun commitAndSnapshot(): Snapshot? {
            val cache = editor.cache
            val snapshot = synchronized(cache) {
                editor.complete(true)
                cache.snapshot(editor.entry.key)
            }
            return snapshot?.let(::Snapshot)
        }

        @Throws(IOException::class)
        override fun abort() = editor.complete(false)
    }
}
