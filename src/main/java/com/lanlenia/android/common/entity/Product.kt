/*
 * Represents a menu or cart product whose fields Gson fills from JSON names, and moves it between
 * Android components as a Parcelable. It becomes a SyncCartProduct for cart syncing and counts as
 * equal to a PizzaItem whose code matches its hash. Totals come from price times quantity. A
 * field-by-field copy shares references, while a JSON round trip builds new objects. The parcel
 * constructor must read fields in the same order, and with the same calls, that writeToParcel
 * uses.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.SyncCartProduct
import app.model.pizza.PizzaItem
import com.google.gson.annotations.SerializedName
import app.ui5.sha1

data class Product(
    @SerializedName("id") val itemId: Int,
    @SerializedName("name") var name: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("price") var price: Int?,
    @SerializedName("type") var type: String?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("brand_id") var brandId: Int?,
    @SerializedName("quantity") var quantity: Int? = 1,
    @SerializedName("available") val available: Boolean = true,
    @SerializedName("store_conditions") var storeConditions: StoreCondition?,
    @SerializedName("descriptions") var descriptions: List<String>? = arrayListOf(),
) : Item(
    productType = ItemType.PRODUCT.value
), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product {
                return Product(source)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nullable Ints go through readValue so that null stays distinct from 0, and availability is
     * read as an int where only 1 means true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        1 == source.readInt(),
        source.readParcelable<StoreCondition>(StoreCondition::class.java.classLoader),
        source.createStringArrayList()
    )

    fun getSyncCartFormat(): SyncCartProduct {
        return SyncCartProduct(
            id = itemId,
            quantity = quantity,
            price = price
        )
    }

    fun isDescriptionVisible(): Boolean {
        return !description.isNullOrEmpty()
    }

    /**
     * True only when name, description, type and image are null or empty and price and quantity
     * are null; id, availability, brand, store conditions and descriptions are ignored.
     */
    fun isEmpty(): Boolean {
        return name.isNullOrEmpty() && description.isNullOrEmpty() && price == null &&
                type.isNullOrEmpty() && imageUrl.isNullOrEmpty() && quantity == null
    }

    // Concatenated hashes of id, name, price and availability; missing values add "null".
    private fun hash(): String {
        return itemId.toString().sha1() +
                name?.let { it.sha1() } +
                price?.toString()?.let { it.sha1() } +
                available.toString().sha1()
    }

    // A PizzaItem counts as equal when its code matches this product's hash.
    override fun equals(other: Any?): Boolean {
        return if (other is PizzaItem) {
            other.code == hash()
        } else super.equals(other)
    }

    /**
     * Unit price times quantity, where a missing quantity counts as 1 and a missing price gives 0;
     * price 120 with quantity 3 gives 360, and with quantity null gives 120.
     */
    val sumPrice: Int get() {
        return price?.times(quantity ?: 1) ?: 0
    }

    /**
     * Uses the given quantity instead of the stored one.
     */
    fun getSumPrice(quantity: Int): Int {
        return price?.times(quantity) ?: 0
    }

    /**
     * Price 150 shows as "฿ 150", and a null price shows as "฿ null".
     */
    fun getDisplayPrice(): String = "฿ $price"

    /**
     * The new product shares the same storeConditions object and descriptions list with this one,
     * so changes to those show in both; categoryId is not passed and stays null.
     */
    fun copy(): Product {
        val itemId = itemId
        val name = name
        val description = description
        val price = price
        val type = type
        val imageUrl = imageUrl
        val brandId = brandId
        val quantity = quantity
        val available = available
        val storeConditions = storeConditions
        val descriptions = descriptions
        return Product(
            itemId,
            name,
            description,
            price,
            type,
            imageUrl,
            brandId,
            quantity,
            available,
            storeConditions,
            descriptions
        )
    }

    /**
     * Serializes to JSON and back, which yields new nested objects and keeps categoryId.
     */
    fun deepCopy(): Product {
        return Gson().fromJson(Gson().toJson(this), Product::class.java)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeValue(price)
        dest.writeString(type)
        dest.writeString(imageUrl)
        dest.writeValue(brandId)
        dest.writeValue(quantity)
        dest.writeInt(if (available) 1 else 0)
        // categoryId is not written here, so it is null in a product rebuilt from a parcel.
        dest.writeParcelable(storeConditions, 0)
        dest.writeStringList(descriptions)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The category the menu lists the product under (up-sell items open it as their options).
    @SerializedName("category_id") var categoryId: Int? = null
}
