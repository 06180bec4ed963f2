package com.lanlenia.retrofit

import com.google.gson.annotations.SerializedName

/**
 * Error body the API returns with a failed response.
 */
data class ErrorResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
) {
    /** The error's own text, as the screens show it. */
    override fun toString() = message.orEmpty()

    companion object {
        /** Used for any failure that carries no error body. */
        val default = ErrorResponse(null, null)
    }
}
