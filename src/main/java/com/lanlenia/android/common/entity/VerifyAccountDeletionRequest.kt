/*
 * JSON body holding a phone number, a ref and a code, serialized as phonenumber, ref and code.
 */
package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

data class VerifyAccountDeletionRequest(
    @SerializedName("phonenumber")
    val phoneNumber: String,
    @SerializedName("ref")
    val ref: String,
    @SerializedName("code")
    val code: String
)
