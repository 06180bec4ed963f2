/*
 * Holds one order's checkout choices as a mutable object. Gson maps it to and from JSON using the
 * @SerializedName keys, and Android can pass it between components as a Parcelable. The defaults
 * describe an ASAP delivery paid in cash, with an empty cutlery list and a price of 0. equals,
 * hashCode and toString are written out by hand over all seventeen constructor fields.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, so any field added to
 * the constructor needs changes in all five places.
 */
package com.lanlenia.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.DeliveryMethod
import com.lanlenia.android.common.PaymentMethod
import com.lanlenia.android.common.entity.cart.CutleryOption

/**
 * This is not a data class, so no copy or componentN functions exist. Every property is a var, so
 * callers can edit an instance after building it.
 */
class Checkout(
    @SerializedName("order_asap") var isOrderAsap: Boolean = true,
    @SerializedName("order_date_time") var orderDateTime: String? = null,
    @SerializedName("payment_method") var paymentMethod: String? = PaymentMethod.CASH.value(),
    @SerializedName("shipping_method") var shippingMethod: String? = DeliveryMethod.DELIVERY.value(),
    @SerializedName("address_id") var addressId: Long? = null,
    @SerializedName("store_id") var storeId: String? = null,
    @SerializedName("store_uid") var storeUid: String? = null,
    @SerializedName("promo_code") var promoCode: String? = null,
    @SerializedName("cart_id") var cartId: String? = null,
    @SerializedName("price") var price: Int = 0,
    @SerializedName("tax_receipt") var isTaxInvoiceRequire: Boolean = false,
    @SerializedName("tax_invoice_detail_id") var taxInvoiceDetailId: Int? = null,
    @SerializedName("card_id") var creditCardId: String? = null,
    @SerializedName("dorbetor_phone") var dorbeTorPhone: String? = null,
    @SerializedName("cutlery_option") var cutleryOptions: List<CutleryOption>? = emptyList(),
    @SerializedName("tax_invoice_type") var taxInvoiceType: String? = null,
    @SerializedName("tax_invoice_email") var taxInvoiceEmail: String? = null
) : Parcelable {
    // Names CheckoutViewModel uses: the tax receipt flag and the payment method's value.
    var taxReceipt: Boolean
        get() = isTaxInvoiceRequire
        set(value) {
            // Writes through to isTaxInvoiceRequire. taxReceipt has no backing field, so JSON, the
            // parcel and equals only ever see the original flag.
            isTaxInvoiceRequire = value
        }

    /**
     * Returns paymentMethod as stored, which can be null even though it defaults to the cash
     * value.
     */
    fun paymentType(): String? = paymentMethod

    override fun toString(): String {
        return "Checkout(isOrderAsap=$isOrderAsap, orderDateTime=$orderDateTime, paymentMethod=$paymentMethod, shippingMethod=$shippingMethod, addressId=$addressId, storeId=$storeId, storeUid=$storeUid, promoCode=$promoCode, cartId=$cartId, price=$price, isTaxInvoiceRequire=$isTaxInvoiceRequire, taxInvoiceDetailId=$taxInvoiceDetailId, creditCardId=$creditCardId, dorbeTorPhone=$dorbeTorPhone, cutleryOptions=$cutleryOptions, taxInvoiceType=$taxInvoiceType, taxInvoiceEmail=$taxInvoiceEmail)"
    }

    /**
     * Compares every constructor field. cutleryOptions uses list equality, so element order and
     * each element's equals both count. Since all fields are var, two instances can stop being
     * equal after one of them is edited.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Checkout) return false

        if (isOrderAsap != other.isOrderAsap) return false
        if (orderDateTime != other.orderDateTime) return false
        if (paymentMethod != other.paymentMethod) return false
        if (shippingMethod != other.shippingMethod) return false
        if (addressId != other.addressId) return false
        if (storeId != other.storeId) return false
        if (storeUid != other.storeUid) return false
        if (promoCode != other.promoCode) return false
        if (cartId != other.cartId) return false
        if (price != other.price) return false
        if (isTaxInvoiceRequire != other.isTaxInvoiceRequire) return false
        if (taxInvoiceDetailId != other.taxInvoiceDetailId) return false
        if (creditCardId != other.creditCardId) return false
        if (dorbeTorPhone != other.dorbeTorPhone) return false
        if (cutleryOptions != other.cutleryOptions) return false
        if (taxInvoiceType != other.taxInvoiceType) return false
        if (taxInvoiceEmail != other.taxInvoiceEmail) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field into the hash with multiplier 31, booleans as 1 or 0 and nulls as 0;
        // Int overflow simply wraps. For example, isOrderAsap true and orderDateTime null give 1,
        // then 31 * 1 + 0 = 31 after the second step.
        var result = if (isOrderAsap) 1 else 0
        result = 31 * result + (orderDateTime?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (shippingMethod?.hashCode() ?: 0)
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (storeUid?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (cartId?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + (if (isTaxInvoiceRequire) 1 else 0)
        result = 31 * result + (taxInvoiceDetailId?.hashCode() ?: 0)
        result = 31 * result + (creditCardId?.hashCode() ?: 0)
        result = 31 * result + (dorbeTorPhone?.hashCode() ?: 0)
        result = 31 * result + (cutleryOptions?.hashCode() ?: 0)
        result = 31 * result + (taxInvoiceType?.hashCode() ?: 0)
        result = 31 * result + (taxInvoiceEmail?.hashCode() ?: 0)
        return result
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that createFromParcel reads back. Strings go
     * straight through writeString, which accepts null, while nullable numbers and the list get a
     * 0/1 presence flag first.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.isOrderAsap) 1 else 0)
        out.writeString(this.orderDateTime)
        out.writeString(this.paymentMethod)
        out.writeString(this.shippingMethod)
        // Parcel has no nullable long, so null is written as flag 0, and a value as flag 1
        // followed by the long.
        if (this.addressId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.addressId!!)
        }
        out.writeString(this.storeId)
        out.writeString(this.storeUid)
        out.writeString(this.promoCode)
        out.writeString(this.cartId)
        out.writeInt(this.price)
        out.writeInt(if (this.isTaxInvoiceRequire) 1 else 0)
        if (this.taxInvoiceDetailId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.taxInvoiceDetailId!!)
        }
        out.writeString(this.creditCardId)
        out.writeString(this.dorbeTorPhone)
        // Null and empty stay distinct. Null writes 0, an empty list writes 1 then size 0, and a
        // two-item list writes 1, then 2, then two parcelables.
        if (this.cutleryOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.cutleryOptions!!.size)
            for (i2 in this.cutleryOptions!!.indices) {
                out.writeParcelable(this.cutleryOptions!![i2], flags)
            }
        }
        out.writeString(this.taxInvoiceType)
        out.writeString(this.taxInvoiceEmail)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Checkout> = object : Parcelable.Creator<Checkout> {
            override fun newArray(i: Int): Array<Checkout?> {
                return arrayOfNulls(i)
            }

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Checkout {
                // Any non-zero int reads as true, matching the 1/0 written above.
                val isOrderAsap = parcel.readInt() != 0
                val orderDateTime = parcel.readString()
                val paymentMethod = parcel.readString()
                val shippingMethod = parcel.readString()
                var addressId: Long? = null
                // A 0 flag leaves addressId null; otherwise the long that follows is read.
                if (parcel.readInt() != 0) {
                    addressId = parcel.readLong()
                }
                val storeId = parcel.readString()
                val storeUid = parcel.readString()
                val promoCode = parcel.readString()
                val cartId = parcel.readString()
                val price = parcel.readInt()
                val isTaxInvoiceRequire = parcel.readInt() != 0
                var taxInvoiceDetailId: Int? = null
                if (parcel.readInt() != 0) {
                    taxInvoiceDetailId = parcel.readInt()
                }
                val creditCardId = parcel.readString()
                val dorbeTorPhone = parcel.readString()
                var cutleryOptions: ArrayList<CutleryOption?>?
                cutleryOptions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val n = parcel.readInt()
                    ArrayList<CutleryOption?>(n).also {
                        for (i in 0 until n) {
                            it.add(parcel.readParcelable(Checkout::class.java.classLoader))
                        }
                    }
                }
                val taxInvoiceType = parcel.readString()
                val taxInvoiceEmail = parcel.readString()
                // The cast is unchecked, so the ArrayList<CutleryOption?> is passed through as-is,
                // with no runtime check on its elements.
                return Checkout(isOrderAsap, orderDateTime, paymentMethod, shippingMethod, addressId, storeId, storeUid, promoCode, cartId, price, isTaxInvoiceRequire, taxInvoiceDetailId, creditCardId, dorbeTorPhone, cutleryOptions as List<CutleryOption>?, taxInvoiceType, taxInvoiceEmail)
            }
        }
    }
}
