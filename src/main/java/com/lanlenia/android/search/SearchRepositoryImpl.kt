/*
 * Stores recent search queries and reads a cached brand list as JSON in preference storage, and
 * sends product searches and search-click reports through the API. History is loaded with Gson,
 * changed in memory and written back whole. Each network call is enqueued with a private callback
 * class that turns the Retrofit response into at most one handler call, logging non-success
 * responses.
 */
package com.lanlenia.android.search

import analytics.CrashLogger
import app.network.api.PizzaApi
import app.network.errors.toErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.SearchClickRequest
import com.lanlenia.android.common.entity.SearchClickResponse
import com.lanlenia.android.common.entity.SearchRequest
import com.lanlenia.android.common.entity.SearchResult
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.retrofit.ErrorResponse
import errors.ErrorResponseException
import app.common.PreferenceKey
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.PreferenceStorage
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SearchRepositoryImpl(
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserManager,
    private val searchApi: PizzaApi,
    private val gson: Gson
) : SearchRepository {

    companion object {
        private const val MAX_HISTORY_ITEMS = 5
        private const val DEFAULT_HITS_PER_PAGE = 30
    }

    /**
     * Subclassing TypeToken keeps the generic List<String> type, so Gson rebuilds a typed list;
     * the Type is built once in the fields below.
     */
    private class SearchHistoryTypeToken : TypeToken<List<String>>()

    private class BrandListTypeToken : TypeToken<List<Brand>>()

    private val searchHistoryType: Type = SearchHistoryTypeToken().type
    private val brandListType: Type = BrandListTypeToken().type

    /**
     * Reads the flag from the stored config on each call and answers false when no config is
     * stored.
     */
    override fun isDeliveryAvailable(): Boolean
        = preferenceStorage.getPizzaConfig()?.isStoreClosedOrderEnabled ?: false

    fun getGson(): Gson = gson

    private fun loadSearchHistory(): List<String>? {
        // No stored value returns null rather than an empty list.
        val jsonData = preferenceStorage.getString(PreferenceKey.SEARCH_HISTORY) ?: return null
        return gson.fromJson(jsonData, searchHistoryType)
    }

    private fun saveSearchHistory(data: List<String>) {
        preferenceStorage.setPersistenceObject(PreferenceKey.SEARCH_HISTORY, data)
    }

    private fun loadBrands(): List<Brand>? {
        val brandList = preferenceStorage.getString(PreferenceKey.BRANDS)
        return gson.fromJson(brandList, brandListType)
    }

    /**
     * Adds the query to the stored history, saves it and returns the new list. Going through a set
     * drops duplicates: re-entering an existing query keeps its earlier position and adds nothing.
     */
    private fun appendSearchHistory(query: String): MutableList<String> {
        val searchHistory = loadSearchHistory()?.toMutableSet() ?: mutableSetOf()
        val result = if (searchHistory.isEmpty()) {
            mutableListOf(query)
        } else {
            searchHistory.apply {
                add(query)
            }.toMutableList().apply {
                // Only the first, oldest element is removed: five stored queries plus a new sixth
                // give six, then five.
                if (size > MAX_HISTORY_ITEMS) {
                    removeFirst()
                }
            }
        }

        saveSearchHistory(result)
        return result
    }

    override fun sendSearchClick(
        request: SearchClickRequest,
        successHandler: (SearchClickResponse?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        searchApi.postSearchClick(request).enqueue(SearchClickCallback(successHandler, failureHandler))
    }

    /**
     * Suggestions are the history itself after the query is recorded, so each call also persists
     * the query.
     */
    override fun getSearchSuggestions(query: String): List<String> {
        return appendSearchHistory(query)
    }

    override fun getSearchHistory(): List<String>? {
        return loadSearchHistory()?.toMutableList()?.toList()
    }

    override fun deleteSearchHistory(query: String) {
        // Nothing is saved when no history is stored; otherwise the list without the query
        // replaces the stored one.
        loadSearchHistory()?.toMutableList()?.apply {
            remove(query)
            saveSearchHistory(this)
        }
    }

    override fun searchProducts(
        query: String,
        successHandler: (SearchResult?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val now = Date()
        // The day name follows the default locale, for example Monday in an English locale.
        val dayOfTheWeek: String = SimpleDateFormat("EEEE").format(now)
        val calendar = Calendar.getInstance().apply {
            time = now
        }
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // Hour buckets: 10 gives before_11, 12 gives 11_to_13, 16 gives 13_to_17, and 17 or later
        // gives after_17.
        val currentTimeSlot = when {
            currentHour < 11 -> "before_11"
            currentHour in 11..12 -> "11_to_13"
            currentHour in 13..16 -> "13_to_17"
            else -> "after_17"
        }

        // Boosting tags are platform, weekday, sign-in state and time slot, rebuilt on each
        // search.
        val boosting = listOf(
            "android",
            dayOfTheWeek,
            if (userManager.isSignedIn()) "logged_in" else "guest",
            currentTimeSlot
        )

        val request = SearchRequest(
            query = query,
            size = DEFAULT_HITS_PER_PAGE,
            tags = boosting
        )

        searchApi.searchElasticsearch(request).enqueue(SearchResultCallback(successHandler, failureHandler))
    }

    override fun getBrand(id: Int): Brand? {
        // Parses the whole stored brand list on every lookup and returns the first brand with a
        // matching id, or null.
        return loadBrands()?.firstOrNull { it.id == id }
    }


    private class SearchClickCallback(
        private val successHandler: (SearchClickResponse?) -> Unit,
        private val failureHandler: (ErrorResponse?) -> Unit
    ) : Callback<SearchClickResponse> {
        /**
         * A cancelled call reports nothing; any other transport failure reaches the failure
         * handler with a null error.
         */
        override fun onFailure(call: Call<SearchClickResponse>?, t: Throwable?) {
            if (call?.isCanceled != true) {
                failureHandler(null)
            }
        }

        /**
         * A null response calls neither handler. Success passes the body, which may be null; any
         * other status becomes an ErrorResponse, goes to the failure handler and is logged with
         * the original request.
         */
        override fun onResponse(call: Call<SearchClickResponse>?, response: Response<SearchClickResponse>?) {
            response?.run {
                when {
                    isSuccessful -> successHandler(body())
                    else -> {
                        val error = toErrorResponse()
                        failureHandler(error)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(error, it))
                        }
                    }
                }
            }
        }
    }

    /**
     * Same handling as SearchClickCallback, typed for search results.
     */
    private class SearchResultCallback(
        private val successHandler: (SearchResult?) -> Unit,
        private val failureHandler: (ErrorResponse?) -> Unit
    ) : Callback<SearchResult> {
        override fun onFailure(call: Call<SearchResult>?, t: Throwable?) {
            if (call?.isCanceled != true) {
                failureHandler(null)
            }
        }

        override fun onResponse(call: Call<SearchResult>?, response: Response<SearchResult>?) {
            response?.run {
                when {
                    isSuccessful -> successHandler(body())
                    else -> {
                        val error = toErrorResponse()
                        failureHandler(error)
                        call?.request()?.let {
                            CrashLogger.recordException(ErrorResponseException(error, it))
                        }
                    }
                }
            }
        }
    }
}
