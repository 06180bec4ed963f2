/*
 * Accepts a context, a persistence flag and a retention period, but keeps none of them.
 */
package cache

import android.content.Context

class CacheConfig(
    context: Context,
    persistent: Boolean,
    retentionPeriod: RetentionPeriod,
)
