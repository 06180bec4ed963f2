/*
 * Serves menu data (sauces, dip sauces, ingredients, categories and pizzas) to the menu screens,
 * and passes add and clear actions on to the shared Cart. Each fetch first reads a JSON string
 * from PreferenceStorage under a key. If one is present, it decodes it with Gson and calls the
 * success handler at once. Otherwise it enqueues a PizzaApi request, stores the successful body
 * under that key, and then calls the handler. Failed HTTP responses go to the failure handler and
 * are then recorded with CrashLogger, while transport failures give the failure handler null.
 */
package app.pizza.menu

import app.common.ConfigKeys
import app.common.PreferenceKey
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import analytics.CrashLogger
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.ProductType
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.PromotionPizza
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import net.lordatro.ResultCallback
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage

/**
 * All caching lives in preferenceStorage, so once a key is filled, later fetches through this
 * class return the stored list without a request.
 */
@Instrumented
class MenuRepository(
	private val api: PizzaApi,
	val preferenceStorage: PreferenceStorage,
	private val cart: Cart,
	val gson: Gson
) : MenuApi {

	/**
	 * Returns the stored pizza config's maxExtraIngredient, or 7 when no config is stored or that
	 * field is null.
	 */
	override fun getCartCount(): Int {
		return preferenceStorage.getPizzaConfig()?.maxExtraIngredient ?: 7
	}

	override fun addPizzaToCart(
		pizza: Pizza,
		sizeId: Int,
		categoryName: String,
		brandName: String,
		brandId: Int
	) {
		// Passes the pizza's own quantity unchanged; any merging with an existing line is done by
		// Cart.addOrMergeItemToCart.
		cart.addOrMergeItemToCart(pizza, pizza.quantity, sizeId, categoryName, brandName, brandId)
	}

	override fun addHalfAndHalfToCart(
		pizzaHnH: PizzaHnH,
		sizeId: Int,
		categoryName: String,
		brandName: String,
		brandId: Int
	) {
		// A null half-and-half quantity counts as one item.
		val qty = pizzaHnH.quantity ?: 1
		cart.addOrMergeItemToCart(pizzaHnH, qty, sizeId, categoryName, brandName, brandId)
	}

	override fun fetchSauceOptions(
		successHandler: (list: List<Sauce>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		// The anonymous TypeToken subclass keeps the List<Sauce> element type past erasure, so
		// Gson can rebuild Sauce objects rather than generic maps.
		val sauceType = object : TypeToken<List<Sauce>>() {}.type
		val sauceString = preferenceStorage.getString(PreferenceKey.dipSauces)
		// With a cached string the handler runs synchronously before this method returns; without
		// one it runs later from Retrofit's enqueue callback, so callers must cope with both
		// timings.
		if (sauceString == null) {
			api.getDipSauces().enqueue(object : Callback<List<Sauce>> {
				override fun onFailure(call: Call<List<Sauce>>?, t: Throwable?) {
					// A cancelled call ends silently, with neither handler run; any other
					// transport or conversion error reaches failureHandler with null, since there
					// is no HTTP error body.
					if (call?.isCanceled != true) {
						failureHandler(null)
					}
				}

				override fun onResponse(call: Call<List<Sauce>>?, response: Response<List<Sauce>>?) {
					// A null response also leaves both handlers uncalled.
					if (response == null) return
					if (response.isSuccessful) {
						val body = response.body()
						// The body is stored before the handler runs, so a handler that fetches
						// again is served from storage.
						preferenceStorage.setPersistenceObject(PreferenceKey.dipSauces, body)
						successHandler(body)
					} else {
						val er = response.toErrorResponse()
						failureHandler(er)
						// The caller is told first; the exception is recorded only when both the
						// call and its request are non-null.
						call?.request()?.let { CrashLogger.instance.recordException(ErrorResponseException(er, it)) }
					}
				}
			})
		} else {
			// Malformed stored JSON makes Gson throw here rather than reaching failureHandler.
			successHandler(gson.fromJson(sauceString, sauceType))
		}
	}

	override fun fetchSauces(
		successHandler: (list: List<Sauce>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		val sauceType = object : TypeToken<List<Sauce>>() {}.type
		// Same flow as fetchSauceOptions, but under PreferenceKey.sauces and api.getSauces, so the
		// two lists are stored separately.
		val sauceString = preferenceStorage.getString(PreferenceKey.sauces)
		if (sauceString == null) {
			api.getSauces().enqueue(object : Callback<List<Sauce>> {
				override fun onFailure(call: Call<List<Sauce>>?, t: Throwable?) {
					if (call?.isCanceled != true) {
						failureHandler(null)
					}
				}

				override fun onResponse(call: Call<List<Sauce>>?, response: Response<List<Sauce>>?) {
					if (response == null) return
					if (response.isSuccessful) {
						val body = response.body()
						preferenceStorage.setPersistenceObject(PreferenceKey.sauces, body)
						successHandler(body)
					} else {
						val er = response.toErrorResponse()
						failureHandler(er)
						call?.request()?.let { CrashLogger.instance.recordException(ErrorResponseException(er, it)) }
					}
				}
			})
		} else {
			successHandler(gson.fromJson(sauceString, sauceType))
		}
	}

	override fun getCategories(): List<Category>? {
		val catType = object : TypeToken<List<Category>>() {}.type
		// Reads only the entry that loadCategories fills, so this returns null, with no request
		// sent, until categories have been fetched once.
		val catString = preferenceStorage.getString(PreferenceKey.categories)
		return catString?.let { gson.fromJson(it, catType) }
	}

	override fun fetchIngredients(
		successHandler: (list: List<Ingredient>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		val ingType = object : TypeToken<List<Ingredient>>() {}.type
		// Stored under PreferenceKey.ingredients, with the same read-then-request flow as the
		// sauce fetches.
		val ingString = preferenceStorage.getString(PreferenceKey.ingredients)
		if (ingString == null) {
			api.getIngredients().enqueue(object : Callback<List<Ingredient>> {
				override fun onFailure(call: Call<List<Ingredient>>?, t: Throwable?) {
					if (call?.isCanceled != true) {
						failureHandler(null)
					}
				}

				override fun onResponse(call: Call<List<Ingredient>>?, response: Response<List<Ingredient>>?) {
					if (response == null) return
					if (response.isSuccessful) {
						val body = response.body()
						preferenceStorage.setPersistenceObject(PreferenceKey.ingredients, body)
						successHandler(body)
					} else {
						val er = response.toErrorResponse()
						failureHandler(er)
						call?.request()?.let { CrashLogger.instance.recordException(ErrorResponseException(er, it)) }
					}
				}
			})
		} else {
			successHandler(gson.fromJson(ingString, ingType))
		}
	}

	// Looks in the cached pizzas first; without a cache, loads the pizza category and its pizzas.
	override fun fetchPizza(
		itemId: Int,
		successHandler: (pizza: Pizza?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		// A stored list that lacks itemId still takes this branch. For example, with stored ids 3
		// and 5, a request for 4 gives successHandler null and never reaches the network; only a
		// missing string leads to the fallback.
		loadCachedPizzas({ pizzas ->
			val pizza = pizzas?.firstOrNull { it.itemId == itemId }
			successHandler(pizza)
		}, {
			// Categories may come from storage or from a request, and an ErrorResponse from that
			// request goes straight to this method's failureHandler.
			loadCategories({ categories ->
				val pizzaCategory = categories?.firstOrNull { it.type == ConfigKeys.pizzaCategoryType }
				if (pizzaCategory != null) {
					// The pizza category is the first whose type equals
					// ConfigKeys.pizzaCategoryType; with no categories, or none of that type, the
					// failure handler gets null.
					fetchPizzasByCategory(pizzaCategory.id, { pizzas ->
						successHandler(pizzas?.firstOrNull { it.itemId == itemId })
					}, failureHandler)
				} else {
					failureHandler(null)
				}
			}, failureHandler)
		})
	}

	/**
	 * Reads the unranked key without a category suffix. fetchPizzasByCategory writes that key and
	 * fetchPizzas never does. The failure callback carries no error because nothing was requested.
	 */
	private fun loadCachedPizzas(
		successHandler: (pizzas: List<Pizza>?) -> Unit,
		failureHandler: () -> Unit
	) {
		val pizzaType = object : TypeToken<List<Pizza>>() {}.type
		val pizzaString = preferenceStorage.getString(PreferenceKey.pizzas)
		if (pizzaString == null) {
			failureHandler()
		} else {
			successHandler(gson.fromJson<List<Pizza>>(pizzaString, pizzaType))
		}
	}

	private fun loadCategories(
		successHandler: (categories: List<Category>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		// Read-then-request loader behind fetchPizza; it fills the same PreferenceKey.categories
		// entry that getCategories reads.
		val categoryType = object : TypeToken<List<Category>>() {}.type
		val categoryString = preferenceStorage.getString(PreferenceKey.categories)
		if (categoryString == null) {
			api.getCategories()
				.enqueue(object : Callback<List<Category>> {
					override fun onFailure(call: Call<List<Category>>?, t: Throwable?) {
						if (call?.isCanceled != true) {
							failureHandler(null)
						}
					}

					override fun onResponse(
						call: Call<List<Category>>?,
						response: Response<List<Category>>?
					) {
						if (response == null) return
						when (response.isSuccessful) {
							true -> {
								val categories = response.body()
								preferenceStorage.setPersistenceObject(PreferenceKey.categories, categories)
								successHandler(categories)
							}
							false -> {
								val error = response.toErrorResponse()
								failureHandler(error)
								call?.let {
									val request = it.request()
									request?.let { r ->
										CrashLogger.instance.recordException(ErrorResponseException(error, r))
									}
								}
							}
						}
					}
				})
		} else {
			successHandler(gson.fromJson(categoryString, categoryType))
		}
	}

	override fun fetchPizzas(
		categoryId: Int,
		ranked: Boolean,
		successHandler: (pizzas: List<Pizza>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		val pizzaType = object : TypeToken<List<Pizza>>() {}.type
		// Each category's list is cached under its own key, ranked or not.
		val prefKey = (if (ranked) PreferenceKey.rankedPizzas else PreferenceKey.pizzas) + "_" + categoryId
		// For example, category 12 with ranked true looks up rankedPizzas + "_12", and with ranked
		// false looks up pizzas + "_12".
		val pizzaString = preferenceStorage.getString(prefKey)
		if (pizzaString == null) {
			// ranked changes only the storage key; the same getProducts request is sent in both
			// cases.
			api.getProducts(categoryId, ProductType.PIZZA.value)
				.enqueue(object : Callback<List<Pizza>> {
					override fun onFailure(call: Call<List<Pizza>>?, t: Throwable?) {
						if (call?.isCanceled != true) {
							failureHandler(null)
						}
					}

					override fun onResponse(
							call: Call<List<Pizza>>?,
							response: Response<List<Pizza>>?
					) {
						if (response == null) return
						when (response.isSuccessful) {
							true -> {
								val pizzas = response.body()
								preferenceStorage.setPersistenceObject(prefKey, pizzas)
								successHandler(pizzas)
							}
							false -> {
								val error = response.toErrorResponse()
								failureHandler(error)
								call?.let {
									val request = it.request()
									request?.let { r ->
										CrashLogger.instance.recordException(ErrorResponseException(error, r))
									}
								}
							}
						}
					}
				})
		} else {
			successHandler(gson.fromJson(pizzaString, pizzaType))
		}
	}

	private fun fetchPizzasByCategory(
		categoryId: Int,
		successHandler: (pizzas: List<Pizza>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		// Unlike fetchPizzas, this never reads storage first and always sends a request.
		api.getProducts(categoryId, ProductType.PIZZA.value)
			.enqueue(object : Callback<List<Pizza>> {
				override fun onFailure(call: Call<List<Pizza>>?, t: Throwable?) {
					if (call?.isCanceled != true) {
						failureHandler(null)
					}
				}

				override fun onResponse(
						call: Call<List<Pizza>>?,
						response: Response<List<Pizza>>?
				) {
					if (response == null) return
					when (response.isSuccessful) {
						true -> {
							val pizzas = response.body()
							// Always stored under the unranked key, so this list is what
							// loadCachedPizzas returns afterwards.
							preferenceStorage.setPersistenceObject(PreferenceKey.pizzas, pizzas)
							successHandler(pizzas)
						}
						false -> {
							val error = response.toErrorResponse()
							failureHandler(error)
							call?.let {
								val request = it.request()
								request?.let { r ->
									CrashLogger.instance.recordException(ErrorResponseException(error, r))
								}
							}
						}
					}
				}
			})
	}

	override fun getPromotionPizza(
		pizzaId: Int,
		brandId: Int,
		successHandler: (pizza: PromotionPizza?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		// Nothing is stored: each call sends a request, and ResultCallback receives both handlers.
		api.getPromotionPizza(pizzaId, brandId).enqueue(ResultCallback(successHandler, failureHandler))
	}

	override fun clearCart() {
		// Delegates to the injected Cart, the same one the add methods above write to.
		cart.clear()
	}

	override fun getHalfAndHalfPizzas(
		pizzaId: Int,
		promoId: Int?,
		successHandler: (pizzas: List<PizzaHnH>?) -> Unit,
		failureHandler: (error: ErrorResponse?) -> Unit
	) {
		// promoId may be null and is passed to the API as is; the resulting list is not stored.
		api.getHalfPizzas(pizzaId, promoId).enqueue(ResultCallback(successHandler, failureHandler))
	}
}
