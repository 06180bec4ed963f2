/*
 * Shows the cart screen as one RecyclerView built from a ConcatAdapter that holds a header, a
 * product list and a cutlery list for each brand. Separate lists show free items, auto-applied
 * coupons and up-sell products. CartViewModel owns all data, and bindViewModel registers LiveData
 * observers that regroup items by brand into those adapters and refresh visibility, totals and
 * promo views. Adapter creation and observer binding run in a posted callback, so the adapters
 * exist before the first observed values arrive. Login, promotion and BOGO editing, up-sell
 * options and checkout screens are started for a result, and onActivityResult routes each request
 * code back into the view model.
 */
package com.lanlenia.android.cart

import app.cart.adapter.CartAdapter
import androidx.core.content.ContextCompat
import app.ui4.showDialogFragment
import app.cart.adapter.CartBrandAdapter
import app.cart.adapter.CartCouponAdapter
import app.cart.adapter.CutleryAdapter
import app.cart.adapter.FreeItemsAdapter
import app.cart.adapter.ListDividerDecoration
import app.cart.adapter.UpSellProductAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.CheckableTextView
import com.lanlenia.PizzaButton
import com.lanlenia.PizzaEditText
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.CrustType
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.CommonPopup
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.PromoCode
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionproduct.PromotionProductActivity
import app.common.AppConstants
import constants.IntentConstant
import constants.LoginKeys
import app.common.OrderKeys
import app.common.PathKeys
import app.common.PaymentKeys
import constants.ProductKeys
import navigation.finishWithoutAnimation
import app.ui4.slideInTransition
import app.ui4.slideInUpTransition
import popup.CommonPopupDialogFragment
import app.resources3.ViewIds
import ui.extensions.setGone
import ui.extensions.setVisible

class CartFragment : Hilt_CartDetailsFragment<CartViewModel>() {
    override val viewModel: CartViewModel by viewModels()
    /**
     * Set once recommended products are requested for a logged-in user's items. Cleared on every
     * sync-cart emission, so the next item list requests them again.
     */
    private var promoCodeAutoApplied = false
    /**
     * Becomes true after the first non-null sync result reaches the cutlery step. From then on, a
     * sync with no valid promo coupon skips that step.
     */
    private var hasSyncedCart = false
    /**
     * Parallel to brandHeaderAdapters and cutleryAdapters: index n in all three serves brand n
     * from getBrands.
     */
    private val productAdapters = arrayListOf<CartAdapter>()
    private val brandHeaderAdapters = arrayListOf<CartBrandAdapter>()
    private val cutleryAdapters = arrayListOf<CutleryAdapter>()
    /**
     * Assigned in setupCartItemList, and only when the divider drawable resolves.
     */
    lateinit var dividerItemDecoration: ListDividerDecoration

    /**
     * Built on first access. Confirming shows the progress warning and refreshes the cart with
     * validation, and both buttons dismiss the dialog.
     */
    private val confirmPopup by lazy {
        CartWarningDialogFragment.newInstance(
            {
                viewModel.showProgressWarning.value = true
                viewModel.refreshCart(shouldValidate = true)
                it.dismiss()
            },
            { it.dismiss() }
        )
    }

    /**
     * Implements the base class hook by toggling the loading layout. onCartItemsChanged turns it
     * off for logged-out users.
     */
    override fun setLoading(loading: Boolean) {
        requireView().findViewById<View>(ViewIds.loadingLayout).setVisible(loading)
    }

    private fun setupCartItemList() {
        // Adds one header, product and cutlery adapter per brand. When getBrands returns null,
        // nothing is added and the ConcatAdapter gets no children.
        viewModel.getBrands()?.let { brands ->
            for (index in brands.indices) {
                productAdapters.add(CartAdapter(viewModel))
                brandHeaderAdapters.add(
                    CartBrandAdapter().apply {
                        itemLimit = index
                    }
                )
                // Cutlery choices go straight to the view model.
                cutleryAdapters.add(CutleryAdapter {
                    viewModel.setCutleryOptions(it)
                })
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.cartItemRecyclerView)
        // The third argument is 1 when the view model allows cutlery and 0 otherwise. Without the
        // drawable no divider is added and dividerItemDecoration stays uninitialised.
        ContextCompat.getDrawable(recyclerView.context, R.drawable.line_divider)?.let { drawable ->
            dividerItemDecoration = ListDividerDecoration(drawable, false, if (viewModel.canShowCutlery()) 1 else 0)
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Child adapters are laid end to end: brand 0's header, products and cutlery come first,
        // then brand 1's, and so on.
        val adapter = ConcatAdapter().also {
            recyclerView.adapter = it
        }
        for (index in productAdapters.indices) {
            adapter.addAdapter(brandHeaderAdapters[index])
            adapter.addAdapter(productAdapters[index])
            adapter.addAdapter(cutleryAdapters[index])
            // Product rows route BOGO and promotion edits to screens opened from this fragment.
            // The header's remove action asks for confirmation before deleting that brand's items.
            productAdapters[index].pizzaCountListener = this::onChangeBogoPizza
            productAdapters[index].promotionCountListener = this::onChangePromotion
            brandHeaderAdapters[index].brandClickListener = this::onRemoveAllBrandItems
        }
    }

    private fun setupAutoPromoList() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.autoPromoRecyclerView)
        // Tapping a coupon only refreshes the cart through the view model.
        recyclerView.adapter = CartCouponAdapter(viewModel).apply {
            onCouponClick = { viewModel.refreshCart() }
        }
    }

    /**
     * Runs the whole deferred setup: the per-brand cart list, free items, the auto-promo list,
     * then the observers. bindViewModel has to come last so that the first LiveData values land in
     * adapters that already exist.
     */
    private fun setupFreeItemList() {
        setupCartItemList()
        requireView().findViewById<RecyclerView>(ViewIds.freeItemRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = FreeItemsAdapter(viewModel)
        }
        setupAutoPromoList()
        bindViewModel()
    }

    private fun resetItemAdapters() {
        // Only the first header is checked; if it has no brand assigned, nothing is cleared.
        if (brandHeaderAdapters.firstOrNull()?.selectedBrand != null) {
            for (index in 0 until productAdapters.size) {
                brandHeaderAdapters[index].selectedBrand = null
                productAdapters[index].items = listOf()
                cutleryAdapters[index].options = listOf()
            }
        }
    }

    private fun bindRecommendedItems() {
        // Uses the same brand grouping as updateCartAdapters, so cutlery adapter n gets the
        // options for the brand whose products sit in product adapter n.
        var cutleryAdapterIterator = cutleryAdapters.listIterator()

        viewModel.itemList.value?.groupBy {
            it.itemBrandId
        }?.forEach {
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.cartItemRecyclerView)
            if (!recyclerView.isComputingLayout) {
                // A group skipped during a layout pass does not advance the iterator, so the next
                // group takes that adapter.
                cutleryAdapterIterator.next().options = viewModel.getCutleryForBrand(it.key!!)
            }
        }
    }

    /**
     * While the view model reports finishing, the back press is consumed and nothing happens.
     * Otherwise the cart session is cleared and the activity finishes. The callback is disabled
     * before popping so that it stops intercepting back presses.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        if (viewModel.finishing.value != true) {
            resetCartSession()
            activity?.finishWithoutAnimation()
            callback.isEnabled = false
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets onCreateOptionsMenu add the help item.
        setHasOptionsMenu(true)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed(this)
                }
            })
        // Sets the initial state from the view model before any observer is registered.
        updateCartVisibility(viewModel.isEmptyCart())
        updatePromoCodeVisibility(viewModel.isUserLoggedIn)
        updateExtendedService()
        requireView().findViewById<PizzaButton>(ViewIds.redeemPromoCodeButton)
            .setOnClickListener(this::onRedeemClicked)
        requireView().findViewById<PizzaButton>(ViewIds.applyPromoCodeButton)
            .setOnClickListener(this::onApplyPromoClicked)
        requireView().findViewById<CheckableTextView>(ViewIds.removePromoCodeTextViewButton)
            .setOnClickListener(this::onRemovePromoClicked)
        // The promo field starts empty each time the view is created.
        requireView().findViewById<PizzaEditText>(ViewIds.enterPromoCodeText).setText("")
        requireView().findViewById<PizzaButton>(ViewIds.backToMenuButton)
            .setOnClickListener(this::onBackToMenuClicked)
        requireView().findViewById<PizzaButton>(ViewIds.addMoreButton)
            .setOnClickListener(this::onAddMoreClicked)
        requireView().findViewById<PizzaButton>(ViewIds.checkOutButton)
            .setOnClickListener(this::onCheckoutClicked)
        // A horizontal up-sell strip; tapping a product's quantity opens the up-sell option
        // screen.
        requireView().findViewById<RecyclerView>(ViewIds.recommendedItemRecyclerView).run {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = UpSellProductAdapter(viewModel).apply {
                quantityListener = ::navigateToUpSellOption
            }
        }
        viewModel.loadDeliveryLocation()
        viewModel.loadIngredients()
        // A promo code passed through newInstance is applied once the view exists.
        arguments?.also {
            it.getString(OrderKeys.PROMO_CODE, null)?.let { promoCode ->
                viewModel.applyPromoCode(promoCode)
            }
        }
        // Forces typed promo codes to upper case.
        requireView().findViewById<PizzaEditText>(ViewIds.enterPromoCodeText).filters =
            arrayOf<InputFilter>(InputFilter.AllCaps())
        // Posting defers adapter creation and observer binding to a later main-thread message,
        // after onViewCreated has returned.
        requireView().findViewById<NestedScrollView>(ViewIds.cartLayout).post {
            setupFreeItemList()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item starts a live chat connection and, once it succeeds, asks the chat client
        // to check permissions. Tracking runs right after the connect call, without waiting for
        // its outcome. Returns false for other items, leaving them unhandled here.
        if (item.itemId == R.id.help_menu) {
            activity?.let {
                viewModel.createLiveChat(it)
                    .connect(it)
                    .addSuccessListener { _, chatUIClient ->
                        chatUIClient.checkPermission(it)
                    }
            }
            viewModel.trackLiveChat()
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.help, menu)
        menu.findItem(R.id.help_menu).isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens opened for a result.
        activity?.let {
            viewModel.navigateToCart(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Login, up-sell and checkout results are handled whatever the result code. The remaining
        // codes act only on RESULT_OK, and any other result turns off the progress warning. For
        // example, a cancelled 3001 result reaches the final else.
        if (1001 == requestCode) {
            updatePromoCodeVisibility(viewModel.isUserLoggedIn)
            refreshAutoPromo()
            // The login screen's type extra goes to the view model with the result code; a missing
            // extra passes null.
            val type = data?.getStringExtra("authentication_type")
            viewModel.onLoginResult(resultCode, type)
        } else if (3007 == requestCode) {
            // After the up-sell option screen, the cart adapters are cleared and rebuilt from the
            // current items.
            val items = viewModel.itemList.value
            items?.let {
                resetItemAdapters()
                updateCartAdapters(items)
            }
        } else if (IntentConstant.REQUEST_ENTER_CHECKOUT == requestCode) {
            // Backing out of checkout reloads the location and recommendations and redraws the
            // cart list. Other checkout results change nothing here.
            if (resultCode == Activity.RESULT_CANCELED) {
                viewModel.loadDeliveryLocation()
                viewModel.bindRecommendedProducts()
                requireView().findViewById<RecyclerView>(ViewIds.cartItemRecyclerView).adapter?.notifyDataSetChanged()
            }
        } else if (Activity.RESULT_OK == resultCode) {
            when {
                // The index extras default to -1 when absent.
                3001 == requestCode && data != null -> {
                    viewModel.setPromotionProduct(
                        data.getParcelableExtra("product"),
                        data.getIntExtra(OrderKeys.POSITION, -1),
                        data.getIntExtra("item_position", -1)
                    )
                }
                // Reads the same keys that openCalnoRix puts on its request intent: pizza_id,
                // item_position, and the POSITION extra carrying the menu id.
                3002 == requestCode && data != null -> {
                    viewModel.setPromotionPizza(
                        data.getIntExtra("pizza_id", -1),
                        data.getParcelableExtra("pizza"),
                        data.getIntExtra("item_position", -1),
                        data.getIntExtra(OrderKeys.POSITION, -1)
                    )
                }
                // 4001 and 4002 come from openBogoCalnoRix, which uses 4002 only for the second
                // pizza.
                4001 == requestCode && data != null -> {
                    viewModel.setBogoFirstPizza(
                        data.getParcelableExtra("pizza"),
                        data.getIntExtra(OrderKeys.POSITION, -1)
                    )
                }
                4002 == requestCode && data != null -> {
                    viewModel.setBogoSecondPizza(
                        data.getParcelableExtra("pizza"),
                        data.getIntExtra(OrderKeys.POSITION, -1)
                    )
                }
                // These two codes reload the delivery location and then check out again.
                3005 == requestCode || 3014 == requestCode -> {
                    viewModel.loadDeliveryLocation()
                    viewModel.checkoutCart()
                }
            }
        } else {
            viewModel.showProgressWarning.value = false
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view. Inside with, this is
     * the view model, which is why the item and checkout handlers receive it as an argument.
     */
    fun bindViewModel() = with(viewModel) {
        promoCodeState.promoCode.observe(viewLifecycleOwner, this@CartFragment::onPromoCodeChanged)
        recommendedItemList.observe(viewLifecycleOwner,
            this@CartFragment::onRecommendedItemsChanged)
        // cartItemChanged drives a removal in the up-sell list plus a full redraw of the cart
        // list.
        cartItemChanged.observe(viewLifecycleOwner, this@CartFragment::onRecommendedItemRemoved)
        recommendedItemLoading.observe(viewLifecycleOwner,
            this@CartFragment::onRecommendedLoadingChanged)
        itemList.observe(viewLifecycleOwner) { items -> onCartItemsChanged(this, items) }
        itemInserted.observe(viewLifecycleOwner, this@CartFragment::onCartItemInserted)
        syncCart.observe(viewLifecycleOwner, this@CartFragment::onSyncCartChanged)
        haveFreeItems.observe(viewLifecycleOwner, this@CartFragment::onHaveFreeItems)
        isCheckoutReady.observe(
            viewLifecycleOwner
        ) { isCheckoutReady -> onCartCheckoutReady(this, isCheckoutReady) }
    }

    /**
     * Items are grouped by brand id in first-appearance order, since groupBy keeps insertion
     * order. Group n goes to header n and product adapter n. For example, brand ids [2, 1, 2] give
     * group 2 with two items on adapter 0 and group 1 with one item on adapter 1. More groups than
     * adapters makes next() throw NoSuchElementException. Recent-order items count as the pizza brand.
     */
    private fun updateCartAdapters(items: List<Item>) {
        var brandAdapterIterator = brandHeaderAdapters.listIterator()
        var cartAdapterIterator = productAdapters.listIterator()
        items.groupBy {
            it.itemBrandId
        }.forEach {
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.cartItemRecyclerView)
            // Groups are assigned only outside a layout pass. A skipped group leaves both
            // iterators in place, so the next group takes its adapters.
            if (!recyclerView.isComputingLayout) {
                brandAdapterIterator.next().selectedBrand = viewModel.getBrandAt(it.key!!)
                cartAdapterIterator.next().items = it.value
            }
        }
    }

    /**
     * Free items are redrawn wholesale, but not during a layout pass.
     */
    private fun refreshFreeItems() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.freeItemRecyclerView)
        if (!recyclerView.isComputingLayout) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun updateExtendedService() = with(requireView()) {
        // The extended service section is shown according to canSyncCart.
        findViewById<View>(ViewIds.extendedServiceLayout).setVisible(viewModel.canSyncCart())
    }

    /**
     * For example, a non-empty cart that can sync shows the cart, totals and buttons but not the
     * promo code layout. Checkout stays disabled when every item is unavailable. An empty cart
     * hides the discount and price rows, which this method does not show again; updatePriceSummary
     * decides the discount row.
     */
    private fun updateCartVisibility(isEmpty: Boolean) = with(requireView()) {
        findViewById<View>(ViewIds.emptyCartLayout).setVisible(isEmpty)
        findViewById<View>(ViewIds.cartLayout).setVisible(!isEmpty)
        findViewById<View>(ViewIds.promoCodeLayout).setVisible(!isEmpty && !viewModel.canSyncCart())
        findViewById<View>(ViewIds.cartCheckoutLayout).setVisible(!isEmpty)
        findViewById<View>(ViewIds.buttonLayout).setVisible(!isEmpty)
        findViewById<PizzaButton>(ViewIds.checkOutButton).isEnabled = !isEmpty && !viewModel.isUnavailableAllItems()
        if (isEmpty) {
            findViewById<View>(ViewIds.discountLayout).setGone()
            findViewById<View>(ViewIds.priceLayout).setGone()
        }
    }

    private fun updatePriceSummary() = with(requireView()) {
        // The discount row hides at zero discount. The delivery fee row hides only when the fee is
        // zero and the cart cannot sync, because a syncing cart shows a pending-confirmation label
        // in place of a fee.
        findViewById<View>(ViewIds.discountLayout).setGone(viewModel.getDiscount() == 0)
        findViewById<TextView>(ViewIds.discountTextView).text = viewModel.getDiscountText()
        findViewById<View>(ViewIds.deliveryFeeLayout)
            .setGone(viewModel.getDeliveryFee() == 0 && !viewModel.canSyncCart())
        findViewById<TextView>(ViewIds.deliveryFeeTextView).text = if (viewModel.canSyncCart()) {
            getString(R.string.label_extended_pending_confirm)
        } else {
            viewModel.getDeliveryFeeText()
        }
        // Reads the visibility just set above, so it must stay after those calls. When both rows
        // are hidden, the container becomes INVISIBLE, keeping its space rather than collapsing.
        findViewById<LinearLayout>(ViewIds.abovePriceLayout).visibility =
            if (findViewById<View>(ViewIds.discountLayout).isVisible || findViewById<View>(ViewIds.deliveryFeeLayout).isVisible) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(ViewIds.totalPriceTextView).text = viewModel.getTotalPriceText()
    }

    /**
     * Logged-out users get the redeem button, which opens login; logged-in users get the code
     * entry layout.
     */
    private fun updatePromoCodeVisibility(isLoggedIn: Boolean) = with(requireView()) {
        findViewById<View>(ViewIds.redeemPromoCodeButton).setVisible(!isLoggedIn)
        findViewById<View>(ViewIds.applyPromoCodeLayout).setVisible(isLoggedIn)
        findViewById<View>(ViewIds.inputMembershipTextView)
            .setGone(viewModel.checkIsMember())
    }

    fun refreshAutoPromo() {
        requireView().findViewById<RecyclerView>(ViewIds.autoPromoRecyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * position picks the BOGO pizza, items selects which half to edit, and the view model's hash
     * code for that pizza travels as the POSITION extra.
     */
    private fun onChangeBogoPizza(position: Int, items: Int) {
        openBogoCalnoRix(viewModel.getBogoPizzaAt(position),
            items,
            viewModel.getBogoPizzaHashCode(position))
    }

    /**
     * Pizza selections open the pizza editor with request 3002, and all other item types open the
     * product screen with 3001. Both pass index as item_position so the result can find the
     * selection.
     */
    private fun onChangePromotion(position: Int, index: Int) {
        viewModel.trackChangePromotion()
        when (viewModel.getPromotionItemType(position, index)) {
            ItemType.PIZZA -> openCalnoRix(
                viewModel.getPromotionId(position),
                viewModel.getPromotionPizza(position, index),
                viewModel.getMenuId(position),
                viewModel.getSelectionId(position, index),
                index
            )
            else -> openPromotionProduct(
                viewModel.getPromotionId(position),
                viewModel.getSelectionId(position, index),
                viewModel.getPromotionProductId(position, index),
                viewModel.getMenuId(position),
                index
            )
        }
    }

    /**
     * Removes whatever the brand's product adapter currently holds, so it depends on
     * updateCartAdapters having filled that adapter.
     */
    private fun removeBrandItems(position: Int) {
        val items = productAdapters[position].items
        viewModel.removeCartItems(items)
    }

    /**
     * A cart not validated hides recommendations (they load only for a synced cart). Otherwise the label is hidden only when the list is null
     * or empty.
     */
    private fun onRecommendedItemsChanged(items: List<Product>?) {
        if (!viewModel.isCartValid()) {
            hideRecommendedItems()
        } else {
            showRecommendedItems()
            requireView().findViewById<View>(ViewIds.recommendedItemLabel).setGone(
                items.isNullOrEmpty()
            )
        }
    }

    /**
     * The position is in the ConcatAdapter's combined numbering, which includes header and cutlery
     * rows.
     */
    private fun onCartItemInserted(position: Int?) = with(requireView()) {
        position?.let { findViewById<RecyclerView>(ViewIds.cartItemRecyclerView).adapter?.notifyItemInserted(it) }
    }

    /**
     * The viewModel parameter is the same instance as the field, passed in from bindViewModel.
     * Logged-in users get recommended products requested at most once per sync cycle, guarded by
     * promoCodeAutoApplied. Logged-out users get the price summary and the loading layout cleared
     * straight away.
     */
    private fun onCartItemsChanged(viewModel: CartViewModel, items: ArrayList<Item>?) {
        requireView().findViewById<View>(ViewIds.cartItemLayout).setGone(items.isNullOrEmpty())
        resetItemAdapters()
        updateCartAdapters(items!!)
        updateCartVisibility(items.isEmpty())
        if (viewModel.isUserLoggedIn) {
            if (!promoCodeAutoApplied) {
                promoCodeAutoApplied = true
                this.viewModel.bindRecommendedProducts()
            }
        } else {
            updatePriceSummary()
            setLoading(false)
        }
    }

    /**
     * Null or negative positions are ignored.
     */
    private fun onRecommendedItemRemoved(position: Int?) = with(requireView()) {
        if (position != null && position >= 0) {
            findViewById<RecyclerView>(ViewIds.recommendedItemRecyclerView).adapter?.notifyItemRemoved(
                position
            )
            findViewById<RecyclerView>(ViewIds.cartItemRecyclerView).adapter?.notifyDataSetChanged()
        }
    }

    private fun onRecommendedLoadingChanged(loading: Boolean) {
        setRecommendedLoading(loading)
    }

    /**
     * Confirming dismisses the dialog first, then removes the brand's items; the brand name fills
     * both the title and the description.
     */
    private fun onRemoveAllBrandItems(position: Int, brand: Brand?) {
        ValidateDialogFragment.create(
            {
                it.dismiss()
                removeBrandItems(position)
            },
            { it.dismiss() },
            getString(R.string.label_cart_screen_popup_remove_title, brand?.name),
            getString(
                R.string.label_cart_screen_popup_remove_description,
                brand?.name
            ),
            getString(R.string.label_cart_screen_popup_remove)
        ).showDialogFragment(childFragmentManager, "javaClass")
    }

    /**
     * Each non-null sync refreshes the extended service, visibility, free items, totals,
     * auto-promo and cutlery lists. The first sync, and any later sync that carries a valid
     * coupon, also applies the cutlery and sauce labels. Every path, including a null value, ends
     * by clearing promoCodeAutoApplied and validating the cart once.
     */
    private fun onSyncCartChanged(syncCart: SyncCart?) {
        syncCart?.let {
            updateExtendedService()
            updateCartVisibility(viewModel.isEmptyCart())
            refreshFreeItems()
            updatePriceSummary()
            refreshAutoPromo()
            bindRecommendedItems()
            // After the first sync, a cart without a valid coupon is only validated again
            if (hasSyncedCart && syncCart.validPromoCodeCoupon.isNullOrEmpty()) {
                promoCodeAutoApplied = false
                viewModel.validateCart()
                // Because let is inline, this return leaves onSyncCartChanged itself, so the
                // validation below does not run a second time.
                return
            }
            viewModel.applyCutleryOptions(getString(R.string.label_cart_screen_cutlery),
                getString(R.string.label_cart_screen_sauce))
            hasSyncedCart = true
        }
        promoCodeAutoApplied = false
        viewModel.validateCart()
    }

    /**
     * Free items trigger the same cutlery and sauce labelling that a cart sync applies.
     */
    private fun onHaveFreeItems(isHaveFreeItems: Boolean) {
        if (isHaveFreeItems) {
            viewModel.applyCutleryOptions(getString(R.string.label_cart_screen_cutlery),
                getString(R.string.label_cart_screen_sauce))
        }
    }

    /**
     * The emitted code is unused; everything is read again from the view model.
     */
    private fun onPromoCodeChanged(promoCode: PromoCode?) {
        updateCartVisibility(viewModel.isEmptyCart())
        updatePromoCodeVisibility(viewModel.isUserLoggedIn)
        refreshAutoPromo()
        updatePriceSummary()
    }

    /**
     * With a SyncCart present, a non-null findInvalidCoupon result goes through proceedToCheckout,
     * which may refresh first, while a null result opens checkout directly. The elvis branch runs
     * only on that null, since proceedToCheckout returns Unit. Any other value does nothing.
     */
    private fun onCartCheckoutReady(viewModel: CartViewModel, isCheckoutReady: Boolean) {
        if (isCheckoutReady) {
            when (val syncCart = viewModel.syncCart.value) {
                is SyncCart -> {
                    syncCart.run {
                        viewModel.findInvalidCoupon()?.let {
                            proceedToCheckout(syncCart)
                        } ?: openCheckout(syncCart)
                    }
                }
            }
        }
    }

    private fun navigateToUpSellOption(productPosition: Int, productId: Int?) {
        viewModel.trackUpSellClicked()
        activity?.let {
            // Request 3007; its result rebuilds the cart adapters.
            startActivityForResult(
                Intent(it, UpSellOptionActivity::class.java).apply {
                    putExtra(ProductKeys.POSITION, productPosition)
                    putExtra(ProductKeys.PRODUCT_ID, productId)
                    // The option screen lists the products of the up-sell item's category and brand.
                    viewModel.getRecommendedProducts().value?.getOrNull(productPosition)?.let { product ->
                        putExtra(PaymentKeys.categoryIdKey(), product.categoryId ?: 0)
                        putExtra(PaymentKeys.brandIdKey(), product.brandId ?: 0)
                    }
                },
                3007
            )
            it.slideInUpTransition()
        }
    }

    /**
     * The field is cleared right after the code is handed to the view model.
     */
    private fun applyPromoCode() {
        val promoCode = requireView().findViewById<PizzaEditText>(ViewIds.enterPromoCodeText).text.toString()
        viewModel.applyPromoCode(promoCode)
        requireView().findViewById<PizzaEditText>(ViewIds.enterPromoCodeText).setText("")
    }

    /**
     * Removing a code only clears the field and refreshes the cart, with no promo code passed.
     */
    private fun clearPromoCode() {
        requireView().findViewById<PizzaEditText>(ViewIds.enterPromoCodeText).setText("")
        viewModel.refreshCart()
    }

    private fun onRedeemClicked(v: View) {
        openAuthentication()
    }

    private fun onApplyPromoClicked(v: View) {
        applyPromoCode()
    }

    private fun onRemovePromoClicked(v: View) {
        clearPromoCode()
    }

    /**
     * Both navigation buttons notify the view model first, then pop this fragment.
     */
    private fun onBackToMenuClicked(v: View) {
        viewModel.backToMenu()
        parentFragmentManager.popBackStack()
    }

    private fun onAddMoreClicked(v: View) {
        viewModel.addMoreItemSelected()
        parentFragmentManager.popBackStack()
    }

    private fun onCheckoutClicked(v: View) {
        startCheckout()
    }

    /**
     * Redraws the whole up-sell list each time it is shown.
     */
    fun showRecommendedItems() = with(requireView()) {
        findViewById<View>(ViewIds.recommendedItemLayout).setVisible()
        findViewById<RecyclerView>(ViewIds.recommendedItemRecyclerView).adapter?.notifyDataSetChanged()
    }

    fun setRecommendedLoading(isLoading: Boolean) {
        requireView().findViewById<View>(ViewIds.recommendedItemProgressBar).setVisible(isLoading)
    }

    /**
     * Called on back press, before the activity finishes.
     */
    fun resetCartSession() {
        viewModel.clearCartSession()
    }

    fun hideRecommendedItems() = with(requireView()) {
        findViewById<View>(ViewIds.recommendedItemLayout).setGone()
        findViewById<View>(ViewIds.recommendedItemLabel).setGone()
    }

    /**
     * The sync cart travels to checkout as an extra; a cancelled return is handled in
     * onActivityResult.
     */
    private fun openCheckout(syncCart: SyncCart) {
        activity?.let {
            startActivityForResult(
                Intent(context, CheckoutActivity::class.java).putExtra(
                    IntentConstant.EXTRA_CART_DETAIL,
                    syncCart
                ),
                IntentConstant.REQUEST_ENTER_CHECKOUT
            )
            it.slideInTransition()
        }
    }

    /**
     * Confirming drops the unavailable products and then checks out. This dialog goes through
     * parentFragmentManager, unlike the brand removal dialog, which uses childFragmentManager.
     */
    private fun showUnavailableProductPopup() {
        CommonPopup(
            R.drawable.ic_popup_warning,
            getString(R.string.label_unavailable_item_in_cart_title),
            getString(R.string.label_unavailable_item_in_cart_description),
            getString(R.string.label_unavailable_item_in_cart_positive_button),
            getString(R.string.label_unavailable_item_in_cart_negative_button)
        ).let {
                CommonPopupDialogFragment.newInstance(
                    it,
                    { dialog ->
                        viewModel.removeUnavailableProducts()
                        viewModel.checkoutCart()
                        dialog.dismiss()
                    },
                    { dialog ->
                        dialog.dismiss()
                    })
                .showDialogFragment(parentFragmentManager, "javaClass")
        }
    }

    private fun proceedToCheckout(syncCart: SyncCart) {
        // When live chat is enabled, or no refresh is needed, checkout opens at once. Otherwise
        // the cart is refreshed with true as its argument.
        if (viewModel.shouldRefreshCart() && !viewModel.isLiveChatEnabled()) {
            viewModel.refreshCart(true)
        } else {
            openCheckout(syncCart)
        }
    }

    private fun openCalnoRix(
        promotionItemId: Int?,
        pizza: Pizza?,
        menuId: Int,
        selectionCount: Int?,
        position: Int
    ) {
        // Nothing opens without an activity, or for a null or empty pizza. promotionId and
        // selection_id are added only when non-null.
        if (activity != null && pizza != null && !pizza.isEmpty()) {
            startActivityForResult(
                Intent(activity, CalnoRixActivity::class.java).apply {
                    putExtra("pizza", pizza)
                    putExtra("promotionChanged", true)
                    promotionItemId?.let { putExtra("promotionId", it) }
                    selectionCount?.let { putExtra("selection_id", it) }
                    putExtra("pizza_id", pizza.itemId)
                    putExtra(OrderKeys.POSITION, menuId)
                    CrustType.FULL_PAN.putInto(this, AppConstants.FAV_FULL_PAN)
                    putExtra("item_position", position)
                },
                3002
            )
            activity?.slideInTransition()
        }
    }

    private fun openPromotionProduct(
        promotionItemId: Int,
        promotionId: Int,
        productId: Int,
        menuId: Int,
        position: Int
    ) {
        if (activity != null) {
            viewModel.clearChanges(productId)
            startActivityForResult(Intent(activity, PromotionProductActivity::class.java).apply {
                putExtra("promotionId", promotionItemId)
                putExtra("productId", productId)
                putExtra("selection_id", promotionId)
                putExtra(OrderKeys.POSITION, menuId)
                putExtra("item_position", position)
            }, 3001)
            activity?.slideInTransition()
        }
    }

    private fun openBogoCalnoRix(pizza: BogoPizza?, pizzaId: Int, menuId: Int) {
        // pizzaId 1 sends the second pizza with request 4002; 0 and any other value send the first
        // pizza with 4001.
        if (activity != null && pizza != null) {
            startActivityForResult(
                Intent(
                    activity,
                    BogoCalnoRixActivity::class.java
                ).apply {
                    putExtra(PathKeys.CART, true)
                    putExtra(OrderKeys.POSITION, menuId)
                    when (pizzaId) {
                        0 -> putExtra("pizza", pizza.firstPizza)
                        1 -> putExtra("pizza", pizza.secondPizza)
                        else -> {
                            putExtra("pizza", pizza.firstPizza)
                        }
                    }
                },
                if (pizzaId == 1) 4002 else 4001
            )
            activity?.slideInTransition()
        }
    }

    /**
     * Checks run in order: login first, then unavailable products, and only then checkoutCart.
     */
    private fun startCheckout() {
        when {
            !viewModel.isUserLoggedIn -> {
                openAuthentication()
            }
            viewModel.hasUnavailableProducts() -> {
                showUnavailableProductPopup()
            }
            else -> {
                viewModel.checkoutCart()
            }
        }
    }

    /**
     * Request 1001; its result updates the promo views, the auto-promo list and the view model's
     * login state.
     */
    private fun openAuthentication() {
        activity?.let {
            startActivityForResult(
                Intent(context, AuthenticationActivity::class.java).apply {
                    putExtra(LoginKeys.FROM_CART, true)
                    putExtra(IntentConstant.INTENT_CART_SCREEN, true)
                },
                1001)
            it.slideInUpTransition()
        }
    }

    companion object {
        /**
         * Arguments are set only when a code is given, so otherwise onViewCreated finds no promo
         * code.
         */
        fun newInstance(promoCode: String?) = CartFragment().apply {
            promoCode?.let {
                arguments = Bundle().apply {
                    putString(OrderKeys.PROMO_CODE, it)
                }
            }
        }
    }
}
