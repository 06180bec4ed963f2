/*
 * A brand record that Gson fills from JSON through the SerializedName keys and that Android passes
 * between components as a Parcelable. Three computed properties derive the closed,
 * extended-service and multi-brand states from invalidReason, valid, useExtAgg and
 * isAllowMultiBrand. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, because a parcel holds no field names, only a sequence of values. A nullable
 * field is preceded by a 0/1 presence int. Nested lists and objects are written and read by the
 * parcel code of Category, BrandHighlightedItems and MultiBrandInfo.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("name")
    val name: String,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("name_th")
    val nameTh: String?,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("image_url")
    val imageURL: String,
    @SerializedName("valid")
    val valid: Boolean = true,
    @SerializedName("invalid_reason")
    val invalidReason: InvalidReason? = null,
    @SerializedName("opened_time")
    val openedTime: String? = "",
    @SerializedName("closed_time")
    val closedTime: String? = "",
    @SerializedName("categories")
    val menu: List<Category>? = null,
    @SerializedName("items")
    val items: List<BrandHighlightedItems>? = null,
    @SerializedName("use_radius")
    val useRadius: Boolean?,
    @SerializedName("use_ext_agg")
    val useExtAgg: Boolean?,
    @SerializedName("allow_prepaid")
    val allowPrepaid: Boolean?,
    @SerializedName("app_image_url")
    var appImageUrl: String?,
    @SerializedName("is_bcp")
    val isBCP: Boolean?,
    @SerializedName("store_id")
    val storeId: String?,
    @SerializedName("store_uid")
    val storeUid: String?,
    @SerializedName("is_allow_multibrand")
    val isAllowMultiBrand: Boolean?,
    @SerializedName("multibrand_info")
    val multiBrandInfo: MultiBrandInfo?,
) : Parcelable {

    /**
     * A null reason gives false. Each of the enum's three constants appears in the check, so any
     * non-null reason makes this true.
     */
    val isClosedStatus: Boolean get()
    = invalidReason?.let {
        it.value == InvalidReason.CLOSED.value ||
                it.value == InvalidReason.OUT_OF_AREA.value ||
                it.value == InvalidReason.OUT_OF_SERVICE.value
    } ?: false

    /**
     * A null useExtAgg counts as false, so valid=true with useExtAgg=null yields false.
     */
    val isExtendedService: Boolean get()
    = valid && (useExtAgg ?: false)

    // The multi-brand flag is shown only for brands that are not closed
    val isShowMultiBrandFlag get()
    = !isClosedStatus && isAllowMultiBrand == true

    /**
     * Booleans are written as 1 or 0, and a nullable value gets a presence int before it. Any
     * field added here must be read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(nameEn)
            writeString(nameTh)
            writeString(alias)
            writeString(slug)
            writeString(imageURL)
            writeInt(if (valid) 1 else 0)
            if (invalidReason == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes the enum constant's name, such as "CLOSED", not its JSON value, because
                // createFromParcel rebuilds it with valueOf.
                writeString(invalidReason.name)
            }
            writeString(openedTime)
            writeString(closedTime)
            // A list is written as a presence flag, then its size, then each element in order. The
            // reader needs the size to know how many elements to read.
            if (menu == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(menu.size)
                menu.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // A nullable Boolean takes one or two ints: null writes only 0, and false writes 1
            // then 0.
            if (useRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (useRadius) 1 else 0)
            }
            if (useExtAgg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (useExtAgg) 1 else 0)
            }
            if (allowPrepaid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (allowPrepaid) 1 else 0)
            }
            writeString(appImageUrl)
            if (isBCP == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isBCP) 1 else 0)
            }
            writeString(storeId)
            writeString(storeUid)
            if (isAllowMultiBrand == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAllowMultiBrand) 1 else 0)
            }
            if (multiBrandInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                multiBrandInfo.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through a static field named CREATOR, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            val id = parcel.readInt()
            // name and imageURL are non-null in the constructor, so their strings are asserted
            // non-null on read.
            val name = parcel.readString()!!
            val nameEn = parcel.readString()
            val nameTh = parcel.readString()
            val alias = parcel.readString()
            val slug = parcel.readString()
            val imageURL = parcel.readString()!!
            val valid = parcel.readInt() != 0
            // The presence int is read first, and the name string only when that int is 1. This
            // mirrors the write side.
            val invalidReason = if (parcel.readInt() == 0) null else InvalidReason.valueOf(parcel.readString()!!)
            val openTime = parcel.readString()
            val closeTime = parcel.readString()
            val menu = if (parcel.readInt() == 0) null else {
                // The size int is read before the builder runs, and the builder then reads that
                // many Category entries in sequence from the parcel.
                List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) }
            }
            val items = if (parcel.readInt() == 0) null else {
                List(parcel.readInt()) { BrandHighlightedItems.CREATOR.createFromParcel(parcel) }
            }
            // Each read of the presence int consumes it even when the value is null, which keeps
            // the following fields aligned.
            val useRadius = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val useExtAgg = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val allowPrepaid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val appImageUrl = parcel.readString()
            val isBCP = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val storeId = parcel.readString()
            val storeUid = parcel.readString()
            val isAllowMultiBrand = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val multiBrandInfo = if (parcel.readInt() == 0) null else MultiBrandInfo.CREATOR.createFromParcel(parcel)

            return Brand(
                id, name, nameEn, nameTh, alias, slug, imageURL, valid, invalidReason, openTime,
                closeTime, menu, items, useRadius, useExtAgg, allowPrepaid, appImageUrl, isBCP,
                storeId, storeUid, isAllowMultiBrand, multiBrandInfo
            )
        }

        /**
         * Returns an array of nulls of the requested size for Parcelable array creation.
         */
        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The SerializedName annotations let Gson map the JSON strings to these constants. value holds
     * the same string for the comparisons in isClosedStatus.
     */
    enum class InvalidReason(value: String) {

        @SerializedName("closed")
        CLOSED("closed"),

        @SerializedName("out_of_area")
        OUT_OF_AREA("out_of_area"),

        @SerializedName("out_of_service")
        OUT_OF_SERVICE("out_of_service");

        /**
         * The setter is internal, so code in the same module can replace this string.
         */
        var value: String = value
            internal set

        companion object {
            /**
             * Any unrecognised string falls back to CLOSED. For example, "busy" maps to CLOSED,
             * which makes isClosedStatus true.
             */
            fun from(style: String) = when (style) {
                "closed" -> CLOSED
                "out_of_area" -> OUT_OF_AREA
                "out_of_service" -> OUT_OF_SERVICE
                else -> CLOSED
            }
        }
    }
}
