/*
 * Describes one selection inside a promotion set, which can hold a full SyncCartPizza in selection
 * and a product reference in productId and productName, with type as a string from JSON. The JSON
 * key "id" fills selectionId, while "selection_id" fills productId.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCartSelection(
    @SerializedName("id")
    val selectionId: Int? = null,
    @SerializedName("type")
    val type: String?,
    @SerializedName("selection")
    val selection: SyncCartPizza? = null,
    @SerializedName("selection_id")
    val productId: Int? = null,
    @SerializedName("name")
    val productName: String? = null
) : Parcelable {
    /**
     * Every field is read from the Parcel here, so the default null values in the primary
     * constructor only matter for other callers.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readParcelable<SyncCartPizza>(SyncCartPizza::class.java.classLoader),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(selectionId)
        writeString(type)
        // writeParcelable stores the pizza's class name before its fields, or a null marker when
        // selection is null. On the way back, readParcelable resolves that name with
        // SyncCartPizza's class loader.
        writeParcelable(selection, 0)
        writeValue(productId)
        writeString(productName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartSelection> = object : Parcelable.Creator<SyncCartSelection> {
            override fun createFromParcel(source: Parcel): SyncCartSelection =
                SyncCartSelection(source)

            override fun newArray(size: Int): Array<SyncCartSelection?> = arrayOfNulls(size)
        }
    }
}
