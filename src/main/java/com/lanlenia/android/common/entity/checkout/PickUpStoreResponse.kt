/*
 * Models a pickup store as Gson reads it from JSON, with its nested location, brand, child stores
 * and opening schedule, and works out whether the store is open now. Every property is nullable
 * because Gson leaves absent keys null. storeState reads only the first schedule entry, parses its
 * start and end timestamps and compares them with the device clock on each access.
 */
package com.lanlenia.android.common.entity.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.delivery.map.ifBothNonNull
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
data class PickUpStoreResponse(
    @SerializedName("location") val location: Location?,
    @SerializedName("_id") val _id: String?,
    @SerializedName("store_uid") val storeUid: Int?,
    @SerializedName("store_id") val storeId: Int?,
    @SerializedName("store_number") val storeNumber: String?,
    @SerializedName("store_alias_id") val storeAliasId: String?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name_th") val nameTh: String?,
    @SerializedName("brand_id") val brandId: Int?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("allow_ext_agg") val allowExtAgg: Boolean?,
    @SerializedName("use_radius") val useRadius: Boolean?,
    @SerializedName("address") val address: String?,
    @SerializedName("address_th") val addressTh: String?,
    @SerializedName("address1_th") val address1Th: String?,
    @SerializedName("address2_th") val address2Th: String?,
    @SerializedName("business_unit_id") val businessUnitId: String?,
    @SerializedName("delivery_zone") val deliveryZone: Int?,
    @SerializedName("delivery_fee_schema_id") val deliveryFeeSchemaId: Int?,
    @SerializedName("phone_store") val phoneStore: String?,
    @SerializedName("phone_manager") val phoneManager: String?,
    @SerializedName("store_type") val storeType: String?,
    @SerializedName("store_type_id") val storeTypeId: Int?,
    @SerializedName("venue_type") val venueType: String?,
    @SerializedName("child_stores") val childStores: List<ChildStore>?,
    @SerializedName("brand_name") val brandName: String?,
    @SerializedName("brand_name_th") val brandNameTh: String?,
    @SerializedName("brand_alias") val brandAlias: String?,
    @SerializedName("sub_brand_id") val subBrandId: Int?,
    @SerializedName("head_brand") val headBrand: String?,
    @SerializedName("pos_type") val posType: String?,
    @SerializedName("sub_district_name_th") val subDistrictNameTh: String?,
    @SerializedName("district_name_th") val districtNameTh: String?,
    @SerializedName("province_name_th") val provinceNameTh: String?,
    @SerializedName("state_code") val stateCode: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("__v") val __v: Int?,
    @SerializedName("brand") val brand: Brand?,
    @SerializedName("schedule") val schedule: List<Schedule>?
) {
    // Treated as open when the schedule is missing or cannot be parsed.
    val storeState: StoreState
        get() {
            // The getter runs again on every read, so the result follows the clock and is never
            // cached. Each call builds its own SimpleDateFormat, so no formatter is shared between
            // threads.
            val currentTime = Calendar.getInstance().time
            // Each string must hold a full date, time and numeric zone offset such as +0700. Text
            // that does not match makes parse throw ParseException, and that case ends up as OPEN.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            // Later schedule entries are ignored. An empty list yields null here, just as a
            // missing schedule does.
            val storeOpen = schedule?.firstOrNull()?.start
            val storeClose = schedule?.firstOrNull()?.end
            return ifBothNonNull(storeOpen, storeClose) { openTime, closeTime ->
                try {
                    // The Date range is closed, so both ends count as open. With start 09:00:00
                    // and end 21:00:00 of the same day, 21:00:00 gives OPEN and 21:00:01 gives
                    // CLOSED. If end is earlier than start the range is empty, so the result is
                    // always CLOSED.
                    if ((dateFormat.parse(openTime)..dateFormat.parse(closeTime)).contains(currentTime)) StoreState.OPEN else StoreState.CLOSED
                } catch (e: Exception) {
                    // Returning null rather than CLOSED lets the elvis operator below turn any
                    // parse failure into OPEN.
                    null
                }

            } ?: StoreState.OPEN
        }

    @Keep
    enum class StoreState {
        /**
         * With only these two values, callers cannot tell a real open window from a missing or
         * unparseable schedule.
         */
        OPEN, CLOSED
    }

    @Keep
    data class Location(@SerializedName("type") val type: String?,
                        @SerializedName("coordinates") val coordinates: List<Double>?)

    @Keep
    data class Brand(
        @SerializedName("_id") val _id: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("shortname") val shortname: String?,
        @SerializedName("logo_image") val logoImage: String?,
        @SerializedName("brand_id") val brandId: String?,
        @SerializedName("group_id") val groupId: String?,
        @SerializedName("name_th") val nameTh: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("slug") val slug: String?,
        @SerializedName("allow_multibrand") val allowMultibrand: String?,
        @SerializedName("tradezone_set_id") val tradezoneSetId: String?,
        @SerializedName("pickupable") val pickupable: Boolean?,
        @SerializedName("prepared_time") val preparedTime: Int?,
        @SerializedName("__v") val __v: Int?
    )

    // Holds identifiers only. The parent's childStores list is nullable, so a response may carry
    // none at all.
    @Keep
    data class ChildStore(
        @SerializedName("_id") val _id: String?,
        @SerializedName("store_uid") val storeUid: Int?,
        @SerializedName("store_id") val storeId: Int?,
        @SerializedName("brand_alias") val brandAlias: String?
    )

    // Start and end stay raw strings here. Only storeState parses them, and only for the first
    // entry.
    @Keep
    data class Schedule(
        @SerializedName("start") val start: String?,
        @SerializedName("end") val end: String?
    )
}
