package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

/**
 * OAuth token the API issues at sign-in; sent as "tokenType accessToken" in the Authorization
 * header.
 */
data class AccessToken(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("is_pz_loyalty")
    val isPzLoyalty: Boolean?,
    @SerializedName("t2p_pz_token")
    val t2pPzToken: String?
)
