/*
 * Holds one past order as parsed from JSON, with Gson mapping each annotated field by its
 * serialized name, and passes it between Android components as a Parcelable. The four nullable
 * lists are pizzas, half-and-half pizzas, promotion sets and products. countAllItems and
 * toSyncCart both read only these four lists and treat a null list as empty. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCart
import com.google.gson.annotations.SerializedName
import java.util.Date

class RecentOrder(
    @field:SerializedName("ordered_at") val orderedAt: Date,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("savings") val savings: Int,
    @field:SerializedName("price") val price: Int,
    @field:SerializedName("pizzas") var pizzas: List<RecentOrderPizza>?,
    @field:SerializedName("half_and_half_pizzas") var halfAndHalfPizzas: List<RecentOrderPizzaHnH>?,
    @field:SerializedName("promotion_sets") var promotionSets: List<RecentOrderPromotion>?,
    @field:SerializedName("products") var products: List<Product>?,
    var items: ArrayList<Item>
) : Parcelable {
    /**
     * Sums the four list sizes. For example, 2 pizzas, null half-and-half, 1 promotion and 3
     * products gives 6. Entries in items are not counted.
     */
    fun countAllItems(): Int {
        return (pizzas?.size ?: 0) +
                (halfAndHalfPizzas?.size ?: 0) +
                (promotionSets?.size ?: 0) +
                (products?.size ?: 0)
    }

    /**
     * Maps each element to its sync-cart form and replaces a null list with an empty one. Savings
     * and price are copied unchanged.
     */
    fun toSyncCart(): SyncCart = SyncCart(
        pizzas = pizzas?.map { it.syncCartFormat } ?: arrayListOf(),
        halfAndHalfPizzas = halfAndHalfPizzas?.map { it.syncCartFormat } ?: arrayListOf(),
        products = products?.map { it.getSyncCartFormat() } ?: arrayListOf(),
        promocode = "",
        promotionSets = promotionSets?.map { it.syncCartFormat } ?: arrayListOf(),
        saving = savings,
        price = price
    )

    /**
     * Reads in the same order writeToParcel writes. A mismatch would shift every later value.
     */
    constructor(source: Parcel) : this(
        source.readSerializable() as Date,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(RecentOrderPizza.CREATOR),
        source.createTypedArrayList(RecentOrderPizzaHnH.CREATOR),
        source.createTypedArrayList(RecentOrderPromotion.CREATOR),
        source.createTypedArrayList(Product.CREATOR),
        ArrayList<Item>().apply {
            // Fills the fresh list from the parcel, using Item's class loader to rebuild its
            // elements.
            source.readList(this, Item::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(orderedAt)
        writeInt(id)
        writeInt(savings)
        writeInt(price)
        writeTypedList(pizzas)
        writeTypedList(halfAndHalfPizzas)
        writeTypedList(promotionSets)
        writeTypedList(products)
        // Written untyped with writeList so that readList can restore it.
        writeList(items)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentOrder> = object : Parcelable.Creator<RecentOrder> {
            override fun createFromParcel(source: Parcel): RecentOrder = RecentOrder(source)
            override fun newArray(size: Int): Array<RecentOrder?> = arrayOfNulls(size)
        }
    }
}
