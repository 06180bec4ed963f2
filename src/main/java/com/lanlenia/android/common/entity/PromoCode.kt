/*
 * Holds a promo code parsed from JSON by Gson and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * because a Parcel has no field names. Nullable values go through calls that keep null, and the
 * enum and Boolean are turned into a string and an int for transport.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.lanlenia.android.common.DiscountType

import com.google.gson.annotations.SerializedName

data class PromoCode(
        @SerializedName("id")
        val id: Int,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("pizzas")
        val requiredPizza: RequiredPizza?,
        @SerializedName("product_ids")
        val requiredProductIdList: List<Int>?,
        @SerializedName("min_total")
        val requiredMinTotal: Int?,
        @SerializedName("code") //promo code
        val code: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("type")
        val type: DiscountType,
        @SerializedName("condition_text")
        val conditionText: String?,
        @SerializedName("value")
        val value: Int,
        var isActivate: Boolean
) : Parcelable {
        /**
         * Lets Android rebuild PromoCode instances from a Parcel, and newArray gives an empty
         * array of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<PromoCode> {
                override fun createFromParcel(parcel: Parcel): PromoCode {
                        return PromoCode(parcel)
                }

                override fun newArray(size: Int): Array<PromoCode?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Reads values in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one place without the other shifts every later read.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(RequiredPizza::class.java.classLoader),
                parcel.let {
                        // A fresh list is always passed, so after unparcelling
                        // requiredProductIdList is a non-null list, even if the original was null.
                        val list = arrayListOf<Int>()
                        it.readList(list, Int::class.java.classLoader)
                        list
                },
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readString(),
                DiscountType.fromValue(parcel.readString()),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() == 1) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(imageUrl)
                parcel.writeParcelable(requiredPizza, flags)
                parcel.writeList(requiredProductIdList)
                parcel.writeValue(requiredMinTotal)
                parcel.writeString(code)
                parcel.writeString(description)
                parcel.writeString(type.toValue())
                parcel.writeString(conditionText)
                parcel.writeInt(value)
                parcel.writeInt(if (isActivate) 1 else 0)
        }

        /**
         * Returns 0 because no special objects, such as file descriptors, are written to the
         * Parcel.
         */
        override fun describeContents(): Int {
                return 0
        }
}
