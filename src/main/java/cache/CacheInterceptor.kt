package cache

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

// Passes every request through unchanged; the extra arguments are ignored.
class CacheInterceptor(
    context: Context,
    maxAge: Any? = null,
    persistent: Any? = null,
    retentionPeriod: Any? = null,
    cacheCollector: Any? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is forwarded as is and the response is returned untouched, so no caching
        // headers are added.
        val response = chain.proceed(chain.request())
        return response
    }


    // The options are accepted for chaining only and have no effect on the built interceptor.
    class Builder(private val appContext: Context) {

        fun setPersistent(persistent: Boolean): Builder {
            return this
        }

        fun setCollector(collector: CacheConfig): Builder {
            return this
        }

        fun setMaxAge(maxAge: Long): Builder {
            return this
        }

        fun build(): CacheInterceptor {
            // Only the context reaches the interceptor; every other constructor option stays null.
            return CacheInterceptor(appContext)
        }

    }
}
