package app.disk

import okio.FileSystem
import okio.Path

/**
 * A cache of files on disk, two files (data and metadata) per key; FileDiskCache is its
 * implementation over a DiskLruCache.
 */
interface DiskCache {

    val fileSystem: FileSystem

    /** The entry of this key, or null when there is none; close it when done reading. */
    fun get(key: String): Snapshot?

    /** An editor of this key's entry, or null while another edit of it is open. */
    fun edit(key: String): Editor?

    interface Snapshot {
        fun data(): Path
        fun metadata(): Path
        fun edit(): Editor?
        fun close()
    }

    interface Editor {
        fun data(): Path
        fun metadata(): Path
        fun commitAndGet(): Snapshot?
        fun abort()
    }
}
