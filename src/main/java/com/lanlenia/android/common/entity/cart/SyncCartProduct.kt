/*
 * Holds one plain product entry of a synced cart, mapped from JSON by Gson and parceled through
 * CREATOR in the fixed order id, quantity, price.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCartProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("price")
    val price: Int?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * id is non-null and uses writeInt, while quantity and price use writeValue so that null
     * survives the round trip. The constructor above must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeValue(quantity)
        writeValue(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartProduct> = object : Parcelable.Creator<SyncCartProduct> {
            override fun createFromParcel(source: Parcel): SyncCartProduct = SyncCartProduct(source)
            override fun newArray(size: Int): Array<SyncCartProduct?> = arrayOfNulls(size)
        }
    }
}
