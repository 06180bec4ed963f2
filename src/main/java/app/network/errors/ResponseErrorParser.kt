/*
 * Decodes a Retrofit response's error body into an ErrorResponse with Gson. Returns null when the
 * body is absent or empty, or when any step throws.
 */
package app.network.errors

import android.text.TextUtils
import com.google.gson.Gson
import com.lanlenia.retrofit.ErrorResponse
import retrofit2.Response

inline fun <T> Response<T>.toErrorResponse(): ErrorResponse? {
  try {
    val body = errorBody()
    val errorBody = body?.string()
    if (!TextUtils.isEmpty(errorBody)) {
      return Gson().fromJson<ErrorResponse>(errorBody,
          ErrorResponse::class.java)
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }

  return null
}
