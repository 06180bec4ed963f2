package com.lanlenia.android.main

import ai.pams.android.kotlin.flex.FlexViewActivity
import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.cyvorio.CyvoRioFragment
import app.fragment.PickupDialogFragment
import app.mainmenu.MenuFragment
import app.mainmenu.Navigator
import app.common.CookieKeys
import app.common.HeaderKeys
import app.common.OrderKeys
import app.common.PaymentKeys
import app.productdetail.ProductDetailDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.util.route
import com.lanlenia.android.inbox.detail.InboxDetailActivity
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.more.MoreFragment
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import com.lanlenia.android.recentorder.RecentOrderActivity
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.selectstore.SelectStoreActivity
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import popup.MainPopupDialogFragment

/**
 * The main screen: a bottom navigation over the tabs (menu, deals inbox, pizza tracker, more).
 * Callers pick the opening tab with the HeaderKeys.headerKeyB extra (an R.id.navigation_* id).
 * The menu tab opens categories, the cart, the store finder and the recent orders through [Navigator].
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewModel>(), Navigator {

    override val viewModel: MainViewModel by viewModels()

    private lateinit var navigation: BottomNavigationView

    // A brand or category link that came before the menu tab brought the brand list (the splash clears it) waits for it.
    private var linkAwaitingBrands: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigation = findViewById(R.id.bottom_navigation)
        navigation.setOnItemSelectedListener { item ->
            viewModel.trackNavigationItem(item.itemId)
            showTab(item.itemId)
            true
        }
        viewModel.handleIntent(intent)
        viewModel.logFacebookEvent()
        viewModel.setAnalyticsUserId()
        viewModel.fetchUserProfile()
        viewModel.checkPickupAnnouncement()
        if (savedInstanceState == null) {
            navigation.selectedItemId = intent.getIntExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.handleIntent(intent)
        if (intent.hasExtra(HeaderKeys.headerKeyB)) {
            navigation.selectedItemId = intent.getIntExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.popupLiveData.observe(this) { popup ->
            popup ?: return@observe
            MainPopupDialogFragment.newInstance(popup) { link -> openLink(link) }
                .show(supportFragmentManager, MainPopupDialogFragment::class.java.simpleName)
            // Kept with the config (cleared on sign-out), so the popup shows once.
            viewModel.setPushEnabled(true)
        }
        // Links of notification opens, app links and the popup button.
        viewModel.pendingDeepLink.observe(this) { link -> link?.let { openLink(it) } }
        viewModel.pushNotificationData.observe(this) { data ->
            InboxDetailActivity.start(this, null, INBOX_DETAIL_REQUEST, data)
        }
        viewModel.flexPage.observe(this) { flex ->
            startActivity(Intent(this, FlexViewActivity::class.java).putExtra(FlexViewActivity.FLEX, flex))
        }
        // Items of product, pizza and promotion links, loaded by the view model (loadItem).
        viewModel.productResult.observe(this) { (product, source) ->
            ProductDetailDialogFragment.newInstance(product, viewModel.isPickupEnabled, source = source)
                .show(supportFragmentManager, ProductDetailDialogFragment::class.java.simpleName)
        }
        viewModel.pizzaResult.observe(this) { (pizza, isNyPizza, source) ->
            CalnoRixFragment.create(pizzaFree = pizza, isNyPizza = isNyPizza, source = source)
                .show(supportFragmentManager, CalnoRixFragment::class.java.simpleName)
        }
        viewModel.promotionResult.observe(this) { (promotion, source) ->
            PromotionSetBottomSheet.newInstance(promotion = promotion, isItemAvailable = viewModel.isPickupEnabled, source = source)
                .show(supportFragmentManager, PromotionSetBottomSheet::class.java.simpleName)
        }
        // checkPickupAnnouncement: the pick-up announcement shows once while the config enables it.
        viewModel.pickupAnnouncementVisible.observe(this) { visible ->
            if (visible) PickupDialogFragment().show(supportFragmentManager, PickupDialogFragment::class.java.simpleName)
        }
    }

    // The today-deal detail ("Order now") and the inbox detail answer with the link to open.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) data?.getStringExtra("redirect_url")?.let { openLink(it) }
    }

    /** Opens a link on its screen (the menu tab's banners too); links to other sites open in the browser, unknown own links do nothing. */
    fun openLink(link: String) {
        Uri.parse(link).route(
            onBrand = { brandId -> viewModel.getBrandById(brandId.toInt())?.let { openCategory(it, it.menu?.firstOrNull()?.id) } ?: run { linkAwaitingBrands = link } },
            onCategories = { categoryId, brandId -> viewModel.getBrandById(brandId.toInt())?.let { openCategory(it, categoryId.toInt()) } ?: run { linkAwaitingBrands = link } },
            onTracker = { orderId -> OrderStatusActivity.start(this, shouldBackMain = true, orderId = orderId) },
            onRewards = { navigation.selectedItemId = R.id.navigation_inbox },
            onInboxDetail = { navigation.selectedItemId = R.id.navigation_inbox },
            onPromoCode = { code -> navigateToCart(code) },
            onPromotions = { brandId, categoryId, id -> loadItem(brandId, categoryId, id, viewModel::loadPromotion) },
            onProducts = { brandId, categoryId, id -> loadItem(brandId, categoryId, id, viewModel::loadProduct) },
            onPizzas = { brandId, categoryId, id -> loadItem(brandId!!, categoryId!!, id!!, viewModel::loadPizza) },
            // The member deals (m2/exclusives) are the menu tab's today's deals.
            onExclusives = { navigation.selectedItemId = R.id.navigation_menu },
            onFindStore = { navigateToFindStoreMap() },
            onValidUrl = { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
        )
    }

    /** The menu tab has the brands of the address (cached): a link that waited for them opens now. */
    fun onBrandsLoaded() = linkAwaitingBrands?.let { linkAwaitingBrands = null; openLink(it) }

    /** Links name brand, category and item; the brand's state decides whether the item's sheet offers it. */
    private fun loadItem(brandId: String, categoryId: String, itemId: String, load: (Int, Int, Int, Source?) -> Unit) {
        viewModel.updateBrandAvailability(viewModel.getBrandById(brandId.toInt())?.invalidReason)
        load(brandId.toInt(), categoryId.toInt(), itemId.toInt(), Source.DeepLink)
    }

    private fun openCategory(brand: Brand, categoryId: Int?, source: Source? = Source.DeepLink) {
        startActivity(Intent(this, CategoryActivity::class.java)
            .putExtra(PaymentKeys.brandKey, brand)
            .putExtra(PaymentKeys.brandIdKey, brand.id)
            .putExtra(PaymentKeys.brandNameKey, brand.name)
            .putExtra(PaymentKeys.categoryIdKey, categoryId)
            .putExtra(OrderKeys.sourceKey, source))
    }

    override fun navigateToCategory(brand: Brand, index: Int?, source: Source?) = openCategory(brand, index, source)

    // The cart reads the code to apply under the coupon key (CartActivity).
    override fun navigateToCart(cartId: String?, source: Source?) =
        startActivity(Intent(this, CartActivity::class.java).putExtra(OrderKeys.couponCodeKey, cartId))

    override fun navigateToFindStoreMap(source: Source?) =
        startActivity(Intent(this, SelectStoreActivity::class.java).putExtra(CookieKeys.selectStoreFlagKey, false))

    override fun navigateToRecentOrder(source: Source?) = startActivity(Intent(this, RecentOrderActivity::class.java))

    private fun showTab(itemId: Int) {
        val tag = itemId.toString()
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: tabFragment(itemId) ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    private fun tabFragment(itemId: Int): Fragment? = when (itemId) {
        // By class name (InboxFragment.newInstance() takes no arguments either): the inbox
        // fragment refers back to this activity, so the two need not build together.
        R.id.navigation_inbox -> supportFragmentManager.fragmentFactory.instantiate(classLoader, INBOX_FRAGMENT)
        R.id.navigation_menu -> MenuFragment()
        R.id.navigation_pizza_tracker -> CyvoRioFragment.newInstance()
        R.id.navigation_more -> MoreFragment()
        else -> null
    }

    /** Unread inbox messages. */
    fun countInboxNotifications(notifications: List<NotificationItem>): Int =
        notifications.count { it.isOpen != true }

    fun updateInboxBadge(count: Int) {
        if (count > 0) {
            navigation.getOrCreateBadge(R.id.navigation_inbox).number = count
        } else {
            navigation.removeBadge(R.id.navigation_inbox)
        }
    }

    private companion object {
        const val INBOX_FRAGMENT = "inbox.ui.InboxFragment"
        const val INBOX_DETAIL_REQUEST = 12001
    }
}
