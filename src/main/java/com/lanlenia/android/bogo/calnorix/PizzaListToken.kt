/*
 * Gson type token for deserialising a cached list of Pizza.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Pizza

internal class PizzaListToken : TypeToken<List<Pizza>>()
