/*
 * Retrofit endpoint contract for the app's backend, from which Retrofit generates the
 * implementation, resolving each relative path against the configured base URL. Two call styles
 * coexist: Call-returning methods send nothing until execute or enqueue is called, and each Call
 * runs only once, while suspend methods return the parsed body directly and throw HttpException on
 * a non-2xx status. Several methods share one URL and differ only in the reply type parsed or in
 * the form fields sent, including POSTs that carry a _method override. Any method with @Field
 * parameters needs @FormUrlEncoded, and null @Field or @Query arguments are left out of the
 * request.
 */
package app.network.api

import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.android.authentication.entity.CreateOtpRequest
import com.lanlenia.android.authentication.entity.CreateOtpResponse
import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.entity.VerifyOtpRequest
import com.lanlenia.android.benefits.entity.BenefitDetail
import com.lanlenia.android.benefits.entity.MemberCardDetail
import com.lanlenia.android.benefits.entity.ShareBenefitResult
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.FutureOrderTimeResponse
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.AccessToken
import com.lanlenia.android.common.entity.AccountDeletionRequest
import com.lanlenia.android.common.entity.AccountDeletionResponse
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.android.common.entity.LinePaymentCancelRequest
import com.lanlenia.android.common.entity.LinePaymentConfirmRequest
import com.lanlenia.android.common.entity.LinePaymentRequest
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.OrderV3
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.PromotionPizza
import com.lanlenia.android.common.entity.PromotionProduct
import com.lanlenia.android.common.entity.LorviLinStatusResponse
import com.lanlenia.android.common.entity.RabbitBalance
import com.lanlenia.android.common.entity.SearchClickRequest
import com.lanlenia.android.common.entity.SearchClickResponse
import com.lanlenia.android.common.entity.SearchRequest
import com.lanlenia.android.common.entity.SearchResult
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.DorbeTorWalletRequest
import com.lanlenia.android.common.entity.VerifyAccountDeletionRequest
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.checkout.PickUpStoreResponse
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.entity.userdevice.AddUserDeviceRequest
import com.lanlenia.android.common.entity.userdevice.RemoveUserDeviceRequest
import com.lanlenia.android.creditcard.entity.AddCreditCardRequest
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.deals.entity.Deal
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.entity.UpdateAddressRequest
import com.lanlenia.android.loyaltymember.entity.LoyaltyListResponse
import com.lanlenia.android.loyaltymember.entity.LoyaltyQRResponse
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.menu.entity.PromotionBanner
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrder
import app.loyalty.entity.LoyaltyMemberResponse
import app.loyalty.entity.LoyaltyBrandRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PizzaApi {
    @POST("m1/elasticsearch")
    fun searchElasticsearch(@Body searchRequest: SearchRequest): Call<SearchResult>

    @POST("m1/elasticsearch/click")
    fun postSearchClick(@Body searchClickRequest: SearchClickRequest): Call<SearchClickResponse>

    /**
     * Shares m1/my_user with getUser: the POST sends the edits as JSON, and the reply is parsed
     * back as the updated User.
     */
    @POST("m1/my_user")
    fun updateUser(@Body updateUserRequest: UpdateUserRequest): Call<User>

    @GET("m1/my_user")
    fun getUser(): Call<User>

    /**
     * The reply body is discarded into Unit, so only the HTTP status tells whether the email was
     * accepted.
     */
    @FormUrlEncoded
    @POST("m1/validate_email")
    fun validateEmail(@Field("email") email: String): Call<Unit>

    /**
     * Shares m1/oauth/token with getAccessTokenByPassword, and the caller supplies grant_type. A
     * null tokenSecret drops the token_secret field from the form entirely.
     */
    @FormUrlEncoded
    @POST("m1/oauth/token")
    fun getAccessTokenBySocial(@Field("grant_type") grantType: String, @Field("provider") provider: String, @Field("token") token: String, @Field("token_secret") tokenSecret: String?): Call<AccessToken>

    @FormUrlEncoded
    @POST("m1/oauth/token")
    fun getAccessTokenByPassword(@Field("grant_type") grantType: String, @Field("username") username: String, @Field("password") password: String): Call<AccessToken>

    /**
     * Takes no arguments and parses the reply as a replacement AccessToken.
     */
    @GET("m1/oauth/refresh")
    fun refreshAccessToken(): Call<AccessToken>

    /**
     * Goes out as a POST, and the DELETE intent rides only in the _method form field, so passing
     * another value changes what is asked of the server.
     */
    @FormUrlEncoded
    @POST("m1/oauth/revoke")
    fun signOut(@Field("_method") method: String = "DELETE"): Call<Unit>

    @FormUrlEncoded
    @POST("m1/forgot_password")
    fun forgotPassword(@Field("email") email: String): Call<Unit>

    /**
     * Call<Void> discards the response body, so success is read from the status code alone.
     */
    @FormUrlEncoded
    @POST("m1/forgot_password_confirmation")
    fun resetPassword(@Field("email") email: String, @Field("pin") pin: String, @Field("new_password") passwordNew: String): Call<Void>

    // new otp
    @POST("m1/otp/create")
    fun createOtp(@Body createOtpRequest: CreateOtpRequest): Call<CreateOtpResponse>

    /**
     * The verification result comes only from the HTTP status, since the body is discarded as
     * Void.
     */
    @POST("m1/otp/verify")
    fun verifyOtp(@Body verifyOtpRequest: VerifyOtpRequest): Call<Void>

    /**
     * The User is sent as JSON, but the reply is parsed as an AccessToken, not a User.
     */
    @POST("m1/users")
    fun createUser(@Body user: User): Call<AccessToken>

    @GET("m1/cards")
    fun getCreditCards(): Call<List<CreditCard>>

    /**
     * addCreditCard and deleteCreditCard both POST to m1/cards; only the form encoding and the
     * _method=DELETE field tell the deletion apart.
     */
    @POST("m1/cards")
    fun addCreditCard(@Body addCreditCardRequest: AddCreditCardRequest): Call<CreditCard>

    @FormUrlEncoded
    @POST("m1/cards")
    fun deleteCreditCard(@Field("id") id: String, @Field("_method") method:String = "DELETE"): Call<Void>

    /**
     * The id is URL-encoded into the path, so for example "c 1" becomes
     * m1/cards/c%201/make_default.
     */
    @POST("m1/cards/{id}/make_default")
    fun setDefaultCreditCard(@Path("id") id: String): Call<Void>

    @GET("m1/cards/default")
    fun getDefaultCreditCard(): Call<CreditCard>

    /**
     * Declared as a property, so each read calls the proxied getter and yields a new, unexecuted
     * Call. Reading it sends nothing until that Call is executed.
     */
    @get:GET("m1/addresses")
    val addresses: Call<List<Location>>

    /**
     * Coordinates go as strings, with longitude sent under the query key long; all three arguments
     * are non-null, so every key is always present.
     */
    @GET("m1/addresses/find")
    fun findAddress(@Query("lat") lat: String, @Query("long") longitude: String, @Query("context") context: String): Call<Location>

    @POST("m1/addresses")
    fun createAddress(@Body createAddressRequest: CreateAddressRequest): Call<Location>

    /**
     * Update and delete share m1/addresses/{id} and both use POST. Update sends a JSON body, while
     * delete sends a form with the _method field.
     */
    @POST("m1/addresses/{id}")
    fun updateAddress(@Path("id") id: String, @Body updateAddressRequest: UpdateAddressRequest): Call<Location>

    @FormUrlEncoded
    @POST("m1/addresses/{id}")
    fun deleteAddress(@Path("id") id: String, @Field("_method") method:String = "DELETE"): Call<Void>

    @GET("m1/popup")
    fun getPopup(): Call<Popup>

    @GET("m1/banner-groups/home-discount-banner")
    fun getHomeDiscountBanners(): Call<List<PromotionBanner>>

    @GET("m1/banners")
    suspend fun getBanners(): List<Banner>

    /**
     * The slug is path-encoded; for example, home-discount-banner yields the same URL that
     * getHomeDiscountBanners hard-codes, but the reply is parsed as Banner rather than
     * PromotionBanner.
     */
    @GET("m1/banner-groups/{banner_group_slug}")
    suspend fun getBannersByGroup(@Path("banner_group_slug") bannerGroupSlug : String): List<Banner>

    @GET("m1/promotions")
    fun getPromotions(): Call<List<Promotion>>

    /**
     * getPromotionPizza and getPromotionProduct hit the same URL, and the declared type alone
     * decides how the reply is parsed; for example, (3, 12) requests
     * m1/promotions/3/selections/12.
     */
    @GET("m1/promotions/{promotion_id}/selections/{id}")
    fun getPromotionPizza(@Path("promotion_id") promotionId: Int, @Path("id") pizzaId: Int): Call<PromotionPizza>

    @GET("m1/promotions/{promotion_id}/selections/{id}")
    fun getPromotionProduct(@Path("promotion_id") promotionId: Int, @Path("id") productId: Int): Call<PromotionProduct>

    @GET("m1/categories")
    fun getCategories(): Call<List<Category>>

    /**
     * The template lists brandId before categoryId, while the parameters are declared the other
     * way round. Retrofit binds by name, so (5, 2) requests m1/products/2/5. Four methods share
     * this URL and differ only in the parsed type.
     */
    @GET("m1/products/{brandId}/{categoryId}")
    fun getPromotionsByCategory(@Path("categoryId") categoryId: Int, @Path("brandId") brandId: Int): Call<List<Promotion>>

    @GET("m1/products/{brandId}/{categoryId}")
    fun getProducts(@Path("categoryId") categoryId: Int, @Path("brandId") brandId: Int): Call<List<Pizza>>

    @GET("m1/products/{brandId}/{categoryId}")
    fun getProductsByCategory(@Path("categoryId") categoryId: Int, @Path("brandId") brandId: Int): Call<List<Product>>

    @GET("m1/products/{brandId}/{categoryId}")
    fun getPizzas(@Path("categoryId") categoryId: Int, @Path("brandId") brandId: Int): Call<List<Pizza>>

    @GET("m1/ingredients")
    fun getIngredients(): Call<List<Ingredient>>

    @GET("m1/sauces")
    fun getSauces(): Call<List<Sauce>>

    @GET("m1/dipsauces")
    fun getDipSauces(): Call<List<Sauce>>

    @GET("m1/store-service")
    fun getStores(): Call<List<Store>>

    /**
     * Uses the same path as getStores, but by default sends store_type=RBD,DLC,DWS as one
     * comma-joined value.
     */
    @GET("m1/store-service")
    fun getRestrictedStores(@Query("store_type") storeType : String = "RBD,DLC,DWS") : Call<List<Store>>

    /**
     * getCoupon and shareBenefit share m1/get_qr; shareBenefit adds phone_number and parses a
     * ShareBenefitResult instead of a Coupon. The Long card number is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("m1/get_qr")
    fun getCoupon(@Field("card_number") cardNumber: Long, @Field("type") type: String): Call<Coupon>

    @FormUrlEncoded
    @POST("m1/get_qr")
    fun shareBenefit(@Field("card_number") cardNumber: Long, @Field("type") type: String, @Field("phone_number") phoneNumber: String): Call<ShareBenefitResult>

    /**
     * getBenefitDetail and getTermAndCondition post the same condition field to m1/qr_condition;
     * only the parsed type differs, and getTermAndCondition supplies a default value.
     */
    @FormUrlEncoded
    @POST("m1/qr_condition")
    fun getBenefitDetail(@Field("condition") benefitType: String):Call<BenefitDetail>

    @FormUrlEncoded
    @POST("m1/qr_condition")
    fun getTermAndCondition(@Field("condition") benefitType: String= "RE"):Call<TermCondition>

    @FormUrlEncoded
    @POST("m1/card_details")
    fun getMemberCardDetail(@Field("card_number") cardNumber: Long): Call<MemberCardDetail>

    /**
     * requireotp is an Int sent as its decimal text, 0 by default. The card number is a String
     * here, though the other card-number fields take a Long.
     */
    @FormUrlEncoded
    @POST("m1/pair_card")
    fun registerMemberCard(@Field("card_number") cardNumber: String, @Field("requireotp") requireOtp: Int = 0): Call<Void>

    @GET("m2/exclusives")
    suspend fun getExclusiveDeals(): List<Deal>

    /**
     * The cart is posted as JSON, and the server's version comes back as the same SyncCart type.
     */
    @POST("m1/carts")
    fun syncCart(@Body syncCart: SyncCart): Call<SyncCart>

    @GET("m1/recent_items")
    fun getRecentItems(): Call<List<RecentItem>>

    @GET("m1/recent_orders")
    fun getRecentOrders(): Call<List<RecentOrder>>

    /**
     * Sent as a POST with _method=PUT in the form, the same override pattern the delete endpoints
     * use.
     */
    @FormUrlEncoded
    @POST("m1/facebook_connect")
    fun connectToFacebook(@Field("facebook_uid") facebookUid: String, @Field("_method") method: String = "PUT" ): Call<User>

    /**
     * The tracker is read from the m3 path and parsed as OrderV3, while getCheckoutPendingStatus
     * reads from the m2 tracker path.
     */
    @GET("m3/tracker/{order_id}")
    fun getOrderTracker(@Path("order_id") id: Int): Call<OrderV3>

    /**
     * createOrder, createLinePaymentCheckout and createDorbeTorCheckout all post a Checkout here.
     * Only the declared return type picks which reply shape is parsed.
     */
    @POST("m1/check_outs")
    fun createOrder(@Body checkout: Checkout): Call<Order>

    /**
     * Takes the order id as a String form field, whereas the tracker endpoints take an Int path
     * id.
     */
    @FormUrlEncoded
    @POST("m1/dorbetor/confirm")
    fun confirmDorbeTorPayment(@Field("order_id") id: String): Call<Order>

    @POST("m1/check_outs")
    fun createLinePaymentCheckout(@Body receipt: Checkout): Call<LinePaymentRequest>

    /**
     * The confirmation body is JSON and the reply parses as an Order, while cancelLinePayment
     * discards its body as Void.
     */
    @POST("m1/check_outs/linepay")
    fun confirmLinePayment(@Body linePaymentConfirmRequest: LinePaymentConfirmRequest): Call<Order>

    @POST("m1/linepay/cancel")
    fun cancelLinePayment(@Body linePaymentCancelRequest: LinePaymentCancelRequest): Call<Void>

    @POST("m1/check_outs")
    fun createDorbeTorCheckout(@Body checkout: Checkout): Call<DorbeTorWalletRequest>

    @FormUrlEncoded
    @POST("m1/add_phone_number")
    fun addPhoneNumber(@Field("card_number") cardNumber: Long, @Field("phone_name") phoneName: String, @Field("phone_number") phoneNumber: String): Call<Void>

    @GET("m1/orders")
    fun getOrders(): Call<List<Order>>

    @GET("m2/tracker/{order_id}/status")
    fun getCheckoutPendingStatus(@Path("order_id") id : Int) : Call<CheckoutPendingStatus>

    @GET("m1/up_sell_items/{cart_id}")
    fun getUpSellItems(@Path("cart_id") cartId : String): Call<List<Product>>

    /**
     * The reply parses as the full User, so the caller gets the whole profile back, not just the
     * language.
     */
    @FormUrlEncoded
    @POST("m1/language_settings")
    fun updateLanguage(@Field("language") language : String) : Call<User>

    // /v1/google/place/autocomplete
    @GET("v1/google/place/autocomplete")
    fun searchGooglePlaces(
        @Query("query") query: String
    ): Call<List<GPlace>>

    @GET("v1/configs")
    fun getPizzaConfig(): Call<PizzaConfig>

    // Available Brands
    @GET("m3/brands_available")
    fun getAvailableBrands(@Query("lat") lat: Double, @Query("lng") lng: Double): Call<List<Brand>>

    /**
     * A null brandId drops the brand_id query, so getPickUpStores(null) requests plain m2/stores.
     */
    @GET("m2/stores")
    suspend fun getPickUpStores(@Query("brand_id") brandId: String?): List<PickUpStoreResponse>

    @GET("m1/stores/{id}")
    fun getStore(@Path("id") id: Int): Call<Store>

    /**
     * storeId is sent under the query key store_uid.
     */
    @GET("m1/future_order_time")
    suspend fun getFutureOrderTimes(@Query("store_uid") storeId: String): List<FutureOrderTimeResponse>

    @GET("m1/lorvilin/check/{order_id}")
    suspend fun checkLorviLinStatus(@Path("order_id") orderId: String): LorviLinStatusResponse

    // hnh pizza
    @GET("m1/halfpizza/{id}")
    fun getHalfPizzas(
        @Path("id") id: Int,
        @Query("crust_and_size_id") crustAndSizeId: Int?
    ): Call<List<PizzaHnH>>

    /**
     * Returns the same type as getRecommendedMenu; only the path differs.
     */
    @GET("m1/new_menu")
    suspend fun getNewMenu(): List<BrandHighlightedItems>

    @GET("m1/recommended_menu")
    suspend fun getRecommendedMenu(): List<BrandHighlightedItems>

    // rabbit rewards
    @GET("m1/rabbit_reward/check_point")
    fun getRabbitBalance(): Call<RabbitBalance>

    /**
     * The price goes as an Int form field, and the reply reuses the RabbitBalance type that
     * getRabbitBalance returns.
     */
    @FormUrlEncoded
    @POST("m1/rabbit_reward/calculate_point")
    fun calculateRabbitPoint(@Field("price") transactionValue: Int): Call<RabbitBalance>

    // loyalty
    @GET("m1/loyalty/list")
    suspend fun getLoyaltyList(): LoyaltyListResponse

    @GET("m1/loyalty/members/bond/qrcode")
    suspend fun getLoyaltyQrCode(): LoyaltyQRResponse

    /**
     * Unlike its loyalty neighbours, this returns a Call, so it sends nothing until the Call is
     * executed.
     */
    @POST("m1/loyalty/create")
    fun createLoyaltyMember(@Body brand: LoyaltyBrandRequest): Call<LoyaltyMemberResponse>

    /**
     * With no declared return type, the suspend call completes with Unit and ignores the body, but
     * still throws on a non-2xx status.
     */
    @POST("m1/user/add_device")
    suspend fun addUserDevice(@Body addUserDeviceRequest: AddUserDeviceRequest)

    @POST("m1/user/remove_device")
    suspend fun removeUserDevice(@Body removeUserDeviceRequest: RemoveUserDeviceRequest)

    @POST("m1/rabbit_reward/unbind")
    fun unbindRabbitReward(): Call<Void>

    // account deletion
    @POST("m1/user/delete/otp/create")
    suspend fun requestAccountDeletionOtp(@Body request: AccountDeletionRequest): AccountDeletionResponse

    /**
     * Declares no return type, so the body is ignored and a non-2xx status surfaces only as a
     * thrown HttpException.
     */
    @POST("m1/user/delete/otp/verify")
    suspend fun verifyAccountDeletion(@Body request: VerifyAccountDeletionRequest)

    /**
     * POST and GET share m1/tax_invoice_details and both parse a list of TaxInvoice, so posting
     * one entry returns a list.
     */
    @POST("m1/tax_invoice_details")
    fun postTaxInvoiceDetails(@Body taxInvoiceInput: TaxInvoice): Call<List<TaxInvoice>>

    @GET("m1/tax_invoice_details")
    fun getTaxInvoiceDetails(): Call<List<TaxInvoice>>
}
