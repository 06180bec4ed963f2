/*
 * Models a brand-highlighted item read from JSON through Gson field names and shown as an Item of
 * the brand-highlighted type. The item can be passed through an Android Parcel: writeToParcel and
 * CREATOR must write and read the same fields in the same order. It converts itself to a
 * Promotion, Product or SyncCartProduct. Its type string decides whether price, minimumPrice or
 * minimumPrice plus selection extras is used. Equality and hashCode look only at id, brand, price
 * and minimum price, so quantity and text fields never split two items.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import app.common.LabelKeys
import app.model.pizza.PizzaItem
import app.util.orZero
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.SyncCartProduct
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.google.gson.annotations.SerializedName
import app.ui5.sha1

data class BrandHighlightedItems(
        @SerializedName("id") val itemId: Int,
        @SerializedName("name") var name: String?,
        @SerializedName("name_en") var nameEn: String?,
        @SerializedName("name_th") var nameTh: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("available_date_text") val availableDateString: String? = " ",
        @SerializedName("minimum_price") var minimumPrice: Int = 0,
        @SerializedName("price") val price: Int = 0,
        @SerializedName("price_tag") var priceTag: String?,
        @SerializedName("selections") var selections: List<PromotionSubItem>? = null,
        @SerializedName("image_url") var imageUrl: String?,
        @SerializedName("bogo") val bogo: Boolean,
        @SerializedName("available") val available: Boolean,
        @SerializedName("descriptions") var descriptions: List<String>? = ArrayList(),
        @SerializedName("savings") val savings: Int,
        @SerializedName("quantity") var quantity: Int = 1,
        @SerializedName("store_conditions") val storeConditions: StoreCondition?,
        @SerializedName("type") var type: String?,
        @SerializedName("brand_id") var brandId: Int?,
        @SerializedName("category_id") val categoryId: Int?
) : Item(ItemType.BRAND_HIGHLIGHTED_PRODUCTS.value), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrandHighlightedItems> = object : Parcelable.Creator<BrandHighlightedItems> {
            override fun createFromParcel(parcel: Parcel): BrandHighlightedItems {
                // Each read here mirrors a write in writeToParcel, in the same order. Moving or
                // dropping one shifts every field read after it.
                return BrandHighlightedItems(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // A leading 0 stands for null selections. Otherwise a count follows,
                            // then that many parcelables.
                            val list = ArrayList<PromotionSubItem?>()
                            for (index in 0 until parcel.readInt()) {
                                list.add(parcel.readParcelable<PromotionSubItem>(BrandHighlightedItems::class.java.classLoader))
                            }
                            // The list is built as nullable elements and cast to the non-null
                            // element type that the constructor expects.
                            list as List<PromotionSubItem>
                        },
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.createStringArrayList(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else {
                            // StoreCondition is written inline with no class header, so it has to
                            // be read through its own CREATOR and not through readParcelable.
                            StoreCondition.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BrandHighlightedItems?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Concatenated field hashes; a null name, description or brand id contributes "null"
    private fun hash(): String {
        val itemHash = itemId.toString().sha1()
        val brandHash = brandId.toString().sha1()
        val nameHash = name?.let { it.sha1() }
        val descHash = description?.let { it.sha1() }
        val priceHash = price.toString().sha1()
        val minimumPriceHash = minimumPrice.toString().sha1()
        return "$itemHash$brandHash$nameHash$descHash$priceHash$minimumPriceHash"
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PizzaItem -> {
                // A PizzaItem is equal when its code is exactly the concatenated hash string, so
                // the field order in hash() matters.
                other.code == this.hash()
            }
            is BrandHighlightedItems -> {
                // Name, quantity, selections and type are ignored here, so the same item at
                // different quantities compares equal.
                itemId == other.itemId
                        && brandId == other.brandId
                        && price == other.price
                        && minimumPrice == other.minimumPrice
            }
            else -> {
                // Any other type defers to Item's equals.
                super.equals(other)
            }
        }
    }

    /**
     * Each selection adds its pizza's additionalPrice when that is set, otherwise crust price plus
     * product price, with missing parts counting as 0. Example: one selection with additionalPrice
     * 50 and one with crust 30 and drink 20 gives 100. Null selections give 0.
     */
    private val additionalPrice: Int
        get() = selections?.sumOf { promotionSubItem ->
            val foodAdditionalPrice = promotionSubItem.pizza?.additionalPrice
            if (foodAdditionalPrice == null) {
                val crustPrice = promotionSubItem.pizza?.selectedCrust?.price.orZero()
                val drinkPrice = promotionSubItem.product?.price.orZero()
                crustPrice + drinkPrice
            } else {
                foodAdditionalPrice
            }
        }.orZero()

    /**
     * Uses the argument and not the quantity field. Example: price 199 with argument 3 gives 597.
     */
    fun getSumPrice(quantity: Int): Int {
        return price * quantity
    }

    val sumPrice: Int
        get() = price * quantity

    val sumMinimumPrice: Int
        get() = minimumPrice * quantity

    /**
     * Plain baht-prefixed string with no digit grouping.
     */
    val product_price: String
        get() = "฿ $price"

    val promotion_to_product_price: String
        get() = "฿ $minimumPrice"

    val promotion_price: String
        get() = priceTag?.let {
            // An empty priceTag falls back to the minimum price. Example: "" with minimumPrice 299
            // gives "฿ 299".
            if (priceTag.isNullOrEmpty()) {
                "฿ $minimumPrice"
            } else it
        } ?: run {
            "฿ $minimumPrice"
        }

    /**
     * Returns null when either the date text or the selections are null. itemId and minimumPrice
     * are each passed twice, and the type is always the promotion type.
     */
    fun toPromotion(): Promotion? {
        return if (availableDateString != null && selections != null) {
            Promotion(
                    itemId,
                    name,
                    description,
                    availableDateString,
                    minimumPrice,
                    price,
                    priceTag,
                    selections!!,
                    imageUrl,
                    available,
                    descriptions,
                    savings,
                    quantity,
                    storeConditions,
                    itemId,
                    minimumPrice,
                    LabelKeys.promotionType,
                    brandId
            )
        } else null
    }

    /**
     * minimumPrice is used only for the minimum-price type. Every other type, null included, uses
     * price.
     */
    fun toProduct(): Product {
        return Product(
                itemId,
                name,
                description,
                if (type == LabelKeys.productType) {
                    price
                } else if (type == LabelKeys.minimumPriceType) {
                    minimumPrice
                } else {
                    price
                },
                type,
                imageUrl,
                brandId,
                quantity,
                available,
                storeConditions,
                descriptions
        )
    }

    /**
     * Unlike toProduct, only the product type sends price. Every other type, null included, sends
     * minimumPrice.
     */
    val syncCartFormat: SyncCartProduct
        get() {
            return if (type == LabelKeys.productType) {
                SyncCartProduct(itemId, quantity, price)
            } else if (type == LabelKeys.minimumPriceType) {
                SyncCartProduct(itemId, quantity, minimumPrice)
            } else {
                SyncCartProduct(itemId, quantity, minimumPrice)
            }
        }

    /**
     * Promotions cost minimumPrice plus the selection extras. Example: 299 + 100 gives 399. Every
     * other type uses price.
     */
    val priceBasedOnType: Int
        get() = if (type == LabelKeys.promotionType) {
            minimumPrice.plus(additionalPrice)
        } else if (type == LabelKeys.productType) {
            price
        } else {
            price
        }

    /**
     * Same choice as syncCartFormat: price for products, minimumPrice otherwise.
     */
    val priceForTracking: Int
        get() = if (type == LabelKeys.productType) {
            price
        } else {
            minimumPrice
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(itemId)
        writeString(name)
        writeString(nameEn)
        writeString(nameTh)
        writeString(description)
        writeString(availableDateString)
        writeInt(minimumPrice)
        writeInt(price)
        writeString(priceTag)

        // Flag 0 means null. Flag 1 is followed by the size and then each element, the shape that
        // createFromParcel loops over.
        if (selections == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(selections!!.size)
            selections!!.forEach {
                writeParcelable(it, flags)
            }
        }

        writeString(imageUrl)
        // Booleans are stored as 1 or 0 and read back as != 0.
        writeInt(if (bogo) 1 else 0)
        writeInt(if (available) 1 else 0)
        writeStringList(descriptions)
        writeInt(savings)
        writeInt(quantity)

        // Nullable values carry a 0/1 presence flag ahead of the value, and the reader checks that
        // flag first.
        if (storeConditions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Written inline, which is why the reader calls StoreCondition.CREATOR directly.
            storeConditions.writeToParcel(out, flags)
        }

        writeString(type)

        if (brandId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(brandId!!)
        }

        if (categoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryId)
        }

    }

    override fun hashCode(): Int {
        // Folds only the fields equals compares, so equal items share a hash. Int overflow wraps
        // silently.
        var hash = itemId
        hash = (hash * 31) + minimumPrice
        hash = (hash * 31) + price
        hash = (hash * 31) + (brandId?.hashCode() ?: 0)
        return hash
    }

}
