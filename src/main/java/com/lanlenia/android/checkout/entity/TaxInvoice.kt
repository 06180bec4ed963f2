/*
 * Holds tax invoice details that Gson maps from JSON fields and that pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: three strings, then the id with its presence flag, then postal code
 * and branch id.
 */
package com.lanlenia.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxInvoice(
    @SerializedName("tax_id")
    val taxId: String?,
    @SerializedName("company_name")
    var companyName: String?,
    @SerializedName("company_address")
    var companyAddress: String?,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("postal_code")
    var postalCode: String? = null,
    @SerializedName("branch_id")
    val branchId: String? = null,
) : Parcelable {

    // The invoice's id under the name checkout reads (Checkout.taxInvoiceDetailId).
    val invoiceId: Int?
        get() = id

    /**
     * Any change to the written fields or their order must be mirrored in createFromParcel, or
     * later fields are read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taxId)
        parcel.writeString(companyName)
        parcel.writeString(companyAddress)
        // a leading flag tells whether the id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(postalCode)
        parcel.writeString(branchId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxInvoice> {
        override fun createFromParcel(parcel: Parcel): TaxInvoice {
            return TaxInvoice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TaxInvoice?> {
            return arrayOfNulls(size)
        }
    }

}
