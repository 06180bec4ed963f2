/*
 * Models one pizza: the menu data Gson reads from JSON through the serialized names, plus the
 * customer's choices of crust, sauce, dip, ingredients, size, sticker and quantity. Pricing starts
 * from the chosen crust's price plus the ingredient surcharges, falling back to the pizza's own
 * price. The description texts compare the chosen ingredients with their default state.
 * getSyncCartFormat packs the choices into a SyncCartPizza. The Parcel constructor and
 * writeToParcel must read and write fields in the same order, and equals compares either the
 * choices of another Pizza or a PizzaItem's code against hash().
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.SyncCartPizza

import app.model.pizza.PizzaItem

import app.ui5.sha1

data class Pizza(
    @SerializedName(value = "id")
    var itemId: Int,
    @SerializedName(value = "name")
    var name: String?,
    @SerializedName(value = "description")
    var description: String?,
    @SerializedName(value = "image_url")
    var imageUrl: String?,
    @SerializedName(value = "half_and_half_eligable")
    val isHalfnHalfEligable: Boolean?,
    @SerializedName(value = "half_and_half_id")
    val halfAndHalfId: Int?,
    @SerializedName(value = "bogo")
    val isBogoPage: Boolean?,
    @SerializedName(value = "default_ingredients_ids")
    var defaultIngredientIds: List<Int>?,
    @SerializedName(value = "default_sauce_id")
    val defaultSauceId: Int?,
    @SerializedName(value = "default_crust_and_size_id")
    var defaultCrustId: Int?,
    @SerializedName(value = "crusts_and_sizes")
    var crusts: List<Crust>?,
    @SerializedName(value = "default_price")
    var defaultPrice: Int?,
    @SerializedName(value = "customize_eligable")
    var customizeEligable: Boolean,
    @SerializedName(value = "customize_sauce")
    var customizeSauce: Boolean,
    @SerializedName(value = "customize_ingredient")
    var customizeIngredient: Boolean,
    @SerializedName(value = "price")
    val price: Int?,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName(value = "descriptions")
    var descriptions: List<String>? = ArrayList(),
    var additionalPrice: Int?,
    @SerializedName(value = "sauce")
    var selectedSauce: Sauce?,
    var selectedDipSauce: Sauce?,
    @SerializedName(value = "ingredients")
    var selectedIngredients: List<Ingredient>?,
    @SerializedName(value = "selected_crust_and_size")
    var selectedCrust: Crust?,
    @SerializedName(value = "store_conditions")
    val storeConditions: StoreCondition?,
    var selectedSize: PizzaSize? = PizzaSize.MEDIUM,
    var quantity: Int = 1,
    @SerializedName(value = "brand_id")
    var brandId: Int?,
    @SerializedName(value = "sticker_categories")
    val stickerCategories: MutableList<StickerCategory>?,
    @SerializedName(value = "sticker")
    var selectedSticker: StickerCategory?,
) : Item(ItemType.PIZZA.value), Parcelable {

    // Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
    // means changing both. Non-null booleans travel as 1 or 0 ints, and nullable values travel
    // through readValue. defaultIngredientIds is read into a new ArrayList, so a list written as
    // null comes back empty, while a typed list written as null comes back null.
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
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        1 == source.readInt(),
        source.createStringArrayList(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readParcelable(Sauce::class.java.classLoader),
        source.readParcelable(Sauce::class.java.classLoader),
        source.createTypedArrayList(Ingredient.CREATOR),
        source.readParcelable(Crust::class.java.classLoader),
        source.readParcelable(StoreCondition::class.java.classLoader),
        PizzaSize.fromValue(source.readString()),
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(StickerCategory.CREATOR),
        source.readParcelable(StickerCategory::class.java.classLoader)
    )


    // The stored value is never read back; the key is always derived from id and name
    var key: String = ""
        get() = "$itemId$name"

    val title get() = "${name} - ${getPizzaCrustText()}"


    // The first argument is the chosen crust's id, or itemId when no crust is chosen. The second
    // is the crust-and-size id, falling back to defaultCrustId. Ingredients are priced for the
    // resolved size, and nulls from the mapping are dropped; a null ingredient list becomes empty.
    // The sauce is sent only when it differs from the default, while the dip sauce falls back to
    // the crust's default dip.
    fun getSyncCartFormat(): SyncCartPizza {
        return SyncCartPizza(
            selectedCrust?.id ?: itemId,
            selectedCrust?.crustAndSizeId
                ?: defaultCrustId,
            selectedIngredients?.mapNotNull { it.getSyncCartFormat(getPizzaSize(), true) }?.toMutableList() ?: mutableListOf(),
            syncCartSauceId,
            getSyncCartDipSauceId(),
            getFullPanPrice(),
            quantity,
            getStickerSyncCart()
        )
    }

    fun getStickerSyncCart(): StickerCategory? {
        // Keeps the first two and the last two fields, clears the three in between
        return selectedSticker?.let { it.copy(it.component1(), it.component2(), null, null, null) }
    }

    // Builds the crust name, then the added lines, then the removed lines, and puts a newline
    // before each block only if that block has text. For example, crust "Thin" with Cheese at
    // amount 2 priced 40 gives "Thin\n+ Cheese x 2 (+40)". If no crust name is found, the text
    // starts with the newline.
    fun getPizzaDescription(isFullPan: Boolean = true): SpannableStringBuilder {

        // Uses the chosen crust, then the crust whose crustAndSizeId equals defaultCrustId, then
        // an empty builder.
        val description = (this.selectedCrust?.let { StringBuilder().append(it.name) }
            ?: this.crusts?.firstOrNull { it.crustAndSizeId == defaultCrustId }?.let { StringBuilder().append(it.name) }
            ?: StringBuilder())
        var removed: String
        var added: String

        val removedList = getRemovedIngredientList()

        removed = ""

        if (!removedList.isNullOrEmpty()) {
            // Two removed ingredients, Onion and Olive, give "- Onion\n- Olive".
            removed = removedList.joinToString(prefix = "- ", separator = "\n- ") { "${it.name}" }
        }

        val addedList = getAddedIngredientList()
        added = ""
        if (!addedList.isNullOrEmpty()) {
            added =
                addedList.joinToString(prefix = "+ ", separator = "\n+ ") { "${it.name} x ${it.amount} (+${it.getIngredientPrice(getPizzaSize(),isFullPan)})" }
        }

        val result =
            SpannableStringBuilder(description)
                .append(if (added.isNotEmpty()) "\n" else "")
                .append(added)
                .append(if (removed.isNotEmpty()) "\n" else "")
                .append(removed)

        return result
    }

    // Same added and removed blocks as getPizzaDescription, but with no crust line. A newline goes
    // between the blocks only when both have text, so the result never starts with a newline and
    // is empty when nothing changed.
    fun getPizzaSubDescription(isFullPan: Boolean = true): SpannableStringBuilder {
        var removed: String
        var added: String

        val removedList = getRemovedIngredientList()

        removed = ""

        if (!removedList.isNullOrEmpty()) {
            removed = removedList.joinToString(prefix = "- ", separator = "\n- ") { "${it.name}" }
        }

        val addedList = getAddedIngredientList()
        added = ""
        if (!addedList.isNullOrEmpty()) {
            added =
                addedList.joinToString(prefix = "+ ", separator = "\n+ ") { "${it.name} x ${it.amount} (+${it.getIngredientPrice(getPizzaSize(),isFullPan)})" }
        }

        val result =
            SpannableStringBuilder()
                .append(added)
                .append(if (added.isNotEmpty() && removed.isNotEmpty()) "\n" else "")
                .append(removed)

        return result
    }

    // Uses the same crust fallback as getPizzaDescription and returns an empty string when neither
    // crust is found.
    fun getPizzaCrustText(): String {
        return (
                this.selectedCrust?.name
                    ?: this.crusts?.firstOrNull { it.crustAndSizeId == defaultCrustId }?.name
                    ?: ""
                )
    }


    // Gives the sticker category's name as "+ name". Only when stickerId is set, it adds a second
    // line with the name of the sticker in that category whose id matches. Returns an empty string
    // when the name is null or blank.
    fun getPizzaStickerText(): String {
        val spannableStringBuilder = StringBuilder()
        if (!selectedSticker?.name.isNullOrBlank()) {
            spannableStringBuilder.append("+ ${selectedSticker?.name}")
            if (selectedSticker?.stickerId != null) {
                spannableStringBuilder.append("\n+ ${selectedSticker?.stickers?.find { it.id == selectedSticker?.stickerId }?.name}")
            }
        }

        return spannableStringBuilder.toString()

    }

    // When the chosen crust has its own default sauce, the sauce is compared with that; otherwise
    // it is compared with the pizza's defaultSauceId. For example, with a crust default of 3,
    // sauce 3 gives null and sauce 5 gives 5. No chosen sauce gives null.
    val syncCartSauceId: Int? get() {
        // Only a sauce that differs from the default is sent
        return (selectedSauce?.id)?.let { id ->
            if (selectedCrust?.defaultSauceId != null) {
                if (selectedCrust?.defaultSauceId != id) {
                    id
                } else {
                    null
                }
            } else {
                if (id != defaultSauceId) {
                    id
                } else {
                    null
                }
            }
        }
    }

    // Unlike syncCartSauceId, the default is sent here: the crust's default dip is used when no
    // dip sauce is chosen.
    fun getSyncCartDipSauceId(): Int? {
        return selectedDipSauce?.id ?: selectedCrust?.defaultDipSauceId
    }

    // An explicit selectedSize wins. Otherwise the size is parsed from the chosen crust's size
    // string, or from "" when there is no crust.
    fun getPizzaSize(): PizzaSize {
        return selectedSize ?: PizzaSize.fromValue(selectedCrust?.size ?: "")
    }

    // A default ingredient at amount 1 is left out, and at 2 it is listed. A non-default
    // ingredient at amount 1 is listed.
    fun getAddedIngredientList(): List<Ingredient>? {
        return selectedIngredients?.filter {
            // A default ingredient only counts as added beyond its first portion
            if (it.isDefault) it.amount > 1 else it.amount > 0
        }
    }

    fun getRemovedIngredientList(): List<Ingredient>? {
        return selectedIngredients?.filter {
            // Elvis binds tighter than &&, so this evaluates to isDefault && amount == 0: a
            // default ingredient taken down to zero.
            it.isDefault.takeIf { it } ?: run { false } && it.amount == 0
        }
    }


    // Multiplies by the given quantity, not the pizza's own; fullTotalPrice below uses the field
    // instead. A full pan price of 299 times 3 gives 897.
    fun getFullTotalPrice(quantity: Int): Int {
        return getFullPanPrice() * quantity
    }

    val fullTotalPrice: Int get() {
        return getFullPanPrice() * quantity
    }

    fun getDisplayFullPanPrice(): String {
        return "฿ ${getFullPanPrice()}"
    }

    // Ingredient surcharges are added only on the crust-price path; they are priced for the
    // resolved size with the full-pan flag set to true. A crust price of 299 with surcharges of 40
    // gives 339. With no crust price, the result is the pizza's price alone, or 0.
    fun getFullPanPrice(): Int {
        val selectedSize = getPizzaSize()
        return selectedCrust?.price?.let { price ->
            price + (selectedIngredients?.let {
                getSumPizzaIngredientPrice(
                    it,
                    selectedSize,
                    true
                )
            } ?: 0)
        }
            ?: this@Pizza.price
            ?: 0

    }

    // The same crust-then-pizza price fallback as getFullPanPrice, but without any ingredient
    // surcharges.
    fun getBasePrice(): Int {
        return (selectedCrust?.price ?: price) ?: 0
    }

    // Copies by writing this pizza to JSON and reading it back, so nested lists and objects in the
    // result are new instances. Only what Gson serializes survives the trip.
    fun deepCopy(): Pizza {
        return Gson().fromJson<Pizza>(Gson().toJson(this), Pizza::class.java)
    }

    // The parameter defaultSauceId shadows the field, so this.defaultSauceId refers to the pizza's
    // own default. availableSauceIds is only checked for being non-empty, not for containing the
    // id. A null sauceList leaves selectedSauce null.
    fun selectSauceAccordingToCrust(
        availableSauceIds: List<Int>?, defaultSauceId: Int?,
        sauceList: List<Sauce>?
    ) {

        selectedSauce = if (availableSauceIds != null && availableSauceIds.isNotEmpty() && defaultSauceId != null)
            sauceList?.firstOrNull { it.id == defaultSauceId }
        else
            sauceList?.firstOrNull { it.id == this.defaultSauceId }

    }

    // Picks the first crust matching the chosen size. A null size, or any size not listed, picks
    // the crust matching defaultCrustId instead.
    fun setDefaultSelectedCrust() {
        selectedCrust = when (selectedSize) {
            PizzaSize.SMALL -> {
                crusts?.firstOrNull { it.size == PizzaSize.SMALL.value }
            }

            PizzaSize.MEDIUM -> {
                crusts?.firstOrNull { it.size == PizzaSize.MEDIUM.value }
            }

            PizzaSize.LARGE -> {
                crusts?.firstOrNull { it.size == PizzaSize.LARGE.value }
            }

            else -> {
                crusts?.firstOrNull { it.crustAndSizeId == defaultCrustId }
            }
        }

        // If nothing matched, it tries medium, then small, then large. If no crust has any of
        // those sizes, the selection stays null.
        if (selectedCrust == null && crusts?.isNotEmpty() == true) {
            selectedCrust = crusts?.firstOrNull { it.size == PizzaSize.MEDIUM.value } ?: crusts?.firstOrNull {
                it.size == PizzaSize.SMALL.value
            } ?: crusts?.firstOrNull { it.size == PizzaSize.LARGE.value }
        }
    }

    // The elvis return leaves the method before the assignment, so an id that matches no crust
    // keeps the current selection instead of clearing it.
    fun setSelectedCrustByCrustAndSizeId(crustAndSizeId: Int?) {
        selectedCrust = this.crusts?.firstOrNull {
            it.crustAndSizeId == crustAndSizeId
        } ?: return
    }

    // Two separate Pizza objects are equal only when their itemId, sauce, ingredients, crust, size
    // and dip sauce all match. A null sauce, ingredient list or crust on this side makes the
    // result false even against an identical copy. Menu fields, quantity and the sticker are not
    // compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is Pizza) {

            if (itemId != other.itemId || ((selectedSauce == null || selectedSauce != other.selectedSauce) || (selectedIngredients == null || selectedIngredients != other.selectedIngredients) || (selectedCrust == null || selectedCrust != other.selectedCrust || selectedSize != other.selectedSize) || selectedDipSauce != other.selectedDipSauce)) {

                return false
            }
        } else if (other is PizzaItem) {
            // A PizzaItem matches when its code equals this pizza's hash() string.
            return other.code == this.hash()
        } else {
            return false
        }

        return true
    }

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
        writeInt((if (customizeEligable) 1 else 0))
        writeInt((if (customizeSauce) 1 else 0))
        writeInt((if (customizeIngredient) 1 else 0))
        writeValue(price)
        writeInt((if (available) 1 else 0))
        writeStringList(descriptions)
        writeValue(additionalPrice)
        writeParcelable(selectedSauce, 0)
        writeParcelable(selectedDipSauce, 0)
        writeTypedList(selectedIngredients)
        writeParcelable(selectedCrust, 0)
        writeParcelable(storeConditions, 0)
        // A null size is written as MEDIUM's value, so the Parcel constructor always receives a
        // size string.
        writeString(selectedSize?.value ?: PizzaSize.MEDIUM.value)
        writeInt(quantity)
        writeValue(brandId)
        writeTypedList(stickerCategories)
        writeParcelable(selectedSticker, 0)
    }

    override fun describeContents() = 0

    // Checks only the menu fields listed here; itemId, prices, flags and selections are ignored. A
    // pizza with itemId 5 and nothing else set counts as empty.
    fun isEmpty(): Boolean {
        return this.name.isNullOrEmpty() && this.description.isNullOrEmpty() && this.imageUrl.isNullOrEmpty() && this.isHalfnHalfEligable == null && this.isBogoPage == null && this.defaultIngredientIds.isNullOrEmpty() && this.defaultSauceId == null && this.defaultCrustId == null && this.defaultPrice == null && this.crusts.isNullOrEmpty()
    }

    // Joins the sha1 of the id, name, description and quantity with the crust's own hash(). A null
    // name, description or crust becomes the text "null" inside the string instead of being
    // skipped.
    fun hash(): String? {
        val id = this.itemId.toString().sha1()
        val name = this.name?.sha1()
        val description = this.description?.sha1()
        val crust = this.selectedCrust?.hash()
        val quantity = this.quantity.toString().sha1()

        return "$id$name$description$crust$quantity"
    }

    // Folds every constructor property into the result with the factor 31, in declaration order. A
    // null value adds 0, and Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (isHalfnHalfEligable?.hashCode() ?: 0)
        result = 31 * result + (halfAndHalfId?.hashCode() ?: 0)
        result = 31 * result + (isBogoPage?.hashCode() ?: 0)
        result = 31 * result + (defaultIngredientIds?.hashCode() ?: 0)
        result = 31 * result + (defaultSauceId?.hashCode() ?: 0)
        result = 31 * result + (defaultCrustId?.hashCode() ?: 0)
        result = 31 * result + (crusts?.hashCode() ?: 0)
        result = 31 * result + (defaultPrice?.hashCode() ?: 0)
        result = 31 * result + (if (customizeEligable) 1 else 0)
        result = 31 * result + (if (customizeSauce) 1 else 0)
        result = 31 * result + (if (customizeIngredient) 1 else 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (descriptions?.hashCode() ?: 0)
        result = 31 * result + (additionalPrice?.hashCode() ?: 0)
        result = 31 * result + (selectedSauce?.hashCode() ?: 0)
        result = 31 * result + (selectedDipSauce?.hashCode() ?: 0)
        result = 31 * result + (selectedIngredients?.hashCode() ?: 0)
        result = 31 * result + (selectedCrust?.hashCode() ?: 0)
        result = 31 * result + (storeConditions?.hashCode() ?: 0)
        result = 31 * result + (selectedSize?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (stickerCategories?.hashCode() ?: 0)
        result = 31 * result + (selectedSticker?.hashCode() ?: 0)
        return result
    }

    // Lists every constructor property; key and title are computed values and do not appear.
    override fun toString(): String =
        "Pizza(itemId=$itemId, name=$name, description=$description, imageUrl=$imageUrl, isHalfnHalfEligable=$isHalfnHalfEligable, halfAndHalfId=$halfAndHalfId, isBogoPage=$isBogoPage, defaultIngredientIds=$defaultIngredientIds, defaultSauceId=$defaultSauceId, defaultCrustId=$defaultCrustId, crusts=$crusts, defaultPrice=$defaultPrice, customizeEligable=$customizeEligable, customizeSauce=$customizeSauce, customizeIngredient=$customizeIngredient, price=$price, available=$available, descriptions=$descriptions, additionalPrice=$additionalPrice, selectedSauce=$selectedSauce, selectedDipSauce=$selectedDipSauce, selectedIngredients=$selectedIngredients, selectedCrust=$selectedCrust, storeConditions=$storeConditions, selectedSize=$selectedSize, quantity=$quantity, brandId=$brandId, stickerCategories=$stickerCategories, selectedSticker=$selectedSticker)"

    // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable machinery
    // looks for it. createFromParcel delegates to the Parcel constructor.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pizza> = object : Parcelable.Creator<Pizza> {
            override fun createFromParcel(source: Parcel): Pizza {
                return Pizza(source)
            }

            override fun newArray(size: Int): Array<Pizza?> {
                return arrayOfNulls(size)
            }
        }
    }

}
