/*
 * Screen that lists recently ordered items and shows a cart badge in the toolbar. onViewCreated
 * attaches the adapter, layout manager and spacing, starts loading, and observes the item list.
 * Creating the options menu binds the cart icon and only then starts observing the cart list. Each
 * item change toggles the empty layout and refreshes the whole adapter. onResume clears the items
 * when the view model's cart flag is set.
 */
package recentitem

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
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaButton
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.ui.IconWithBadge
import com.lanlenia.android.recentitem.RecentItemViewModel
import com.lanlenia.android.recentitem.entity.RecentItem
import navigation.finishWithTransition
import ui.extensions.setGone
import ui.extensions.setVisible

class RecentItemFragment : BaseFragment() {

  companion object {
    fun newInstance(): RecentItemFragment {
      val fragment = RecentItemFragment()
      return fragment
    }
  }

  /**
   * Renames the JVM getter so it cannot collide with the getViewModel() override below.
   */
  @get:JvmName("recentItemViewModel")
  private val viewModel by viewModels<RecentItemViewModel>()
  private lateinit var iwbCart: IconWithBadge
  override fun getViewModel() = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
    // invoked.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.cart, menu)
    val actionView = menu.findItem(R.id.cart_menu).actionView
    // iwbCart is assigned before observeCartItems runs, so updateCartBadge never reads it
    // uninitialised.
    iwbCart = actionView.findViewById(R.id.iwbMenuCart)
    iwbCart.setOnClickListener { onCartClick(it) }
    observeCartItems()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_recent_item, container, false)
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
    super.onResume()
    // Resetting the flag after clearing means the items are cleared once per time the flag is set,
    // not on every resume.
    if (viewModel.isCartEnabled()) {
      viewModel.clearItems()
      viewModel.setCartEnabled(false)
    }
    // Every resume redraws all rows, so quantities changed elsewhere are shown again.
    view?.findViewById<RecyclerView?>(ViewIds.recyclerView)?.adapter?.let {
      it.notifyDataSetChanged()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
    recyclerView.adapter = RecentItemAdapter(viewModel)
    val context = recyclerView.context
    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The half value is added on each side of a row, so adjacent rows end up a full spacing apart.
    recyclerView.addItemDecoration(ItemSpacingDecoration(context, R.dimen.recent_item_spacing_half))
    // Loading starts after the adapter is attached; results arrive through the observer registered
    // by observeItems.
    viewModel.loadRecentItems()
    view.findViewById<PizzaButton>(ViewIds.backToMenuButton).setOnClickListener { onBackClick(it) }
    observeItems()
  }

  fun observeItems() {
    viewModel.getRecentItemsLiveData().observe(viewLifecycleOwner, ::onItemsChanged)
  }

  override fun showProgress(show: Boolean) {
    view?.findViewById<ProgressBar?>(ViewIds.progressbar)?.setVisible(show)
  }

  private fun onItemsChanged(items: List<RecentItem>?) {
    // Visibility follows viewModel.getItemCount() rather than the list passed in; the empty layout
    // is hidden whenever the count is above zero.
    view?.findViewById<View>(ViewIds.emptyOrderLayout).setGone(viewModel.getItemCount() > 0)
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter?.let {
      it.notifyDataSetChanged()
    }
  }

  private fun openCart() {
    startActivity(Intent(context, CartActivity::class.java))
    // After starting CartActivity the host activity finishes with a transition, so this screen is
    // not left beneath the cart.
    activity?.let { it.finishWithTransition() }
  }

  /** Display items from the cart in the cart badge */
  private fun observeCartItems() {
    viewModel.getCartItemListLiveData().observe(viewLifecycleOwner, ::updateCartBadge)
  }

  private fun updateCartBadge(items: ArrayList<*>?) {
    // The badge changes only while the fragment is visible and the list is non-null; the number
    // shown comes from getCartItemCount(), not the list size.
    if (isVisible && items != null) {
      iwbCart.count = viewModel.getCartItemCount()
    }
  }

  private fun onCartClick(view: View) {
    openCart()
  }

  private fun onBackClick(view: View) {
    // The back-to-menu button behaves like the system back press of the host activity.
    activity?.onBackPressed()
  }
}
