/*
 * Holds one pizza from a past order, with its fields filled from JSON through Gson
 * `@SerializedName` keys, and derives display text, a cart-sync payload and a Parcel form from it.
 * The added and removed ingredient lists compare `selectedIngredients` against
 * `defaultIngredientIds`, and both summary builders format those two lists. `equals` and
 * `hashCode` override the data-class versions and look only at item id, crust, sauce and
 * ingredients. The Parcel constructor must read values in exactly the order `writeToParcel` writes
 * them.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.cart.SyncCartIngredient
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Sauce
import com.google.gson.annotations.SerializedName

data class RecentOrderPizza(
    @SerializedName("id")
    var itemId: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("half_and_half_eligable")
    val isHalfnHalfEligable: Boolean?,
    @SerializedName("half_and_half_id")
    val halfAndHalfId: Int?,
    @SerializedName("bogo")
    val isBogoPage: Boolean?,
    @SerializedName("default_ingredients_ids")
    var defaultIngredientIds: List<Int>?,
    @SerializedName("default_sauce_id")
    val defaultSauceId: Int?,
    @SerializedName("default_crust_and_size_id")
    var defaultCrustId: Int?,
    @SerializedName("crusts_and_sizes")
    var crusts: List<Crust>?,
    @SerializedName("default_price")
    var defaultPrice: Int?,
    @SerializedName("price")
    var price: Int,
    @SerializedName("customize_eligable")
    var customizeEligible: Boolean,
    @SerializedName("crust")
    val selectedCrust: Crust,
    @SerializedName("sauce")
    val selectedSauce: Sauce,
    @SerializedName("ingredients")
    val selectedIngredients: List<SyncCartIngredient>,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("available")
    val available: Boolean,
    var additionalPrice: Int?
) : Item(ItemType.RECENT_ORDER_PIZZA.value), Parcelable {

    /**
     * Puts the ฿ sign and a space before the raw integer price, so a price of 250 shows as "฿
     * 250".
     */
    val displayPrice: String
        get() = "฿ $price"

    /**
     * Ingredients that count as added, recomputed on every read: a default ingredient needs a
     * quantity of at least 1, any other a quantity above 0. When `defaultIngredientIds` is null,
     * every ingredient falls to the `else` branch.
     */
    val addedIngredientList: List<SyncCartIngredient>
        get() = selectedIngredients.filter {
            when (defaultIngredientIds?.contains(it.id)) {
                true -> it.quantity >= 1
                else -> it.quantity > 0
            }
        }

    /**
     * Only default ingredients whose quantity is exactly 0 count as removed; a null default list
     * yields an empty result.
     */
    val removedIngredientList: List<SyncCartIngredient>
        get() = selectedIngredients.filter {
            it.quantity == 0 && defaultIngredientIds?.contains(it.id) == true
        }

    /**
     * Builds a new payload on each read and passes the same `selectedIngredients` list, not a
     * copy. The sauce id is sent only when `selectedSauce.isEmpty()` is false, otherwise null.
     */
    val syncCartFormat: SyncCartPizza
        get() = SyncCartPizza(
            itemId,
            selectedCrust.id,
            selectedIngredients,
            if (selectedSauce.isEmpty()) null else selectedSauce.id,
            null,
            price,
            quantity,
            null
        )

    /**
     * Joins the name and the crust label with " - ". For example, name "Hawaiian" with crust "Pan"
     * and size "M" gives "Hawaiian - Pan M", while a null name gives " - Pan M".
     */
    fun getTitle(): String =
        "${name ?: ""} - ${buildCrustLabel()}"

    // Selected crust name and size, else the name of the default crust, else empty.
    private fun buildCrustLabel(): StringBuilder {
        val crust = this.selectedCrust
        return when {
            crust != null -> StringBuilder().append(crust.name).append(" ").append(crust.size)
            else -> this.crusts
                ?.firstOrNull { it.crustAndSizeId == this.defaultCrustId }
                ?.let { StringBuilder().append(it.name) }
                ?: StringBuilder()
        }
    }

    // New instance holding the same values.
    fun duplicate(): RecentOrderPizza {
        // Passes every field through in declaration order. The lists, crust and sauce are the same
        // references, so nothing is deep-copied.
        return RecentOrderPizza(
            itemId,
            name,
            description,
            imageUrl,
            isHalfnHalfEligable,
            halfAndHalfId,
            isBogoPage,
            defaultIngredientIds,
            defaultSauceId,
            defaultCrustId,
            crusts,
            defaultPrice,
            price,
            customizeEligible,
            selectedCrust,
            selectedSauce,
            selectedIngredients,
            quantity,
            available,
            additionalPrice
        )
    }

    /**
     * Crust label first, then the added lines, then the removed lines, with a newline before each
     * group only when that group is non-empty. For example, with defaults [3, 5], Ham (id 3, qty
     * 1, price 20) and Olive (id 5, qty 0), the result is "Pan M\n+ Ham x 2 (+20)\n- Olive".
     */
    fun buildIngredientSummary(): SpannableStringBuilder {
        val removedStr = when {
            removedIngredientList.isNotEmpty() ->
                removedIngredientList.joinToString("\n- ", prefix = "- ") { "${it.name}" }
            else -> ""
        }

        val addedStr = when {
            addedIngredientList.isNotEmpty() ->
                addedIngredientList.joinToString("\n+ ", prefix = "+ ") { item ->
                    val qty =
                        if (defaultIngredientIds?.contains(item.id) == true) item.quantity + 1
                        else item.quantity
                    "${item.name} x $qty (+${item.price})"
                }
            else -> ""
        }

        return SpannableStringBuilder(buildCrustLabel())
            .append(if (addedStr.isNotEmpty()) "\n" else "")
            .append(addedStr)
            .append(if (removedStr.isNotEmpty()) "\n" else "")
            .append(removedStr)
    }

    /**
     * Same ingredient lines as `buildIngredientSummary` but without the crust label. A newline
     * separates the two groups only when both are present, so the text never starts or ends with
     * one.
     */
    fun buildIngredientSummaryCompact(): SpannableStringBuilder {
        val removedStr = when {
            removedIngredientList.isNotEmpty() ->
                removedIngredientList.joinToString("\n- ", prefix = "- ") { "${it.name}" }
            else -> ""
        }

        val addedStr = when {
            addedIngredientList.isNotEmpty() ->
                addedIngredientList.joinToString("\n+ ", prefix = "+ ") { item ->
                    val qty =
                        if (defaultIngredientIds?.contains(item.id) == true) item.quantity + 1
                        else item.quantity
                    "${item.name} x $qty (+${item.price})"
                }
            else -> ""
        }

        return SpannableStringBuilder()
            .append(addedStr)
            .append(if (addedStr.isNotEmpty() && removedStr.isNotEmpty()) "\n" else "")
            .append(removedStr)
    }

    /**
     * Quantity, price, name and the other fields are ignored, so two entries of the same pizza
     * with different quantities compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is RecentOrderPizza -> {
                this.itemId == other.itemId &&
                        this.selectedSauce == other.selectedSauce &&
                        this.selectedIngredients == other.selectedIngredients &&
                        this.selectedCrust == other.selectedCrust
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the fields equals compares, so equal pizzas share a hash.
        var result = itemId
        result = 31 * result + selectedCrust.hashCode()
        result = 31 * result + selectedSauce.hashCode()
        result = 31 * result + selectedIngredients.hashCode()
        return result
    }

    /**
     * Lists every constructor field, replacing the data-class `toString`.
     */
    override fun toString(): String {
        return "RecentOrderPizza(" +
                "itemId=$itemId" +
                ", name=$name" +
                ", description=$description" +
                ", imageUrl=$imageUrl" +
                ", isHalfnHalfEligable=$isHalfnHalfEligable" +
                ", halfAndHalfId=$halfAndHalfId" +
                ", isBogoPage=$isBogoPage" +
                ", defaultIngredientIds=$defaultIngredientIds" +
                ", defaultSauceId=$defaultSauceId" +
                ", defaultCrustId=$defaultCrustId" +
                ", crusts=$crusts" +
                ", defaultPrice=$defaultPrice" +
                ", price=$price" +
                ", customizeEligible=$customizeEligible" +
                ", selectedCrust=$selectedCrust" +
                ", selectedSauce=$selectedSauce" +
                ", selectedIngredients=$selectedIngredients" +
                ", quantity=$quantity" +
                ", available=$available" +
                ", additionalPrice=$additionalPrice" +
                ")"
    }

    /**
     * Reads values in the exact order `writeToParcel` writes them; changing the order or adding a
     * field on only one side shifts every later read. Nullable values go through `readValue` and
     * are cast back to their boxed types.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) },
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(Crust.CREATOR),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readInt(),
        1 == source.readInt(),
        source.readParcelable<Crust>(Crust::class.java.classLoader) as Crust,
        source.readParcelable<Sauce>(Sauce::class.java.classLoader) as Sauce,
        ArrayList<SyncCartIngredient>().apply { source.readList(this, SyncCartIngredient::class.java.classLoader) },
        source.readInt(),
        1 == source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * Write order here is the contract the Parcel constructor reads against.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(itemId)
        writeString(name)
        writeString(description)
        writeString(imageUrl)
        writeValue(isHalfnHalfEligable)
        writeValue(halfAndHalfId)
        writeValue(isBogoPage)
        writeList(defaultIngredientIds)
        writeValue(defaultSauceId)
        writeValue(defaultCrustId)
        writeTypedList(crusts)
        writeValue(defaultPrice)
        writeInt(price)
        // Booleans are stored as 1 or 0, and the constructor reads them back with `1 ==
        // readInt()`.
        writeInt((if (customizeEligible) 1 else 0))
        writeParcelable(selectedCrust, 0)
        writeParcelable(selectedSauce, 0)
        writeList(selectedIngredients)
        writeInt(quantity)
        writeInt((if (available) 1 else 0))
        writeValue(additionalPrice)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentOrderPizza> = object : Parcelable.Creator<RecentOrderPizza> {
            override fun createFromParcel(source: Parcel): RecentOrderPizza = RecentOrderPizza(source)
            override fun newArray(size: Int): Array<RecentOrderPizza?> = arrayOfNulls(size)
        }
    }
}
