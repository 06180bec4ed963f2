/*
 * Declares the data operations the main menu needs. Lookups that answer at once return values
 * directly. Remote fetches report back through success and error callbacks, either of which may
 * receive null. Changing data such as banners, deals and brand highlights is exposed as Flow, and
 * the cart list as LiveData.
 */
package app.mainmenu

import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.deals.entity.Deal
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.menu.entity.PromotionBanner
import com.lanlenia.retrofit.ErrorResponse

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

import app.brand.BrandDelegate

import java.util.ArrayList

/**
 * Data access for the main menu: sign-in state, selected address, brands, cart, banners and deals.
 */
interface AppDataSource {
    fun isSignedIn(): Boolean
    fun getBrands(): List<Brand>?
    fun isLocationSet(): Boolean
    fun setMenuLoading(loading: Boolean)
    /**
     * Reports brands near the given coordinates through success, which may receive a null list, or
     * through error, which may receive a null ErrorResponse.
     */
    fun fetchBrandsNearby(
        lat : Double,
        lng: Double,
        success: (List<Brand>?) -> Unit,
        error: (ErrorResponse?) -> Unit
    )
    fun hasActiveOrder() : Boolean
    fun getCartItemList() : LiveData<ArrayList<Item>>
    fun hasActiveBrand(): Boolean
    fun setOrderingEnabled(enabled: Boolean)
    fun setSelectedAddress(newAddress: Location)
    fun getSelectedAddress() : Location?
    fun isOrderInProgress() : Boolean
    /**
     * Fetches one pizza by brand, category and pizza id; the product and promotion fetches below
     * take the same three ids.
     */
    fun fetchPizza(brandId : Int , categoryId : Int , pizzaId : Int, onSuccess: (Pizza) -> Unit, onError: (ErrorResponse?) -> Unit)
    fun fetchProduct(brandId : Int , categoryId : Int , productId : Int, onSuccess: (Product) -> Unit, onError: (ErrorResponse?) -> Unit)
    fun fetchPromotion(brandId : Int , categoryId : Int , promotionId : Int, onSuccess: (Promotion) -> Unit, onError: (ErrorResponse?) -> Unit)
    /**
     * Takes a nullable platform location and reports the app's own Location type, which may itself
     * be null.
     */
    fun resolveLocation(location: android.location.Location?, onSuccess: (Location?) -> Unit, onError: (ErrorResponse?) -> Unit)
    fun searchLocation(
        lat: Double,
        lng: Double,
        address: String,
        onSuccess: (Location?) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )
    fun getCartItemCount(): Int
    fun isDelivery(): Boolean
    fun setBannerVisible(visible: Boolean)
    fun getBrandHighlightsFlow(): Flow<List<BrandHighlightedItems>>
    /**
     * categoryId is nullable, so a brand can be requested without a category; the result may be
     * null.
     */
    fun getBrand(brandId: Int, categoryId: Int?): Brand?
    fun getBanners(type: String): Flow<List<Banner>>
    fun getHomeBanners(): Flow<List<Banner>>
    fun fetchPromotionBanners(onSuccess: (List<PromotionBanner>?) -> Unit, onError: (ErrorResponse?) -> Unit)
    fun getMenuItemModels(): List<BrandDelegate>
    fun getDeals(): Flow<List<Deal>>
    fun getBrandHighlights(): Flow<List<BrandHighlightedItems>>

}
