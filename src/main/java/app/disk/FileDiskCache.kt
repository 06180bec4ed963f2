/*
 * Adapts coil's DiskLruCache to the DiskCache interface. Each key is hashed to a fixed-length hex
 * name. Each entry holds two files, data at index 0 and metadata at index 1, which the snapshot
 * and editor wrappers expose. Snapshots and editors wrap the cache's own objects one-for-one, so
 * their lifetimes and commit rules are DiskLruCache's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.disk

import coil.disk.DiskLruCache

import okio.ByteString.Companion.encodeUtf8
import okio.Path
import okio.FileSystem
import kotlinx.coroutines.CoroutineDispatcher

internal class FileDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    taskRunner: CoroutineDispatcher,
) : DiskCache {

    /**
     * valueCount 2 must match the two file indexes, 0 for data and 1 for metadata, used by both
     * wrappers.
     */
    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        appVersion = 1,
        valueCount = 2,
        maxSize = maxSize,
        cleanupDispatcher = taskRunner,
    )

    /**
     * SHA-256 in hex is always 64 lowercase characters, so keys of any length or character set
     * become valid, same-length entry names.
     */
    private fun hashKey(key: String) = key.encodeUtf8().sha256().hex()

    override fun get(key: String): DiskCache.Snapshot? {
        // A missing entry gives null here rather than an empty snapshot.
        return cache.get(hashKey(key))?.let(::FileSnapshot)
    }

    override fun edit(key: String): DiskCache.Editor? {
        return cache.edit(hashKey(key))?.let(::FileEditor)
    }

    private class FileSnapshot(
        private val snapshot: DiskLruCache.Snapshot,
    ) : DiskCache.Snapshot {
        override fun data() = snapshot.file(0)
        override fun metadata() = snapshot.file(1)

        override fun edit(): FileEditor? {
            // Closes this snapshot before opening the editor, so the snapshot must not be read
            // after this call, even when it returns null.
            return snapshot.closeAndEdit()?.let(::FileEditor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    private class FileEditor(
        private val editor: DiskLruCache.Editor,
    ) : DiskCache.Editor {
        override fun data() = editor.file(0)
        override fun metadata() = editor.file(1)

        override fun commitAndGet(): FileSnapshot? {
            return editor.commitAndGet()?.let(::FileSnapshot)
        }

        override fun abort() {
            editor.abort()
        }
    }

    companion object
}
