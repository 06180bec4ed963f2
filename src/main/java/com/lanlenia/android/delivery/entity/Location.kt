/*
 * Holds one address record that Gson reads and writes under the serialized names, and that Android
 * passes between components as a Parcelable. The computed checks read only the stored fields:
 * coordinates, whether a store id is present, and whether all three region ids are set. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because CREATOR
 * rebuilds an instance by reading back exactly what writeToParcel wrote.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.AddressType

/**
 * A saved delivery address, or a place picked on the map or from a search before it is saved.
 */
data class Location(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("address_info") var addressInfo: String? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("default") var isDefault: Boolean = false,
    @SerializedName("contact_number") var contactNumber: String? = null,
    @SerializedName("store_name") var storeName: String? = null,
    @SerializedName("store_id") var storeId: String? = null,
    @SerializedName("area_id") var areaId: String? = null,
    @SerializedName("lat") var latitude: Double? = null,
    @SerializedName("long") var longitude: Double? = null,
    @SerializedName("address_type") var addressType: AddressType? = null,
    @SerializedName("is_local") var isLocal: Boolean? = null,
    @SerializedName("google_place_id") var googlePlaceId: String? = null,
    @SerializedName("province_id") var provinceId: String? = null,
    @SerializedName("province_name") var provinceName: String? = null,
    @SerializedName("district_id") var districtId: String? = null,
    @SerializedName("district_name") var districtName: String? = null,
    @SerializedName("subdistrict_id") var subdistrictId: String? = null,
    @SerializedName("subdistrict_name") var subdistrictName: String? = null,
    @SerializedName("post_code") var postCode: String? = null,
    @SerializedName("concatenated_address") var concatenatedAddress: String? = null,
    var isNew: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    // Both values must be present, so latitude 13.7 with longitude null gives false.
    val hasCoordinates: Boolean
        get() = latitude != null && longitude != null

    // Function form of the property. Its JVM name hasCoordinates() does not clash with the
    // property getter getHasCoordinates().
    fun hasCoordinates() = hasCoordinates

    /** No store serves this place (the lookup returned no store): it is outside every trade zone. */
    fun isStoreNotFound() = storeId.isNullOrEmpty()

    // Without this rename the getter's JVM name would be isStoreUnassigned(), the same signature
    // as the function below, and the class would not compile.
    @get:JvmName("storeUnassigned")
    val isStoreUnassigned: Boolean
        get() = isStoreNotFound()

    // Returns the same value as the property, which comes from isStoreNotFound.
    fun isStoreUnassigned() = isStoreUnassigned

    /** Province, district and subdistrict are all set: the address is complete enough to deliver to. */
    fun hasFullRegion() = !provinceId.isNullOrEmpty() && !districtId.isNullOrEmpty() && !subdistrictId.isNullOrEmpty()

    // Reads fields in the order writeToParcel writes them. Booleans stored as ints are true only
    // for 1. An address type written as null skips fromValue and stays null.
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Int::class.java.classLoader)?.let { AddressType.fromValue(it as Int) },
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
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
        1 == source.readInt()
    )

    // Nullable numbers and booleans go through writeValue, which keeps null apart from zero or
    // false.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeValue(id)
        writeString(name)
        writeString(address)
        writeString(addressInfo)
        writeString(notes)
        // isDefault is not nullable, so a plain int is enough; the constructor reads it back as 1
        // == readInt().
        writeInt(if (isDefault) 1 else 0)
        writeString(contactNumber)
        writeString(storeName)
        writeString(storeId)
        writeString(areaId)
        writeValue(latitude)
        writeValue(longitude)
        // Writes the type's Int value, or null; the constructor maps it back with
        // AddressType.fromValue.
        writeValue(addressType?.value)
        // Unlike isDefault, isLocal is nullable, so writeValue keeps the difference between null
        // and false.
        writeValue(isLocal)
        writeString(googlePlaceId)
        writeString(provinceId)
        writeString(provinceName)
        writeString(districtId)
        writeString(districtName)
        writeString(subdistrictId)
        writeString(subdistrictName)
        writeString(postCode)
        writeString(concatenatedAddress)
        // isNew and isSelected have no serialized name, but they travel through the parcel like
        // every other field.
        writeInt(if (isNew) 1 else 0)
        writeInt(if (isSelected) 1 else 0)
    }

    // 0 because the parcel holds no file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)
            // The array starts filled with nulls.
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
