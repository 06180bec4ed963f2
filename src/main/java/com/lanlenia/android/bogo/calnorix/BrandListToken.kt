/*
 * Gson type token for deserialising a cached list of Brand.
 */
package com.lanlenia.android.bogo.calnorix

import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Brand

internal class BrandListToken : TypeToken<List<Brand>>()
