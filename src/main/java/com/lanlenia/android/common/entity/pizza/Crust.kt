/*
 * Holds one crust-and-size option of a pizza, with the ids of its allowed ingredients, sauces and
 * dip sauces and its defaults. isAvailableInPizzaStylePan lets every crust through for a full pan,
 * but for half-and-half it passes only those with halfAndHalfEligible set. hash() gives the text
 * of crustAndSizeId to sha1(), so two crusts with the same crust-and-size id hash alike, and a
 * null id hashes the text "null". The Parcelable part writes thirteen fields that the Parcel
 * constructor reads back in the same order.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import app.ui5.sha1
import com.google.gson.annotations.SerializedName

/**
 * One crust in one size of a pizza, with the sauces and toppings it allows.
 */
data class Crust(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("crust_and_size_id") val crustAndSizeId: Int?,
    @SerializedName("size") val size: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("topping_image_url") val toppingImageUrl: String?,
    @SerializedName("half_and_half_eligible") val halfAndHalfEligible: Boolean = false,
    @get:JvmName("getNewYorkCrust")
    @SerializedName("is_new_york") val isNewYorkCrust: Boolean = false,
    @SerializedName("ingredient_ids") val ingredientIds: List<Int>?,
    @SerializedName("available_sauce_ids") val availableSauceIds: List<Int>?,
    @SerializedName("available_dip_sauce_ids") val availableDipSauceIds: List<Int>?,
    @SerializedName("default_sauce_id") val defaultSauceId: Int?,
    @SerializedName("default_dip_sauce_id") val defaultDipSauceId: Int?
) : Parcelable {

    /**
     * The property getter is renamed to getNewYorkCrust through JvmName. Without that, its JVM
     * name would clash with this function's isNewYorkCrust().
     */
    fun isNewYorkCrust() = isNewYorkCrust

    /**
     * Any crust suits a full-pan pizza; a half-and-half pizza takes only the eligible ones.
     */
    fun isAvailableInPizzaStylePan(isHalfAndHalf: Boolean) = !isHalfAndHalf || halfAndHalfEligible

    /**
     * Pizza.hash() puts this next to the other field hashes; it stands for the crust-and-size id.
     */
    fun hash(): String = crustAndSizeId.toString().sha1()

    /**
     * Each id list is read into a new ArrayList. readList adds nothing when writeList was given
     * null, so a null list comes back as an empty one after a round trip.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeInt(id)
        writeString(name)
        writeValue(crustAndSizeId)
        writeString(size)
        writeValue(price)
        writeString(toppingImageUrl)
        // Both flags go as 1 or 0, and the constructor turns only 1 back into true, in this same
        // order.
        writeInt(if (halfAndHalfEligible) 1 else 0)
        writeInt(if (isNewYorkCrust) 1 else 0)
        writeList(ingredientIds)
        writeList(availableSauceIds)
        writeList(availableDipSauceIds)
        writeValue(defaultSauceId)
        writeValue(defaultDipSauceId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Crust> = object : Parcelable.Creator<Crust> {
            override fun createFromParcel(source: Parcel): Crust = Crust(source)
            override fun newArray(size: Int): Array<Crust?> = arrayOfNulls(size)
        }
    }
}
