package com.lanlenia.android.authentication

import android.app.Application
import android.os.Looper
import backend.BackendStandIn
import com.google.gson.Gson
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.UserManagerImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import storage.UserSessionStorageImpl

/** Test accounts on the backend stand-in, and the app's stored session for one. */
object Accounts {
    /** POSTs json to the backend, as the user with this token if one is given; returns the answer. */
    fun call(backend: BackendStandIn, path: String, json: String, token: String? = null): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Signs up outside the app (an account made earlier) and returns its token. */
    fun create(backend: BackendStandIn, email: String, password: String = "secret1", phone: String? = null): AccessToken {
        val phoneField = phone?.let { ""","phone_number":"$it"""" } ?: ""
        val json = """{"email":"$email","password":"$password","first_name":"Ann","last_name":"Lee"$phoneField}"""
        return Gson().fromJson(call(backend, "m1/users", json), AccessToken::class.java)
    }

    /** The app's session as after a sign-in on this device: the token and the profile stored. */
    fun signedIn(app: Application, backend: BackendStandIn, email: String, phone: String? = null): UserManagerImpl {
        val token = create(backend, email, phone = phone)
        val session = UserManagerImpl(UserSessionStorageImpl(app))
        session.accessToken = token
        session.user = Gson().fromJson(Gson().toJson(backend.user(email)), User::class.java)
        return session
    }

    /** The HTTP status of a password sign-in (grant_type password) on the backend. */
    fun passwordSignIn(backend: BackendStandIn, email: String, password: String): Int {
        val form = okhttp3.FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build()
        return OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "m1/oauth/token").post(form).build()).execute().use { it.code }
    }

    /** What the backend answers the user with this token on GET path. */
    fun get(backend: BackendStandIn, path: String, token: String): com.google.gson.JsonArray =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token").build())
            .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonArray }

    /** Runs the main looper until done() or the time is up. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // the app's clock runs too
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
