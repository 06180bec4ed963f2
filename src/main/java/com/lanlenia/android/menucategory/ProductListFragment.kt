/*
 * Shows one category's products in a RecyclerView, through a CategoryAdapter bound to the
 * fragment's CategoryViewModel. newInstance stores the category and brand ids as arguments,
 * onCreate copies them into the view model, and refreshLocationState then starts loading. A change
 * to the product list redraws the adapter, and a not-multi-store event opens a confirm dialog
 * whose positive button adds the pending item to the cart. An error shows a retry button, which
 * repeats the same location refresh.
 */
package com.lanlenia.android.menucategory

import app.menu.category.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.entity.Product
import app.common.PaymentKeys
import app.resources3.ViewIds
import ui.extensions.setGone
import views.setHidden

/**
 * Similar to [CategoryFragment] but for displaying a list of products inside a category.
 */
class ProductListFragment : CategoryFragment() {
  /**
   * mainViewModel returns this same instance, so the adapter and the fragment share one view
   * model.
   */
  override val viewModel: CategoryViewModel by viewModels()

  /**
   * The dialog is created on its first show and the same instance is reused afterwards.
   */
  private val cartDialog: ValidateDialogFragment by lazy { createCartDialog() }

  private fun createCartDialog(): ValidateDialogFragment {
    // Every row is redrawn after the pending item is added, so the list reflects the cart change
    // before the dialog closes.
    return ValidateDialogFragment.create(onPositiveClick = { dialog ->
      viewModel.addPendingItemToCart()
      (view?.findViewById<View>(ViewIds.recyclerView) as RecyclerView).adapter?.notifyDataSetChanged()
      dialog.dismiss()
    }, onNegativeClick = { it.dismiss() })
  }

  private fun showCartDialog() {
    cartDialog.show(childFragmentManager, "javaClass")
  }

  override val mainViewModel: CategoryViewModel
    get() = viewModel

  fun onRetry() {
    view?.findViewById<View>(ViewIds.retryButton).setHidden()
    // Same load as onCreate: the location, then the category's products.
    viewModel.refreshLocationState(refresh = true)
  }

  fun refreshAdapter() {
    (view?.findViewById<View>(ViewIds.recyclerView) as RecyclerView).adapter?.notifyDataSetChanged()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // arguments?.getInt yields null when the fragment has no arguments, and Bundle.getInt gives 0
    // for a missing key.
    viewModel.getCategoryId().value = arguments?.getInt(PaymentKeys.categoryIdKey())
    viewModel.getBrandId().value = arguments?.getInt(PaymentKeys.brandIdKey())
    // Both ids are set first so that they are in place before the refresh.
    viewModel.refreshLocationState(refresh = true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_product, container, false)
  }

  override fun onResume() {
    super.onResume()
    // Redraws every row each time the fragment resumes. The safe calls skip the redraw when there
    // is no view yet.
    view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter?.notifyDataSetChanged()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val recyclerView = this.view?.findViewById<View>(ViewIds.recyclerView) as RecyclerView
    // The adapter receives mainViewModel, the same instance the observers below use.
    recyclerView.adapter = CategoryAdapter(context = recyclerView.context, viewModel = mainViewModel)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    // The adapter is attached before observing, so a product update that arrives immediately has
    // an adapter to redraw.
    bindViewModel()
    (this.view?.findViewById<View>(ViewIds.retryButton) as TextView).setOnClickListener { onRetryClicked(it) }
  }

  fun bindViewModel() {
    // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. A
    // null list is ignored, but any non-null list, even an empty one, redraws the rows.
    viewModel.getProducts().observe(viewLifecycleOwner) { onItemsChanged(it) }
    // The emitted value is ignored, and every emission opens the cart dialog.
    viewModel.getNotMultiStoreEvent().observe(viewLifecycleOwner) { onCartUpdated(it) }
  }

  override fun showErrorSnackbar() {
    super.showErrorSnackbar()
    // setGone(false) shows the retry button, and onRetry hides it again.
    view?.findViewById<View>(ViewIds.retryButton).setGone(false)
  }

  override fun setLoading(isLoading: Boolean) {
    // The progress bar is visible only while loading.
    view?.findViewById<View>(ViewIds.listProgressbar).setGone(!isLoading)
  }

  private fun onItemsChanged(items: List<Product>?) {
    items?.let { refreshAdapter() }
  }

  private fun onCartUpdated(success: Any?) {
    showCartDialog()
  }

  private fun onRetryClicked(view: View) {
    onRetry()
  }

  companion object {
    /**
     * The ids travel as arguments so that onCreate can read them back.
     */
    fun newInstance(categoryId: Int, brandId: Int): ProductListFragment {
      val productListFragment = ProductListFragment()
      val bundle = Bundle()
      bundle.putInt(PaymentKeys.categoryIdKey(), categoryId)
      bundle.putInt(PaymentKeys.brandIdKey(), brandId)
      productListFragment.arguments = bundle

      return productListFragment
    }
  }
}
