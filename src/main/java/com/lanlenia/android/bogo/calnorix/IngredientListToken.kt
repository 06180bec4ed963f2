/*
 * Gson type token for deserialising a cached list of Ingredient.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Ingredient

internal class IngredientListToken: TypeToken<List<Ingredient>>()
