/*
 * Drives a search screen: on creation it loads suggested keywords in the saved language and the
 * stored search history, and exposes each list with a flag telling the view whether it has items.
 * A search hides those sections, remembers the trimmed query for click tracking and fills the
 * product result list through repository callbacks. Tapping a result either reports the click and
 * emits the brand to open, opens the result's deep link, or emits an item-unavailable or general
 * error message. Pizza, product and promotion loads go through the main repository and are emitted
 * as one-shot events, with the inherited loading flag raised before each remote call and cleared
 * in its success callback.
 */
package com.lanlenia.android.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res.LocaleUtils
import app.resource.SingleLiveEvent
import app.state.provider.CartItemCountProvider
import app.state.provider.CartItemsObserver
import app.state.provider.SignedInChecker
import app.suggestions.SuggestedKeywordsRepository
import app.suggestions.SuggestedKeywordsWithUrlRepository
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.Language
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.ProductResult
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.SearchClickRequest
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.SuggestedKeywordsWithUrl
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.main.MainRepository
import viewmodel.BaseViewModel

class SearchViewModel(
    private val isSignedInUseCase: SignedInChecker,
    private val cartItemCountUseCase: CartItemCountProvider,
    private val suggestedKeywordsUseCase: SuggestedKeywordsRepository,
    private val suggestedKeywordsWithUrlUseCase: SuggestedKeywordsWithUrlRepository,
    getCartItemsLiveDataUseCase: CartItemsObserver,
    private val searchRepository: SearchRepository,
    private val mainRepository: MainRepository,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider) {

    /**
     * Latest search results; getProductResults hands out this mutable instance itself, so callers
     * can also write to it.
     */
    private val productResults = MutableLiveData<List<ProductResult>>()

    private val _suggestedKeywordsWithUrl = MutableLiveData<List<SuggestedKeywordsWithUrl>>()
    val suggestedKeywordsWithUrl: LiveData<List<SuggestedKeywordsWithUrl>>
        get() = _suggestedKeywordsWithUrl

    private val _suggestedKeywords = MutableLiveData<List<String>>()
    val suggestedKeywords: LiveData<List<String>>
        get() = _suggestedKeywords

    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>>
        get() = _searchHistory

    private val _hasSearchHistory = MutableLiveData<Boolean>()
    val hasSearchHistory: LiveData<Boolean>
        get() = _hasSearchHistory

    private val _hasSuggestedKeywordsWithUrl = MutableLiveData<Boolean>()
    val hasSuggestedKeywordsWithUrl: LiveData<Boolean>
        get() = _hasSuggestedKeywordsWithUrl

    private val _hasSuggestedKeywords = MutableLiveData<Boolean>()
    val hasSuggestedKeywords: LiveData<Boolean>
        get() = _hasSuggestedKeywords

    private val deepLinkUrlEvent = SingleLiveEvent<String>()
    val deepLinkUrl: LiveData<String>
        get() = deepLinkUrlEvent

    private val pizzaSelectedEvent = SingleLiveEvent<Triple<Pizza, Boolean, Source?>>()
    val pizzaSelected: LiveData<Triple<Pizza, Boolean, Source?>>
        get() = pizzaSelectedEvent

    private val promotionSelectedEvent = SingleLiveEvent<Pair<Promotion, Source?>>()
    val promotionSelected: LiveData<Pair<Promotion, Source?>>
        get() = promotionSelectedEvent

    private val productSelectedEvent = SingleLiveEvent<Pair<Product, Source?>>()
    val productSelected: LiveData<Pair<Product, Source?>>
        get() = productSelectedEvent

    /**
     * Both Int events carry string resource ids, posted from onProductResultClick.
     */
    private val generalErrorEvent = SingleLiveEvent<Int>()
    val generalError: LiveData<Int>
        get() = generalErrorEvent

    private val itemNotAvailableEvent = SingleLiveEvent<Int>()
    val itemNotAvailable: LiveData<Int>
        get() = itemNotAvailableEvent

    private val brandSelectedEvent = SingleLiveEvent<Triple<Brand, Int?, Source>>()
    val brandSelected: LiveData<Triple<Brand, Int?, Source>>
        get() = brandSelectedEvent

    val cartItems: LiveData<ArrayList<Item>> = getCartItemsLiveDataUseCase.getCartItems()

    /**
     * Trimmed query of the most recent search, copied into every click report so the report names
     * the search the tapped result came from; empty until the first search.
     */
    private var lastQuery = ""

    init {
        fetchSuggestedKeywords()
        fetchSearchHistory()
    }

    /**
     * Falls back to English when no language is saved. The fetched lists are passed to the flag
     * updaters directly because postValue has not yet changed the LiveData values those updaters
     * would otherwise read.
     */
    private fun fetchSuggestedKeywords() {
        execute {
            val language = Language.fromCode(LocaleUtils.getSavedLanguage(context, Language.ENGLISH.code))
            val suggestedKeywords = suggestedKeywordsUseCase.getSuggestedKeywords(language)
            val suggestedKeywordsWithUrl = suggestedKeywordsWithUrlUseCase.getSuggestedKeywordsWithUrl(language)

            _suggestedKeywordsWithUrl.postValue(suggestedKeywordsWithUrl)
            _suggestedKeywords.postValue(suggestedKeywords)

            updateHasSuggestedKeywordsWithUrl(true, suggestedKeywordsWithUrl)
            updateHasSuggestedKeywords(true, suggestedKeywords)
        }
    }

    /**
     * CLOSED brands are orderable only when delivery is available, ignoring valid; out-of-area and
     * out-of-service brands never are; any other reason, including null, is orderable when valid
     * or when delivery is available. Example: valid false, reason null, delivery available gives
     * true.
     */
    private fun isBrandAvailable(valid: Boolean, invalidReason: Brand.InvalidReason?): Boolean {
        return when(invalidReason) {
            Brand.InvalidReason.CLOSED -> searchRepository.isDeliveryAvailable()
            Brand.InvalidReason.OUT_OF_AREA, Brand.InvalidReason.OUT_OF_SERVICE -> false
            else -> valid || searchRepository.isDeliveryAvailable()
        }
    }

    private fun fetchSearchHistory() {
        execute {
            // A null history becomes an empty list, so the flag posts false instead of the section
            // showing nothing.
            val searchHistory = searchRepository.getSearchHistory().orEmpty()
            _searchHistory.postValue(searchHistory)
            updateHasSearchHistory(true, searchHistory)
        }
    }

    // Reports the click when both ids are present; onSuccess runs whether or not reporting succeeds
    private fun trackSearchClick(documentId: String?, requestId: String?, onSuccess: () -> Unit) {
        // Without both ids no report is sent and the follow-up runs at once, so results lacking
        // tracking data still open.
        if (documentId != null && requestId != null) {
            isLoading.value = true

            val request = SearchClickRequest(
                query = lastQuery,
                isLogin = isSignedInUseCase.isUserSignedIn(),
                documentId = documentId,
                requestId = requestId
            )

            searchRepository.sendSearchClick(
                request = request,
                onSuccess = {
                    isLoading.value = false
                    onSuccess.invoke()
                },
                onError = {
                    isLoading.value = false
                    onSuccess.invoke()
                }
            )
        } else {
            onSuccess.invoke()
        }
    }

    private fun searchProducts(query: String, updateHistory: Boolean) {
        // Stored before the request so a click on these results reports this query.
        lastQuery = query
        isLoading.value = true

        if (updateHistory) {
            // The displayed history is replaced by the repository's suggestions for this query,
            // not appended to.
            _searchHistory.value = searchRepository.getSearchSuggestions(query)
        }

        searchRepository.searchProducts(
            query = query,
            onResult = {
                productResults.value = it?.productResultList.orEmpty()
                isLoading.value = false
            },
            onError = ::handleError
        )
    }

    /**
     * Fetches the pizza and emits it with the source; the Boolean in the triple is true only for
     * brand id 86. Failures go to the inherited handleError, which this code does not reset the
     * loading flag around.
     */
    fun loadPizza(brandId: Int, categoryId: Int, id: Int, source: Source? = null) {
        isLoading.value = true
        mainRepository.fetchPizzas(
            brandId = brandId,
            id = id,
            categoryId = categoryId,
            successHandler = {
                pizzaSelectedEvent.postValue(Triple(it, brandId == 86, source))
                isLoading.value = false
            },
            failureHandler = ::handleError
        )
    }

    /**
     * Same flow as loadPizza, emitting the product paired with its source.
     */
    fun loadProduct(brandId: Int, categoryId: Int, id: Int, source: Source? = null) {
        isLoading.value = true
        mainRepository.fetchProducts(
            brandId = brandId,
            id = id,
            categoryId = categoryId,
            successHandler = {
                productSelectedEvent.postValue(Pair(it, source))
                isLoading.value = false
            },
            failureHandler = ::handleError
        )
    }

    /**
     * Same flow as loadPizza, emitting the promotion paired with its source.
     */
    fun loadPromotion(brandId: Int, categoryId: Int, id: Int, source: Source? = null) {
        isLoading.value = true
        mainRepository.fetchPromotions(
            brandId = brandId,
            id = id,
            categoryId = categoryId,
            successHandler = {
                promotionSelectedEvent.postValue(Pair(it, source))
                isLoading.value = false
            },
            failureHandler = ::handleError
        )
    }

    fun deleteSearchHistoryItem(query: String) {
        execute {
            // Remove from list
            val updatedList = _searchHistory.value.orEmpty().toMutableList()
            // Only the first matching entry is removed; a query not in the list leaves it
            // unchanged.
            updatedList.remove(query)
            _searchHistory.postValue(updatedList)
            // The new list is passed in because postValue has not yet updated _searchHistory.
            updateHasSearchHistory(true, updatedList)

            // Remove from repository
            searchRepository.deleteSearchHistory(query)
        }
    }

    fun getBrand(brandId: Int): Brand? = searchRepository.getBrand(brandId)

    fun isBrandOrderable(brandId: Int): Boolean {
        // A brand the repository cannot find counts as orderable; the click handler then reports
        // the item unavailable when its second lookup also returns null.
        return getBrand(brandId)?.let { isBrandAvailable(it.valid, it.invalidReason) } ?: true
    }

    fun getCartItemCount(): Int = cartItemCountUseCase.getCartItemCount()

    fun getProductResults(): MutableLiveData<List<ProductResult>> = productResults

    fun openDeepLink(urlString: String) {
        deepLinkUrlEvent.value = urlString
    }

    /**
     * A missing or non-numeric brand id falls through to the deep link branch. Example: brandId
     * "12" with an orderable brand sends the click report, then emits that brand with the category
     * id and Source.Search; the same id with an out-of-area brand posts the item-unavailable
     * message instead.
     */
    fun onProductResultClick(productResult: ProductResult) {
        productResult.brandId
            ?.let { brand -> brand.toIntOrNull() }
            ?.let { brandId ->
                if (isBrandOrderable(brandId)) {
                    trackSearchClick(productResult.documentId, productResult.requestId) {
                        // The brand is looked up again after the report finishes, so a brand that
                        // has disappeared meanwhile yields the unavailable message.
                        getBrand(brandId)?.let {
                            brandSelectedEvent.postValue(
                                Triple(it, productResult.categoryId?.toInt(), Source.Search))
                        } ?: run {
                            itemNotAvailableEvent.postValue(R.string.label_item_not_available)
                        }
                    }
                } else {
                    itemNotAvailableEvent.postValue(R.string.label_item_not_available)
                }
            } ?: run {
                // An empty deep link is treated like a missing one and ends in the general error
                // message.
                productResult.deepLinkMobile?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    openDeepLink(it)
                } ?: run {
                    generalErrorEvent.postValue(R.string.label_general_error_message)
                }
            }
    }

    /**
     * Hides history and both suggestion sections before searching; trimming means surrounding
     * spaces never reach the request or lastQuery.
     */
    fun search(query: String, updateHistory: Boolean) {
        updateHasSearchHistory(false)
        updateHasSuggestedKeywordsWithUrl(false)
        updateHasSuggestedKeywords(false)
        searchProducts(query.trim(), updateHistory)
    }

    /**
     * With shouldUpdate true the flag reflects whether the given list, else the current history,
     * has items; with false it simply hides the section. Example: (true, emptyList()) posts false,
     * while (true, null) with a two-item history posts true.
     */
    fun updateHasSearchHistory(shouldUpdate: Boolean, data: List<String>? = null) {
        if (shouldUpdate) {
            val searchHistory = data ?: _searchHistory.value ?: emptyList()
            _hasSearchHistory.postValue(searchHistory.isNotEmpty())
        } else {
            _hasSearchHistory.postValue(shouldUpdate)
        }
    }

    /**
     * Same rule as updateHasSearchHistory, applied to the keyword-with-URL list.
     */
    fun updateHasSuggestedKeywordsWithUrl(shouldUpdate: Boolean, data: List<SuggestedKeywordsWithUrl>? = null) {
        if (shouldUpdate) {
            val suggestedKeywordsWithUrl = data ?: _suggestedKeywordsWithUrl.value ?: emptyList()
            _hasSuggestedKeywordsWithUrl.postValue(suggestedKeywordsWithUrl.isNotEmpty())
        } else {
            _hasSuggestedKeywordsWithUrl.postValue(shouldUpdate)
        }
    }

    /**
     * Same rule as updateHasSearchHistory, applied to the plain suggested keywords.
     */
    fun updateHasSuggestedKeywords(shouldUpdate: Boolean, data: List<String>? = null) {
        if (shouldUpdate) {
            val suggestedKeywords = data ?: _suggestedKeywords.value ?: emptyList()
            _hasSuggestedKeywords.postValue(suggestedKeywords.isNotEmpty())
        } else {
            _hasSuggestedKeywords.postValue(shouldUpdate)
        }
    }
}
