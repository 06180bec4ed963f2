/*
 * Carries a loyalty QR code with its expiry, reference code, server time and terms, all as JSON
 * strings.
 */
package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Keep
data class LoyaltyQRData(
    @SerializedName("qrcode")
    val qrcode: String,
    @SerializedName("qrcode_expiry_date")
    val qrcode_expiry_date: String,
    @SerializedName("ref_code")
    val ref_code: String,
    @SerializedName("server_time")
    val server_time: String,
    @SerializedName("terms")
    val terms: String
) {
    /**
     * The value is reparsed on every read in the device's default time zone and locale. Text that
     * does not fit the yyyy-MM-dd HH:mm:ss pattern yields null instead of throwing.
     */
    val expiryDate: Date?
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return try {
                sdf.parse(qrcode_expiry_date)
            } catch (e: ParseException) {
                null
            }
        }
}
