package vectorres

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

/**
 * Cache of loaded image vectors, keyed by theme and resource id.
 */
class ImageVectorCache {
    /**
     * Values are held weakly, so an entry can disappear once nothing else references it.
     */
    private val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    fun clear() {
        cache.clear()
    }

    fun get(key: Key): ImageVectorEntry? {
        val cacheEntry = cache[key]
        // Null both for a key never put and for an entry already collected.
        return cacheEntry?.get()
    }

    /**
     * Drops entries already collected and entries whose configFlags say this change needs new
     * resources.
     */
    fun onConfigurationChanged(configChanges: Int) {
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val cacheEntry = entry.value.get()
            if (cacheEntry == null || Configuration.needNewResources(configChanges, cacheEntry.configFlags)) {
                // Removing through the iterator avoids a concurrent modification while the map is
                // walked.
                iterator.remove()
            }
        }
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        cache[key] = WeakReference(imageVectorEntry)
    }

    /**
     * Key used for [ImageVectorCache].
     *
     * @property theme [Resources.Theme] that must match when retrieving the entry from the cache.
     * @property id of the resource that must match when retrieving the entry from the cache
     */
    class Key(private val theme: Resources.Theme, private val id: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false

            // Theme and id must both match, so the same id under an unequal theme is a separate
            // entry.
            if (theme != other.theme) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return theme.hashCode() * 31 + id
        }

        override fun toString(): String {
            return "Key(theme=$theme, id=$id)"
        }
    }
    /**
     * Value stored within [ImageVectorCache].
     *
     * @property imageVector the cached image vector
     * @property configFlags configuration flags of the resource, checked against
     * configuration changes
     */
    class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageVectorEntry) return false

            if (imageVector != other.imageVector) return false
            if (configFlags != other.configFlags) return false

            return true
        }

        override fun hashCode(): Int {
            return imageVector.hashCode() * 31 + configFlags
        }

        override fun toString(): String {
            return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
        }
    }
}
