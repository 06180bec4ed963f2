/*
 * Holds one menu category: Gson fills id, names, type and image from the brand menu JSON, while
 * the item lists and isLoaded are vars so they can be set after parsing. The Parcelable part
 * writes all ten fields into a Parcel, including the loaded lists, and the Parcel constructor
 * reads them back in the same order. Changing a field means changing both sides.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.entity.pizza.Pizza

/**
 * A menu category of a brand. The item lists are loaded per category after the brand menu, and
 * isLoaded marks a category whose lists are in.
 */
data class Category(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("type")
    val type: String?,
    var pizzas: List<Pizza>? = null,
    var halfPanPizzas: List<Pizza>? = null,
    var products: List<Product>? = null,
    var promotions: List<Promotion>? = null,
    var isLoaded: Boolean = false,
    @SerializedName("image_url")
    val imageUrl: String? = null
) : Parcelable {

    /**
     * createTypedArrayList returns null when writeTypedList was given null. A category whose lists
     * were never loaded therefore still has null lists after a round trip, not empty ones.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Pizza.CREATOR),
        source.createTypedArrayList(Pizza.CREATOR),
        source.createTypedArrayList(Product.CREATOR),
        source.createTypedArrayList(Promotion.CREATOR),
        1 == source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeInt(id)
        writeString(name)
        writeString(nameEn)
        writeString(type)
        writeTypedList(pizzas)
        writeTypedList(halfPanPizzas)
        writeTypedList(products)
        writeTypedList(promotions)
        // isLoaded goes as 1 or 0, and the constructor turns only 1 back into true.
        writeInt(if (isLoaded) 1 else 0)
        writeString(imageUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category(source)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
