package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.lanlenia.android.common.DiscountType

import com.google.gson.annotations.SerializedName as c_2

data class PromoCode(
        @c_2("id")
        val id: Int,
        @c_2("image_url")
        val imageUrl: String?,
        @c_2("pizzas")
        val requiredPizza: RequiredPizza?,
        @c_2("product_ids")
        val requiredProductIdList: List<Int>?,
        @c_2("min_total")
        val requiredMinTotal: Int?,
        @c_2("code") //promo code
        val code: String?,
        @c_2("description")
        val description: String?,
        @c_2("type")
        val type: DiscountType,
        @c_2("condition_text")
        val conditionText: String?,
        @c_2("value")
        val value: Int,
        var isActivate: Boolean
) : Parcelable {
        /**
         * Lets Android rebuild a PromoCode from a Parcel. newArray hands back null slots for the
         * framework to fill.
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
         * Reads must follow the exact order and types used in writeToParcel. Moving or adding a
         * field on one side only shifts every later read.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(RequiredPizza::class.java.classLoader),
                parcel.let {
                        // Always rebuilt as a non-null ArrayList, even when no ids were written.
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
                // writeValue tags the entry, so a null minimum total comes back as null rather
                // than 0.
                parcel.writeValue(requiredMinTotal)
                parcel.writeString(code)
                parcel.writeString(description)
                parcel.writeString(type.toValue())
                parcel.writeString(conditionText)
                parcel.writeInt(value)
                // Stored as 1 or 0, and the reader treats only 1 as true.
                parcel.writeInt(if (isActivate) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }
}
