/*
 * Declares menu and cart operations. Categories and the cart count are returned directly, while
 * pizzas, sauces, ingredients and promotions arrive through onReady and onError callbacks that
 * both take nullable values. The calls that change the cart return no result.
 */
package app.pizza.menu

import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.PromotionPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.retrofit.ErrorResponse

interface MenuApi {

  fun getCategories(): List<Category>?

  fun fetchPizzas(categoryId: Int, includePromotions: Boolean, onReady: (List<Pizza>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun getPromotionPizza(promotionId: Int, itemId: Int, onReady: (PromotionPizza?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun getCartCount(): Int

  fun fetchPizza(id: Int, onReady: (Pizza?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun fetchSauces(onReady: (List<Sauce>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun fetchIngredients(onReady: (List<Ingredient>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  /**
   * Unlike the other lookups, sizeId may be null here.
   */
  fun getHalfAndHalfPizzas(categoryId: Int, sizeId: Int?, onReady: (List<PizzaHnH>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  fun fetchSauceOptions(onReady: (List<Sauce>?) -> Unit, onError: (ErrorResponse?) -> Unit)

  /**
   * This returns nothing, so the caller gets no success or failure result.
   */
  fun addPizzaToCart(pizza: Pizza, sizeId: Int, categoryName: String, brandName: String, brandId: Int)

  /**
   * Takes the same cart details as addPizzaToCart, but for a half-and-half pizza, and likewise
   * returns nothing.
   */
  fun addHalfAndHalfToCart(pizza: PizzaHnH, sizeId: Int, categoryName: String, brandName: String, brandId: Int)

  fun clearCart()
}
