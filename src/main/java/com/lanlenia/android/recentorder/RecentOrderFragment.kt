/*
 * Shows the user's recent orders in a vertical list and turns list actions into cart updates and
 * screen changes. The view model holds the orders and the cart, and its callback properties are
 * pointed at this fragment's handlers once the view exists. The fragment watches the view model's
 * orders to refresh the list and toggle the empty state, and watches its cart to open checkout. A
 * cart icon with an item-count badge sits in the options menu and opens the cart screen.
 */
package com.lanlenia.android.recentorder

import recentorders.RecentOrderAdapter
import app.ui4.showFragmentMessage
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaButton
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.checkout.CheckoutActivity
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.ui.IconWithBadge
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.recentorder.entity.RecentOrder
import app.common.AppConstants
import app.common.PaymentKeys
import app.ui4.slideInTransition
import ui.extensions.setGone
import ui.extensions.setVisible

class RecentOrderFragment : HiltRecentOrderFragment<RecentOrderViewModel>() {

    companion object {
        fun create() = RecentOrderFragment()
    }

    override val viewModel: RecentOrderViewModel by viewModels()
    private lateinit var iwbCart: IconWithBadge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Keeps the badge view so count updates can reach it, then starts observing cart items. That
     * observer is tied to viewLifecycleOwner, so it runs only after the fragment's view exists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cart, menu)
        val item = menu.findItem(R.id.cart_menu)
        val view = item.actionView.findViewById<IconWithBadge>(R.id.iwbMenuCart)
        iwbCart = view
        view.setOnClickListener { onCartClick(it) }
        observeCartItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recent_order, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.cart_menu -> {
                openCart()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        // When the view model reports a cart as available, the list is redrawn, the held orders
        // are cleared and the spinner is hidden before the normal resume runs.
        if (viewModel.getIsCartAvailable()) {
            val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView?.adapter?.notifyDataSetChanged()
            viewModel.clearOrders()
            viewModel.setLoading(false)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raised so the spinner draws above the list rather than behind it.
        requireView().findViewById<ProgressBar>(R.id.progressbar)?.bringToFront()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The adapter gets the whole view model, so it reads orders from there and not from a
            // list held here.
            adapter = RecentOrderAdapter(viewModel)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(context, R.dimen.recent_order_item_spacing_half))
        }

        // Each handler receives the position of an order, and the quantity handler also receives
        // the position of an item inside that order.
        viewModel.apply {
            loadOrders()
            onItemSelected = this@RecentOrderFragment::onAddToCartClick
            onItemAction = this@RecentOrderFragment::onCheckOutClick
            onItemQuantityChanged = this@RecentOrderFragment::onChangeItemClick
        }

        requireView().findViewById<PizzaButton>(R.id.backToMenuButton)
            .setOnClickListener(this::onBackClick)

        bindViewModel()
    }

    fun bindViewModel() {
        viewModel.apply {
            orders.observe(viewLifecycleOwner, this@RecentOrderFragment::onOrdersChanged)
            cart.observe(viewLifecycleOwner, this@RecentOrderFragment::onCartChanged)
        }
    }

    private fun observeCartItems() {
        viewModel.getCartItemList().observe(viewLifecycleOwner, this@RecentOrderFragment::onCartCountChanged)
    }

    /**
     * Shows or hides the spinner, and does nothing if the view has already been destroyed.
     */
    override fun setLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.progressbar).setVisible(loading)
    }

    private fun onAddToCartClick(index: Int) {
        viewModel.addOrderToCart(index)
        showFragmentMessage(getString(R.string.alert_item_add_to_cart))
    }

    /**
     * Opens the category screen for the item's type, which is written into the intent under the
     * category item key.
     */
    private fun onChangeItemClick(index: Int, itemIndex: Int) {
        val type = viewModel.getItemType(index, itemIndex)
        Intent(context, CategoryActivity::class.java).apply {
            type.putInto(this, AppConstants.categoryItemKey)
            startActivity(this)
        }
        activity?.apply {
            slideInTransition()
        }
    }

    /**
     * Does not open checkout itself: it refreshes the cart and starts the reorder, and the
     * checkout screen opens only when the cart LiveData later emits a non-null SyncCart.
     */
    private fun onCheckOutClick(index: Int) {
        viewModel.refreshCart()
        viewModel.reorder(index)
    }

    private fun onOrdersChanged(orders: List<RecentOrder>?) {
        // Hides the empty-order layout when at least one order exists. For example, a count of 0
        // leaves it shown, and a count of 3 hides it. The list is then fully redrawn.
        view?.findViewById<View>(R.id.emptyOrderLayout)
            .setGone(viewModel.getOrderCount() > 0)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter?.notifyDataSetChanged()
    }

    private fun onCartChanged(cart: SyncCart?) {
        cart?.let(this@RecentOrderFragment::openCheckout)
    }

    /**
     * The badge shows the view model's item count, not the list size, and it is updated only while
     * the fragment is visible and the list is non-null.
     */
    private fun onCartCountChanged(cart: ArrayList<Item>?) {
        if (isVisible && cart != null) {
            iwbCart.count = viewModel.getCartItemCount()
        }
    }

    private fun openCart() {
        activity?.run {
            this@RecentOrderFragment.startActivity(Intent(this, CartActivity::class.java))
            slideInTransition()
        }
    }

    /**
     * Passes the synced cart to checkout as an extra under the payment sync-cart key.
     */
    private fun openCheckout(cart: SyncCart) {
        activity?.let { activity ->
            val intent = Intent(context, CheckoutActivity::class.java).apply {
                putExtra(PaymentKeys.syncCartKey, cart)
            }
            startActivity(intent)
            activity.slideInTransition()
        }
    }

    private fun onCartClick(view: View) {
        openCart()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }
}
