package config

import com.minorfoodgroup.one1112.one.BuildConfig
import java.util.concurrent.atomic.AtomicReference

/**
 * The running environment's settings, read by app.http2.HttpClient before it logs. Logging is on
 * in debug builds.
 */
object Environment {

    class Settings(val isLogEnabled: Boolean)

    val settings = AtomicReference(Settings(isLogEnabled = BuildConfig.DEBUG))
}
