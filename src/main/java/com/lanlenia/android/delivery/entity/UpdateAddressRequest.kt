package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.AddressType
import com.google.gson.annotations.SerializedName as c_2

class UpdateAddressRequest(
    @c_2("name")
    val name: String?,
    @c_2("address_info")
    val addressInfo: String?,
    @c_2("number")
    val number: String?,
    @c_2("room_number")
    val roomNumber: String?,
    @c_2("floor")
    val floor: String?,
    @c_2("building_or_village")
    val building: String?,
    @c_2("province_id")
    val provinceId: String?,
    @c_2("district_id")
    val districtId: String?,
    @c_2("subdistrict_id")
    val subdistrictId: String?,
    @c_2("post_code")
    val postCode: String?,
    @c_2("street")
    val street: String?,
    @c_2("notes")
    val notes: String?,
    @c_2("default")
    val isDefault: Boolean = false,
    @c_2("contact_number")
    var contactNumber: String? = "",
    @c_2("store_name")
    val storeName: String? = null,
    @c_2("store_id")
    val storeId: String? = null,
    @c_2("area_id")
    val areaId: String? = null,
    @c_2("lat")
    var latitude: String? = "",
    @c_2("long")
    var longitude: String? = "",
    @c_2("address_type")
    val addressType: AddressType?,
    @c_2("_method")
    var method: String? = "PUT"
) : Parcelable {
    /**
     * Reads must follow exactly the order used in writeToParcel; moving or dropping one read
     * shifts every later field into the wrong property.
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
        // Parcel has no boolean write here, so the flag travels as 1 or 0, and the reader treats
        // only 1 as true.
        writeInt((if (isDefault) 1 else 0))
        writeString(contactNumber)
        writeString(storeName)
        writeString(storeId)
        writeString(areaId)
        writeString(latitude)
        writeString(longitude)
        // A null addressType is written as 0, so the reading side passes 0 to
        // AddressType.fromValue instead of getting null directly.
        writeInt(addressType?.value ?: 0)
        // Written last because the constructor reads method after the address type; both sides
        // must change together.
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
