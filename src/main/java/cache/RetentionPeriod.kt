/*
 * Lists four retention lengths, from one hour to no expiry, for CacheConfig.
 */
package cache

enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
