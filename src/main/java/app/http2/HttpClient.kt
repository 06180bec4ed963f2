/*
 * Sends asynchronous HTTP GET and POST requests through one shared OkHttpClient and hands either
 * the response body text or the IOException to an optional callback. Both request methods append
 * query parameters to the parsed URL, add headers and enqueue the call on the lazily built client.
 * GET results go through PamHttpCallback and POST results through HttpCallback, which differ only
 * in their log tag and text. Callbacks run on OkHttp's dispatcher thread, not the caller's.
 */
package app.http2

import android.util.Log
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import config.Environment
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

@Instrumented
class HttpClient {

    /**
     * Calls the callback with text on success or the exception on failure, never both.
     */
    private class PamHttpCallback(private val callback: ((String?, IOException?) -> Unit)?) : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) {
            if (Environment.settings.get().isLogEnabled) {
                Log.d("PAM-HTTP!", "ERROR >> ${e.localizedMessage}")
            }
            callback?.invoke(null, e)
        }

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            // Any HTTP status counts as success here, so an error page arrives as text with a null
            // exception; use closes the response even if the callback throws.
            response.use {
                val responseText: String = response.body!!.string()
                if (Environment.settings.get().isLogEnabled) {
                    Log.d("PAM-HTTP!", "${response.request} >> $responseText")
                }
                callback?.invoke(responseText, null)
            }
        }
    }

    private class HttpCallback(private val callback: ((String?, IOException?) -> Unit)?) : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) {
            if (Environment.settings.get().isLogEnabled) {
                Log.d("HTTP!", ">> ${e.localizedMessage}")
            }
            callback?.invoke(null, e)
        }

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            response.use {
                val responseText: String = response.body!!.string()
                if (Environment.settings.get().isLogEnabled) {
                    Log.d("HTTP!", ">> $responseText")
                }
                callback?.invoke(responseText, null)
            }
        }
    }

    companion object {
        /**
         * Both stay null until first use, and the companion lets every HttpClient share one
         * client.
         */
        private var instance: HttpClient? = null
        private var client: OkHttpClient? = null

        // Lazily creates the shared client with a logging interceptor
        private fun createClient(): OkHttpClient {
            if (client == null) {
                val builder = okhttp3.OkHttpClient.Builder()
                builder.addInterceptor(HttpLoggingInterceptor { log(it) })
                client = builder.build()
            }
            return client!!
        }

        fun getInstance(): HttpClient {
            if (instance == null) instance = HttpClient()
            return instance!!
        }

        private fun log(text: String) {
            Log.d("PAM-HTTP!", text)
        }
    }

    operator fun get(
        url: String,
        headers: Map<String, String> = emptyMap(),
        queryString: Map<String, String> = emptyMap(),
        callback: ((String?, IOException?) -> Unit)? = null
    ) {
        // A malformed or non-http(s) URL gives null here, so the query loop does nothing and the
        // !! below throws NullPointerException on the caller's thread before any request is sent.
        var httpBuilder = url.toHttpUrlOrNull()?.newBuilder()
        // Values are percent-encoded, so "q" to "a b" becomes q=a%20b.
        queryString.forEach { (key, value) ->
            httpBuilder?.addQueryParameter(key, value)
        }
        val request: okhttp3.Request = okhttp3.Request.Builder()
            .url(httpBuilder?.build()!!).apply {
                // addHeader appends, so a name can appear more than once.
                headers.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }.build()
        // enqueue returns at once; the result arrives later through the callback.
        createClient().newCall(request).enqueue(PamHttpCallback(callback))
    }

    fun post(
        url: String,
        headers: Map<String, String>,
        queryString: Map<String, String>,
        data: Map<String, Any>,
        callback: ((String?, IOException?) -> Unit)?
    ) {
        val httpBuilder: okhttp3.HttpUrl.Builder? = url.toHttpUrlOrNull()?.newBuilder()
        queryString.forEach { (key, value) ->
            httpBuilder?.addQueryParameter(key, value)
        }
        val builder: okhttp3.Request.Builder =
                okhttp3.Request.Builder().url(httpBuilder?.build()!!).apply {
                    headers.forEach { (key, value) ->
                        addHeader(key, value)
                    }
                }
        // The map is sent as JSON text, so mapOf("id" to 1) becomes {"id":1}; the body has no
        // media type, so it sets no Content-Type.
        builder.post(JSONObjectInstrumentation.toString(JSONObject(data)).toRequestBody())
        val request: okhttp3.Request = builder.build()
        createClient().newCall(request).enqueue(HttpCallback(callback))
    }
}
