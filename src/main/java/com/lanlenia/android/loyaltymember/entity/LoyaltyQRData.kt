package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Keep
data class LoyaltyQRData(
    @c_2("qrcode")
    val qrcode: String,
    @c_2("qrcode_expiry_date")
    val qrcode_expiry_date: String,
    @c_2("ref_code")
    val ref_code: String,
    @c_2("server_time")
    val server_time: String,
    @c_2("terms")
    val terms: String
) {
    /**
     * Parsed again on every read with the device's default time zone; text not matching yyyy-MM-dd
     * HH:mm:ss gives null instead of throwing.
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
