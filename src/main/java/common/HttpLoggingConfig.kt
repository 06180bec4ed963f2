package common

import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient

/**
 * Sets the level of OkHttp's own java.util.logging logger (connection leaks and the like are
 * reported at WARNING); request and response logging stays with HttpLoggingInterceptor.
 */
fun OkHttpClient.configureHttpLogging() {
    Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
}
