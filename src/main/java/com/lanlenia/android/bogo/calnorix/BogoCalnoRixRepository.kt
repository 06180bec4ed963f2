/*
 * Serves ingredient, sauce, dip-sauce and pizza lists to the BOGO screens from a Gson-serialised
 * preference cache, and goes to Retrofit only when the cached string is null. Each network loader
 * hands its handlers to a callback class, which writes the response body back under the same key
 * the loader reads. After one successful fetch, later loads of that list are answered
 * synchronously from storage. The repository also clears and fills the injected Cart and reads or
 * writes the applyBogoKey flag in PreferenceStorage.
 */
package com.lanlenia.android.bogo.calnorix

import app.common.PreferenceKey
import app.network.api.PizzaApi
import com.google.gson.Gson
import com.lanlenia.android.common.CategoryType
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.retrofit.ErrorResponse
import storage.PreferenceStorage

/**
 * Embeds BOGO configuration retrieval and saving
 */
class BogoCalnoRixRepository(val api: PizzaApi,
                                val preferenceStorage: PreferenceStorage,
                                private val cart: Cart,
                                val gson: Gson) : BogoCalnoRixContract {

    /**
     * Only the cart is cleared; the cached lists in preference storage remain, so later loads
     * still come from storage.
     */
    override fun refresh() {
        cart.clear()
    }

    /**
     * The success handler runs either synchronously from the cache or later from
     * IngredientsCallback, so callers must handle both timings.
     */
    override fun loadIngredients(successHandler: (List<Ingredient>?) -> Unit,
                                 failureHandler: (ErrorResponse?) -> Unit) {
        val token = IngredientListToken()

        val ingredientsKey = PreferenceKey.ingredientsKey
        val storedIngredients = preferenceStorage.getString(ingredientsKey)

        if (storedIngredients == null) {
            val call = api.getIngredients()
            val callback = IngredientsCallback(failureHandler, this, successHandler)
            call.enqueue(callback)
        }
        else {
            // The token keeps the generic List<Ingredient> type that erasure would lose. A
            // malformed cached string makes Gson throw here, and then neither handler runs.
            val ingredients = gson.fromJson<List<Ingredient>>(storedIngredients, token.type)
            successHandler.invoke(ingredients)
        }
    }

    /**
     * Reads isApplyBogo from the stored pizza config; a missing config gives false.
     */
    override fun isLoading(): Boolean {
        return preferenceStorage.getPizzaConfig()?.isApplyBogo ?: false
    }

    /**
     * Reads only the cached brand list and never calls the API, so until that list is stored the
     * handler always gets an empty list.
     */
    fun loadBrandMenu(brandId: Int, successHandler: (List<Category>?) -> Unit) {
        val token = BrandListToken()

        val brandListKey = PreferenceKey.brandListKey
        val storedBrandList = preferenceStorage.getString(brandListKey)

        if (storedBrandList == null) {
            successHandler.invoke(emptyList())
        }
        else {
            val brandList = gson.fromJson<List<Brand>>(storedBrandList, token.type)
            val brand = brandList.find { it.id == brandId }

            // A brandId that is not in the list yields null rather than an empty list; for
            // example, brandId 7 against brands with ids 1 and 2 passes null.
            successHandler.invoke(brand?.menu)
        }
    }

    /**
     * Uses saucesKey with getSauces, separate from loadSauceList's sauceListKey with getDipSauces,
     * so the two sauce lists are cached independently.
     */
    override fun loadSauces(successHandler: (List<Sauce>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val token = SauceListAltToken()

        val saucesKey = PreferenceKey.saucesKey
        val storedSauces = preferenceStorage.getString(saucesKey)

        if (storedSauces == null) {
            val call = api.getSauces()

            val callback = SaucesUpdateCallback(failureHandler, this, successHandler)
            call.enqueue(callback)
        }
        else {
            val sauceList = gson.fromJson<List<Sauce>>(storedSauces, token.type)
            successHandler.invoke(sauceList)
        }
    }

    override fun loadSauceList(successHandler: (List<Sauce>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val token = SauceListToken()

        val sauceListKey = PreferenceKey.sauceListKey
        val storedSauceList = preferenceStorage.getString(sauceListKey)

        if (storedSauceList == null) {
            val call = api.getDipSauces()

            val callback = SaucesCallback(failureHandler, this, successHandler)
            call.enqueue(callback)
        }
        else {
            val saucelist = gson.fromJson<List<Sauce>>(storedSauceList, token.type)
            successHandler.invoke(saucelist)
        }
    }

    override fun addBogoPizzaToCart(bogoPizza: BogoPizza, brandId: Int, categoryName: String, brandName: String, categoryId: Int) {
        // Passes the pizza's own quantity; Cart.addOrMergeItemToCart decides whether an equal item
        // is merged or added.
        cart.addOrMergeItemToCart(bogoPizza, bogoPizza.quantity, brandId, categoryName, brandName, categoryId)
    }

    /**
     * Reads the same applyBogoKey flag that setProgressVisible writes, with false when it is
     * unset.
     */
    override fun isAvailable(): Boolean {
        val key = PreferenceKey.applyBogoKey

        return preferenceStorage.getBoolean(key, false)
    }

    override fun loadPizzas(successHandler: (List<Pizza>?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val token = PizzaListToken()

        val sauceListKey = PreferenceKey.pizzasKey
        val storedSauceList = preferenceStorage.getString(sauceListKey)

        if (storedSauceList == null) {
            // The category id comes from the cached brand menu, looked up with
            // CategoryType.PIZZA.code() as the brand id. The fetch runs inside that lookup, which
            // completes synchronously because loadBrandMenu never uses the network.
            loadBrandMenu(CategoryType.PIZZA.code()) {

                // A null menu, from no cached brands or no matching brand, counts as empty and
                // sends the search below to the fallback id.
                val categories = it ?: emptyList()
                // falls back to category 16 when no pizza category is listed
                val id = categories.find { it?.type == "pizza" }?.id ?: 16

                val call = api.getProducts(id, CategoryType.PIZZA.code())
                call.enqueue(PizzasCallback(failureHandler, this, successHandler))
            }
        }
        else {
            val pizzaList = gson.fromJson<List<Pizza>>(storedSauceList, token.type)
            successHandler.invoke(pizzaList)
        }
    }

    /**
     * Writes applyBogoKey, so after setProgressVisible(true) isAvailable returns true.
     */
    override fun setProgressVisible(visible: Boolean) {
        preferenceStorage.putBoolean(PreferenceKey.applyBogoKey, visible)
    }
}
