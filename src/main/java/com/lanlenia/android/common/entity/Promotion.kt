/*
 * Holds a promotion parsed from JSON by Gson, passes it between Android components as a
 * Parcelable, and prices it for the cart. The base price is totalPrice floored at minimumPrice,
 * plus add-ons taken from each selection, and it is multiplied by quantity for line totals.
 * getSyncCartFormat packages the selections and that price for cart sync. Equality is custom: a
 * PizzaItem matches by a fingerprint of fields, and product-type promotions match by their first
 * selection's product id. The parcel constructor must read values in the same order that
 * writeToParcel writes them.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import app.common.LabelKeys
import app.model.pizza.PizzaItem
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.google.gson.annotations.SerializedName
import app.ui5.sha1

@Instrumented
data class Promotion(
    @SerializedName("id") val itemId: Int,
    @SerializedName("name") var name: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("available_date_text") val availableDateString: String?,
    @SerializedName("minimum_price") var minimumPrice: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("price_tag") var priceTag: String?,
    @SerializedName("selections") var selections: List<PromotionSubItem>?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("available") val available: Boolean,
    @SerializedName("descriptions") var descriptions: List<String>? = mutableListOf(),
    @SerializedName("savings") val savings: Int,
    @SerializedName("quantity") var quantity: Int = 1,
    @SerializedName("store_conditions") val storeConditions: StoreCondition?,
    var localId: Int = itemId,
    var totalPrice: Int = minimumPrice,
    var type: String? = LabelKeys.defaultType,
    @SerializedName("brand_id") var brandId: Int?,
    var addedOrder: Int = 0
) : Item(ItemType.PROMOTION.value), Parcelable {
    /**
     * While empty, getKey builds the key from itemId and name, for example 12 and "Set A" give
     * "12Set A", and a null name gives "12null".
     */
    private var key: String = ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion = Promotion(parcel)

            override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads positionally in writeToParcel order; addedOrder is not in the parcel, so it comes back
     * as 0, and key stays empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(PromotionSubItem.CREATOR) as List<PromotionSubItem>?,
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(StoreCondition::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int?
    )

    /**
     * Returns 0 when the pizza or its selected crust is missing.
     */
    private fun getBasePrice(pizza: Pizza?): Int {
        return pizza?.selectedCrust?.price ?: 0
    }

    fun getKey() = if (key.isNotEmpty()) key else itemId.toString() + name

    fun setKey(value: String) {
        key = value
    }

    /**
     * For example, totalPrice 150 with minimumPrice 199 yields 199.
     */
    fun getCalculatedTotalPrice(): Int {
        return if (totalPrice < minimumPrice) minimumPrice else totalPrice
    }

    // Fingerprint of the identifying fields, matched against a PizzaItem's code in equals.
    private fun hash(): String {
        // Appending a null name or description adds the text "null", so promotions with missing
        // fields still produce a comparable string.
        return itemId.toString().sha1()
            .plus(name?.let { it.sha1() })
            .plus(description?.let { it.sha1() })
            .plus(price.toString().sha1())
            .plus(available.toString().sha1())
    }

    /**
     * Both sides with no first product id compare equal here; any other case goes to Item's
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PizzaItem) {
            return other.code == hash()
        }
        if (other is Promotion) {
            if (this.type == LabelKeys.productType &&
                other.type == LabelKeys.productType) {
                return this.selections?.firstOrNull()?.product?.itemId == other.selections?.firstOrNull()?.product?.itemId
            }
        }
        return super.equals(other)
    }

    /**
     * Product-type promotions hash the same id that equals compares, so promotions that are equal
     * by product share a hash. Quantity, totalPrice, localId and type are left out of the other
     * branch.
     */
    override fun hashCode(): Int {
        if (type == LabelKeys.productType) {
            return selections?.firstOrNull()?.product?.itemId?.hashCode() ?: 0
        }
        var result = itemId
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (availableDateString?.hashCode() ?: 0)
        result = 31 * result + minimumPrice
        result = 31 * result + price
        result = 31 * result + (selections?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (descriptions?.hashCode() ?: 0)
        result = 31 * result + savings
        return result
    }

    fun getAdditionalPrice(): Int {
        // For each selection, the pizza's additionalPrice wins when present, otherwise crust price
        // plus product price; selections of [additionalPrice 50] and [no pizza, product 30] give
        // 80, and null selections give 0.
        return selections?.sumBy {
            it.pizza?.additionalPrice ?: (getBasePrice(it.pizza)
                    + (it.product?.price ?: 0))
        } ?: 0
    }

    fun getPriceForTracking(): Int {
        // A zero sum falls back to the first selection's pizza defaultPrice, or 0.
        return if (getSumPrice() == 0) {
            selections?.firstOrNull()?.pizza?.defaultPrice ?: 0
        } else {
            getSumPrice()
        }
    }

    /**
     * For example, floored total 199 plus add-ons 80 gives 279.
     */
    fun getSumPrice() = getCalculatedTotalPrice() + getAdditionalPrice()

    /**
     * Uses minimumPrice, not the floored totalPrice, so 199 with add-ons 80 shows "฿ 279".
     */
    fun getDisplayCartPrice() = "฿ ${minimumPrice.plus(getAdditionalPrice())}"

    val fullTotalPrice: Int get() {
        return getSumPrice().times(quantity)
    }

    /**
     * Same as fullTotalPrice but with a caller-given quantity, so 279 × 2 = 558.
     */
    fun getFullTotalPrice(quantity: Int): Int {
        return getSumPrice().times(quantity)
    }

    fun getSyncCartFormat(): SyncCartPromotionSet {
        val promotionId = itemId
        return SyncCartPromotionSet(
            promotionId,
            mutableListOf<SyncCartSelection>().apply {
                // A selection whose conversion returns null is skipped instead of ending the loop;
                // the set is always sent with quantity 1.
                selections?.forEach { subSelection ->
                    this.add(subSelection.toSyncCartSelection()
                        ?: return@forEach)
                }
            },
            getSumPrice(),
            1
        )
    }

    fun deepCopy(): Promotion {
        // Copies by a Gson round trip, so the result holds new nested objects instead of shared
        // references.
        return GsonInstrumentation.fromJson(
            Gson(),
            GsonInstrumentation.toJson(Gson(), this),
            Promotion::class.java
        )
    }

    /**
     * The write order must match the parcel constructor exactly; adding a field means changing
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(availableDateString)
        parcel.writeInt(minimumPrice)
        parcel.writeInt(price)
        parcel.writeString(priceTag)
        parcel.writeTypedList(selections)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeStringList(descriptions)
        parcel.writeInt(savings)
        parcel.writeInt(quantity)
        parcel.writeParcelable(storeConditions, 0)
        parcel.writeInt(localId)
        parcel.writeInt(totalPrice)
        parcel.writeString(type)
        // writeValue keeps a null brandId, which readValue restores as null.
        parcel.writeValue(brandId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
