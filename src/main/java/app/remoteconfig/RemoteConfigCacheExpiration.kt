/*
 * Minimum remote config fetch interval: one hour, expressed as 3600 seconds.
 */
package app.remoteconfig

import java.util.concurrent.TimeUnit

private val CACHE_EXPIRATION_SECONDS = TimeUnit.HOURS.toSeconds(1)

fun getCacheExpirationSeconds() = CACHE_EXPIRATION_SECONDS
