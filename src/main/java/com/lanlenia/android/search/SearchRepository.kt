/*
 * Declares the data access the search screen uses: stored history, suggestions, delivery and brand
 * lookups return values directly, while product search and click reporting deliver their outcome
 * through success and error callbacks.
 */
package com.lanlenia.android.search

import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.SearchClickRequest
import com.lanlenia.android.common.entity.SearchClickResponse
import com.lanlenia.android.common.entity.SearchResult
import com.lanlenia.retrofit.ErrorResponse

interface SearchRepository {
    fun getSearchHistory(): List<String>?
    fun getSearchSuggestions(query: String): List<String>
    /**
     * The outcome arrives only through onResult or onError; the call itself returns nothing.
     */
    fun searchProducts(query: String, onResult: (SearchResult?) -> Unit, onError: (ErrorResponse?) -> Unit)
    fun deleteSearchHistory(query: String)
    fun sendSearchClick(request: SearchClickRequest, onSuccess: (SearchClickResponse?) -> Unit, onError: (ErrorResponse?) -> Unit)
    fun isDeliveryAvailable(): Boolean
    fun getBrand(brandId: Int): Brand?
}
