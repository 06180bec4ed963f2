/*
 * Describes one selection within a promotion set, holding a pizza or a product as given by type,
 * and is read from JSON through the SerializedName keys. Derived properties give the chosen item's
 * price and availability, with pizza checked before product. toSyncCartSelection turns the
 * selection into the cart sync form and keeps only the fields that fit its type. Parcel support
 * writes and reads the six fields in one fixed order, so the Parcel constructor and writeToParcel
 * must change together.
 */
package com.lanlenia.android.promotionset.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import com.lanlenia.android.common.entity.pizza.Pizza
import com.google.gson.annotations.SerializedName

open class PromotionSubItem(
    @SerializedName("selection_id")
    val selectionId: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("pizza")
    var pizza: Pizza?,
    @SerializedName("can_change")
    val canChange: Boolean,
    @SerializedName("product")
    var product: Product?,
    @SerializedName("description_image_url")
    val descriptionImageUrl: String?
) : Parcelable {

    /** Price of the chosen pizza or product; null when the selection holds neither. */
    val price: Int? get() = (pizza ?: product)?.itemPrice

    /** A selection holding neither a pizza nor a product counts as available. */
    val isAvailable: Boolean get() = pizza?.available ?: product?.available ?: true

    fun toSyncCartSelection(): SyncCartSelection? {
        // Only the exact strings "pizza" and "product" produce a selection; a null or any other
        // type returns null.
        return when (type) {
            "pizza" -> {
                SyncCartSelection(
                    selectionId = selectionId,
                    type = type,
                    selection = pizza?.getSyncCartFormat(),
                    productId = null,
                    productName = null
                )
            }
            "product" -> {
                SyncCartSelection(
                    selectionId = selectionId,
                    type = type,
                    selection = null,
                    productId = product?.itemId,
                    productName = product?.name
                )
            }
            else -> null
        }
    }

    /**
     * readValue restores a null selectionId, and canChange comes back true only for the int 1 that
     * writeToParcel writes for true.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readParcelable<Pizza>(Pizza::class.java.classLoader),
        1 == source.readInt(),
        source.readParcelable<Product>(Product::class.java.classLoader),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(selectionId)
        writeString(type)
        // Null pizza or product values are written and read back as null.
        writeParcelable(pizza, 0)
        writeInt((if (canChange) 1 else 0))
        writeParcelable(product, 0)
        writeString(descriptionImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionSubItem> = object : Parcelable.Creator<PromotionSubItem> {
            override fun createFromParcel(source: Parcel): PromotionSubItem = PromotionSubItem(source)
            override fun newArray(size: Int): Array<PromotionSubItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
