/*
 * Gson type token for deserialising the dip-sauce list cached under sauceListKey.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Sauce

internal class SauceListToken : TypeToken<List<Sauce>>()
