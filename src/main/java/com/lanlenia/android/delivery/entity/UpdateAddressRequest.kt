/*
 * Carries the fields of an address update under the JSON keys given by @SerializedName, and lets
 * the request move between Android components as a Parcelable. writeToParcel writes the twenty-one
 * properties in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must always change together. The boolean travels as an int and
 * the address type as its int value, which AddressType.fromValue turns back into a type.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.AddressType
import com.google.gson.annotations.SerializedName

/**
 * contactNumber, latitude and longitude default to empty strings rather than null. method defaults
 * to "PUT" and is sent under the "_method" key, while storeName, storeId and areaId default to
 * null.
 */
class UpdateAddressRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("address_info")
    val addressInfo: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("room_number")
    val roomNumber: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("building_or_village")
    val building: String?,
    @SerializedName("province_id")
    val provinceId: String?,
    @SerializedName("district_id")
    val districtId: String?,
    @SerializedName("subdistrict_id")
    val subdistrictId: String?,
    @SerializedName("post_code")
    val postCode: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("default")
    val isDefault: Boolean = false,
    @SerializedName("contact_number")
    var contactNumber: String? = "",
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("store_id")
    val storeId: String? = null,
    @SerializedName("area_id")
    val areaId: String? = null,
    @SerializedName("lat")
    var latitude: String? = "",
    @SerializedName("long")
    var longitude: String? = "",
    @SerializedName("address_type")
    val addressType: AddressType?,
    @SerializedName("_method")
    var method: String? = "PUT"
) : Parcelable {
    /**
     * Reads are positional and must mirror writeToParcel exactly. The thirteenth value is an int,
     * and isDefault is true only when it equals 1. The twentieth value is an int passed to
     * AddressType.fromValue, and every other value is a string.
     */
    constructor(source: Parcel) : this(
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
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        AddressType.fromValue(source.readInt()),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(addressInfo)
        writeString(number)
        writeString(roomNumber)
        writeString(floor)
        writeString(building)
        writeString(provinceId)
        writeString(districtId)
        writeString(subdistrictId)
        writeString(postCode)
        writeString(street)
        writeString(notes)
        // Written as 1 or 0 so that the constructor's 1 == readInt() check restores the same
        // boolean.
        writeInt((if (isDefault) 1 else 0))
        writeString(contactNumber)
        writeString(storeName)
        writeString(storeId)
        writeString(areaId)
        writeString(latitude)
        writeString(longitude)
        // A null addressType is written as 0, so what it reads back as is decided by
        // AddressType.fromValue.
        writeInt(addressType?.value ?: 0)
        writeString(method)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateAddressRequest> =
            object : Parcelable.Creator<UpdateAddressRequest> {
                override fun createFromParcel(source: Parcel): UpdateAddressRequest = UpdateAddressRequest(
                    source
                )

                override fun newArray(size: Int): Array<UpdateAddressRequest?> = arrayOfNulls(size)
            }
    }
}
