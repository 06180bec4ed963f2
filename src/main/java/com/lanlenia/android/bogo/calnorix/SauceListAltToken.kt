/*
 * Gson type token for deserialising the sauce list cached under saucesKey.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.pizza.Sauce

internal class SauceListAltToken : TypeToken<List<Sauce>>()
