/*
 * Holds a customer record in the shape of the API's JSON, mapped through Gson's SerializedName
 * keys, and lets it travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same fifteen fields in the same order. Booleans are written as 1
 * or 0 ints, and language and payment method are written as their code and value strings.
 */
package com.lanlenia.android.authentication.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.PaymentMethod

/**
 * The signed-in customer as the API returns it, and the sign-up data sent to create one.
 */
data class User(
    @SerializedName("id")
    var id: String?,
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("facebook_uid")
    var facebookId: String? = null,
    @SerializedName("offers_opt_in")
    var offersOptIn: Boolean = false,
    @SerializedName("toc_in")
    var tocIn: Boolean = false,
    @SerializedName("privacy_policy_in")
    var privacyPolicyIn: Boolean = false,
    @SerializedName("consent_id")
    var consentId: String? = null,
    @SerializedName("customer_id")
    var customerId: String? = null,
    @SerializedName("rabbit_id")
    var rabbitId: String? = null,
    @SerializedName("language")
    var language: Language? = null,
    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod? = null
) : Parcelable {

    /** The customer's loyalty tier, as the API sends it (not kept in the parcel). */
    @SerializedName("customer_tier")
    var customerTier: Int? = null

    val isOffersOptIn: Boolean
        get() = offersOptIn

    /**
     * isHasRabbitId and hasRabbitId always agree: both are true only for a non-null, non-empty
     * rabbitId.
     */
    val isHasRabbitId: Boolean
        get() = hasRabbitId()

    /**
     * A null or empty facebookId counts as not connected; any other value counts as connected.
     */
    val isFacebookConnected: Boolean
        get() = !facebookId.isNullOrEmpty()

    fun hasRabbitId() = !rabbitId.isNullOrEmpty()

    /**
     * Reads in exactly the order writeToParcel writes. 1 == readInt() turns 1 into true and any
     * other int into false. A language or payment method written as null stays null, because the
     * let block is skipped.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()?.let { Language.fromCode(it) },
        source.readString()?.let { PaymentMethod.fromValue(it) }
    )

    /**
     * with(dest) sends each write below to dest. The function's result is that of the last
     * writeString, which is Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeString(id)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(password)
        writeString(phoneNumber)
        writeString(facebookId)
        writeInt(if (offersOptIn) 1 else 0)
        writeInt(if (tocIn) 1 else 0)
        writeInt(if (privacyPolicyIn) 1 else 0)
        writeString(consentId)
        writeString(customerId)
        writeString(rabbitId)
        // The language travels as its code string, and the Parcel constructor turns it back with
        // Language.fromCode.
        writeString(language?.code)
        // The payment method travels as its value string, and the Parcel constructor restores it
        // with PaymentMethod.fromValue.
        writeString(paymentMethod?.value)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User = User(source)
            // The array starts filled with nulls, hence the element type User?.
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
