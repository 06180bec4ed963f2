/*
 * Holds a promotion set in a synced cart: its id, price, quantity and the selections chosen within
 * it. Each selection may carry a nested pizza, so parceling recurses through
 * SyncCartSelection.CREATOR for the list and then through SyncCartPizza.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCartPromotionSet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("selections")
    val selections: List<SyncCartSelection>?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("quantity")
    val quantity: Int
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createTypedArrayList(SyncCartSelection.CREATOR),
        source.readInt(),
        source.readInt()
    )

    /**
     * price and quantity are written raw with writeInt and have no null marker in the Parcel,
     * unlike the nullable Ints of the other cart entities. The write order must match the reads in
     * the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeTypedList(selections)
        writeInt(price)
        writeInt(quantity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartPromotionSet> = object : Parcelable.Creator<SyncCartPromotionSet> {
            override fun createFromParcel(source: Parcel): SyncCartPromotionSet =
                SyncCartPromotionSet(source)

            override fun newArray(size: Int): Array<SyncCartPromotionSet?> = arrayOfNulls(size)
        }
    }
}
