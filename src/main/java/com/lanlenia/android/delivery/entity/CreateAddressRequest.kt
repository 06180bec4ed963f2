/*
 * Carries the fields needed to create a delivery address. Gson writes them to JSON under the
 * SerializedName keys, and Android passes the object between components as a Parcelable. Parcel
 * data is positional, so writeToParcel and the Parcel constructor must handle the same fields in
 * the same order with the same read and write types. CREATOR is what the framework calls to
 * rebuild an instance from a Parcel.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.AddressType
import com.google.gson.annotations.SerializedName

class CreateAddressRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("address_info") val addressInfo: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("room_number") val roomNumber: String?,
    @SerializedName("floor") val floor: String?,
    @SerializedName("building_or_village") val building: String?,
    @SerializedName("province_id") val provinceId: String?,
    @SerializedName("district_id") val districtId: String?,
    @SerializedName("subdistrict_id") val subdistrictId: String?,
    @SerializedName("post_code") val postCode: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("default") val isDefault: Boolean,
    @SerializedName("contact_number")
    var contactNumber: String?, @SerializedName("store_name") val storeName: String?, @SerializedName("store_id") val storeId: String?,
    @SerializedName("area_id") val areaId: String?,
    @SerializedName("lat") var latitude: String?,
    @SerializedName("long") var longitude: String?,
    @SerializedName("address_type") val addressType: AddressType?
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.addressInfo)
        dest.writeString(this.number)
        dest.writeString(this.roomNumber)
        dest.writeString(this.floor)
        dest.writeString(this.building)
        dest.writeString(this.provinceId)
        dest.writeString(this.districtId)
        dest.writeString(this.subdistrictId)
        dest.writeString(this.postCode)
        dest.writeString(this.street)
        dest.writeString(this.notes)
        // Parcel is given the Boolean as an int, 1 for true and 0 for false.
        dest.writeInt(if (this.isDefault) 1 else 0)
        dest.writeString(this.contactNumber)
        dest.writeString(this.storeName)
        dest.writeString(this.storeId)
        dest.writeString(this.areaId)
        dest.writeString(this.latitude)
        dest.writeString(this.longitude)
        // A null addressType is written as 0, the same as any type whose value is 0.
        dest.writeInt(this.addressType?.value ?: 0)
    }

    /**
     * Reads happen in exactly the order writeToParcel writes. A new field must go at the same
     * position in both places, or every later value shifts. Swapping the street and notes writes,
     * for example, would swap them on read.
     */
    constructor(source: Parcel): this(source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        AddressType.fromValue(source.readInt())
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which the Parcelable mechanism needs to find
        // it.
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAddressRequest> = object : Parcelable.Creator<CreateAddressRequest> {
            override fun createFromParcel(source: Parcel): CreateAddressRequest {
                return CreateAddressRequest(source)
            }

            // Returns an array of the requested size filled with nulls, for the framework to fill
            // in.
            override fun newArray(size: Int): Array<CreateAddressRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
