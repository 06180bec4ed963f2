/*
 * Cart model that Gson reads from and writes to cart-sync JSON, and that Android passes between
 * components as a Parcelable. The two screen-specific constructors map their own argument names
 * onto the primary fields, and both set saving to 0. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order, so adding or moving a field means changing both.
 * The helper members build a bracketed id list and split coupons into default-code coupons and
 * promo-code coupons.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.common.DefaultCouponCode

data class SyncCart(
    @SerializedName("id") val id: String? = null,
    @SerializedName("pizzas") val pizzas: List<SyncCartPizza>?,
    @SerializedName("half_and_half_pizzas") val halfAndHalfPizzas: List<SyncCartHnHPizza>?,
    @SerializedName("products") val products: List<SyncCartProduct>?,
    @SerializedName("promo_code") val promocode: String?,
    @SerializedName("promotion_sets") val promotionSets: List<SyncCartPromotionSet>?,
    @SerializedName("free_items") var freeItems: List<SyncCartFreeItem>? = arrayListOf(),
    @SerializedName("coupon") val coupons: List<SyncCartCoupon>? = arrayListOf(),
    @SerializedName("savings") val saving: Int,
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("price") val price: Int,
    @SerializedName("delivery_fee") val deliveryFee: Int? = null,
    @SerializedName("invalid_cart_message") val invalidCartMessage: String? = null,
    @SerializedName("order_channel_limit") val orderChannelLimit: String? = "none",
    var isCartValid: Boolean? = null,
    @SerializedName("store_id") val storeId: String? = null,
    @SerializedName("store_uid") val storeUid: String? = null,
    @SerializedName("shipping_method") val shippingMethod: String? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lng") val lng: String? = null,
    @SerializedName("order_asap") val orderAsap: Boolean? = false,
    @SerializedName("order_date_time") val orderDateTime: String? = null,
    @SerializedName("cutlery_option") val cutleryOptions: List<CutleryOption>? = emptyList()
) : Parcelable {
    // Reads the fields in the order writeToParcel writes them. saving, discount and price are
    // non-null, so they use readInt. The nullable Int and Boolean fields use readValue because
    // writeValue stores a type tag that can represent null. createTypedArrayList returns null for
    // a list that was written as null.
    constructor(source: Parcel) : this(
        source.readString(),
        source.createTypedArrayList(SyncCartPizza.CREATOR),
        source.createTypedArrayList(SyncCartHnHPizza.CREATOR),
        source.createTypedArrayList(SyncCartProduct.CREATOR),
        source.readString(),
        source.createTypedArrayList(SyncCartPromotionSet.CREATOR),
        source.createTypedArrayList(SyncCartFreeItem.CREATOR),
        source.createTypedArrayList(SyncCartCoupon.CREATOR),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.createTypedArrayList(CutleryOption.CREATOR)
    )

    // The cart screen builds its request under its own names: quantity carries the price,
    // userAddress the store id and storeId the order time (the next opening time, if any).
    constructor(
        pizzas: List<SyncCartPizza>? = null,
        pizzaHnHs: List<SyncCartHnHPizza>? = null,
        products: List<SyncCartProduct>? = null,
        promotions: List<SyncCartPromotionSet>? = null,
        couponCode: String?,
        discount: Int,
        quantity: Int,
        userAddress: String?,
        shippingMethod: String?,
        userLatitude: String?,
        userLongitude: String?,
        orderAsap: Boolean?,
        storeId: String?,
        cutleryOptions: List<CutleryOption>?
    ) : this(
        pizzas = pizzas, halfAndHalfPizzas = pizzaHnHs, products = products, promocode = couponCode,
        promotionSets = promotions, saving = 0, discount = discount, price = quantity, storeId = userAddress,
        shippingMethod = shippingMethod, lat = userLatitude, lng = userLongitude, orderAsap = orderAsap,
        orderDateTime = storeId, cutleryOptions = cutleryOptions
    )

    // The checkout screen's names: address carries the store id, pickUpStore the pick-up store
    // uid, orderTimeNow / orderTime the order time.
    constructor(
        pizza: List<SyncCartPizza>? = null,
        hnh: List<SyncCartHnHPizza>? = null,
        product: List<SyncCartProduct>? = null,
        promocode: String?,
        options: List<SyncCartPromotionSet>? = null,
        discount: Int,
        price: Int,
        address: String?,
        pickUpStore: String?,
        shippingMethod: String?,
        lat: String?,
        lng: String?,
        orderTimeNow: Boolean,
        orderTime: String?,
        cutleryOptions: List<CutleryOption>?
    ) : this(
        pizzas = pizza, halfAndHalfPizzas = hnh, products = product, promocode = promocode,
        promotionSets = options, saving = 0, discount = discount, price = price, storeId = address,
        storeUid = pickUpStore, shippingMethod = shippingMethod, lat = lat, lng = lng,
        orderAsap = orderTimeNow, orderDateTime = orderTime, cutleryOptions = cutleryOptions
    )

    // Adds ids in this order: pizzas, then half-and-half pizzas, then products, then promotion
    // sets. Free items and coupons are left out. Each half-and-half pizza adds two entries, the
    // left topping id and then the right. For example, pizza 5, a half-and-half with toppings 2
    // and 3, and product 7 give "[5,2,3,7]". An empty cart gives "[]".
    fun getContentIdList(): String {
        val list = mutableListOf<String>()
        pizzas?.forEach {
            list.add(it.id.toString())
        }
        halfAndHalfPizzas?.forEach {
            list.add(it.leftPizza.toppingId.toString())
            list.add(it.rightPizza.toppingId.toString())
        }
        products?.forEach {
            list.add(it.id.toString())
        }
        promotionSets?.forEach {
            list.add(it.id.toString())
        }
        return list.joinToString(prefix = "[", separator = ",", postfix = "]")
    }

    // Returns the titles of the valid coupons whose code equals DefaultCouponCode.couponCode(). A
    // missing title becomes "", so the list has one entry per matching coupon. Returns null when
    // coupons is null.
    val validAutoCouponTitleList: List<String>? get() {
        return coupons?.filter { it.couponCode == DefaultCouponCode.couponCode() && it.isValid() }?.map { it.title ?: ""}
    }

    // Returns the code of the first valid coupon whose code differs from the default code. Returns
    // null when no coupon matches or when coupons is null.
    val validPromoCodeCoupon: String? get() {
        return coupons?.firstOrNull { it.couponCode != DefaultCouponCode.couponCode() && it.isValid() }?.couponCode
    }

    // The write order here is the read order of the Parcel constructor. The nullable deliveryFee,
    // isCartValid and orderAsap go through writeValue so that null can be restored.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeTypedList(pizzas)
        writeTypedList(halfAndHalfPizzas)
        writeTypedList(products)
        writeString(promocode)
        writeTypedList(promotionSets)
        writeTypedList(freeItems)
        writeTypedList(coupons)
        writeInt(saving)
        writeInt(discount)
        writeInt(price)
        writeValue(deliveryFee)
        writeString(invalidCartMessage)
        writeString(orderChannelLimit)
        writeValue(isCartValid)
        writeString(storeId)
        writeString(storeUid)
        writeString(shippingMethod)
        writeString(lat)
        writeString(lng)
        writeValue(orderAsap)
        writeString(orderDateTime)
        writeTypedList(cutleryOptions)
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCart> = object : Parcelable.Creator<SyncCart> {
            override fun createFromParcel(source: Parcel): SyncCart = SyncCart(source)
            // Returns an array of nulls of the requested size for the Parcel framework to fill.
            override fun newArray(size: Int): Array<SyncCart?> = arrayOfNulls(size)
        }
    }
}
