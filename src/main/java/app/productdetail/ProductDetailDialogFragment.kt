/*
 * Shows one product, optionally with a promotion, in a bottom sheet and lets the user add it to
 * the cart through ProductDetailViewModel. newInstance packs every input into the fragment
 * arguments. bindViewModel copies product, source, promotion and availability into the view
 * model's LiveData and observes its three cart events, and onViewCreated then passes the selection
 * data. An added event shows a toast and closes the sheet. The other two events open one of two
 * lazily built ValidateDialogFragment dialogs, which either open the cart or clear it and add
 * again.
 */
package app.productdetail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.common.LabelKeys
import app.common.OrderKeys
import app.databinding.ProductDetailBinding
import app.resources3.ViewIds
import app.ui4.showFragmentToast
import app.ui4.slideInTransition
import app.util.orMinusOne
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.product.ProductDetailViewModel
import ui.extensions.setHeight

/**
 * a dialog product detail fragment
 * it can show promotions
 */
class ProductDetailDialogFragment : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(product: Product,
                        isItemAvailable: Boolean,
                        promotion: Promotion? = null,
                        isPromotionToProduct: Boolean = false,
                        source: Source? = null,
                        dealCode: String? = null,
                        categoryId: Int = -1,
                        itemPosition: Int = 0,
                        categoryName: String = "",
                        brandName: String = "",
                        itemListName: String? = null,
                        fromPromotionSection: Boolean = false): ProductDetailDialogFragment {

            val fragment = ProductDetailDialogFragment()

            val args = Bundle()
            args.putParcelable(LabelKeys.PRODUCT_KEY, product)
            // The promotion flag is written only when it is true, and the promotion only along
            // with it, so bindViewModel reads false by default and never loads a promotion without
            // the flag.
            if (isPromotionToProduct) {
                args.putBoolean("is_promotion_to_product", isPromotionToProduct)

                if (promotion != null) {
                    args.putParcelable(LabelKeys.PROMOTION_KEY, promotion)
                }
            }

            args.putBoolean("is_item_available", isItemAvailable)
            // A null source is stored as is; bindViewModel casts it back to a nullable Source.
            args.putSerializable(OrderKeys.SOURCE_KEY, source)
            args.putString("brand_alias", dealCode)
            args.putInt("category_id", categoryId)
            args.putInt("item_position", itemPosition)
            args.putString("category_name", categoryName)
            args.putString("brand_name", brandName)
            args.putString("item_list_name", itemListName)
            args.putBoolean("from_promotion_section", fromPromotionSection)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so it may only be touched from onViewCreated onward.
     */
    lateinit var binding: ProductDetailBinding

    override val viewModel by viewModels<ProductDetailViewModel>()
    /**
     * Both dialogs are built on first use and the same instance is shown again on later events.
     */
    private val maxBrandDialog by lazy { createMaxBrandLimitDialog() }
    private val clearCartDialog by lazy { createClearCartDialog() }

    override fun setLoading(isLoading: Boolean) {

    }

    //region lifecycle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The sheet skips the collapsed state and uses the full screen height as its peek height,
        // so it opens at its full content size.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.setState(3)
        dialog.behavior.setSkipCollapsed(true)
        dialog.behavior.setFitToContents(true)
        dialog.behavior.setPeekHeight(screenHeight)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = ProductDetailBinding
                .inflate(inflater, container, false)

        // The lifecycle owner lets LiveData bound in the layout update the views while this view
        // is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViewModel runs here rather than in onCreateView because it looks up the add-to-cart
        // button through the fragment's view.
        bindViewModel()

        // The scroll area is fixed to the screen height that was also used as the sheet's peek
        // height.
        binding.scrollView.setHeight(screenHeight)

        binding.closeButton.setOnClickListener(::onCloseClicked)

        // Argument keys feed these parameters as written: brand_alias to screenName, category_id
        // to position, item_position to selectionId and item_list_name to sourceName. Missing
        // names fall back to empty strings and the promotion-section flag falls back to false.
        viewModel.setSelection(screenName = arguments?.getString("brand_alias"),
                               position = arguments?.getInt("category_id").orMinusOne(),
                               selectionId = arguments?.getInt("item_position"),
                               categoryName = arguments?.getString("category_name") ?: "",
                               brandName = arguments?.getString("brand_name") ?: "",
                               sourceName = arguments?.getString("item_list_name"),
                               isPromotion = arguments?.getBoolean("from_promotion_section", false)
                                                              ?: false)
    }

    //endregion

    //region bind viewmodel

    private fun bindViewModel() {

        binding.setViewModel(viewModel)

        viewModel.getProduct().setValue(arguments?.getParcelable(LabelKeys.PRODUCT_KEY))
        viewModel.setSource(arguments?.getSerializable(OrderKeys.SOURCE_KEY) as Source?)

        val isPromotionToProduct = arguments?.getBoolean("is_promotion_to_product", false) ?: false
        // Adding is enabled from the start only for the promotion-to-product case.
        viewModel.getAddEnabled().setValue(isPromotionToProduct)

        if (isPromotionToProduct) {
            viewModel.getPromotion().setValue(arguments?.getParcelable(LabelKeys.PROMOTION_KEY))
        }

        // The availability flag goes into the loading LiveData. It defaults to true when the key
        // is missing, and it stays null only if there are no arguments at all.
        viewModel.getLoading().setValue(arguments?.getBoolean("is_item_available", true))

        if (viewModel.getLoading().getValue() == true) {
            // The non-null assertion throws if the view or the button with this id is missing from
            // the layout.
            view?.findViewById<ConstraintLayout>(ViewIds.addToCartButton)!!.setEnabled(true)
        }

        // Observers are tied to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.getAddedEvent().observe(viewLifecycleOwner, ::onItemAddedToCart)
        viewModel.getNotMultiStoreEvent().observe(viewLifecycleOwner, ::onClearCartRequired)
        viewModel.getMaxBrandLimitEvent().observe(viewLifecycleOwner, ::onMaxBrandLimitReached)
    }

    //endregion

    //region events

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onItemAddedToCart(event: Any?) {

        showFragmentToast(R.string.alert_item_add_to_cart)

        dismiss()
    }

    private fun onClearCartRequired(event: Any?) {
        showClearCartDialog()
    }

    private fun onMaxBrandLimitReached(event: Any?) {
        showMaxBrandDialog()
    }

    //endregion

    //region cart dialog

    private fun createMaxBrandLimitDialog(): ValidateDialogFragment {

        // Confirm opens the cart and then dismisses the dialog, and cancel only dismisses it. The
        // three strings are the title, the description and the confirm label.
        return ValidateDialogFragment.create(
                { navigateToCart(); it.dismiss() },
                { it.dismiss() },
                getString(R.string.label_max_brand_limit_title),
                getString(R.string.label_max_brand_limit_description),
                getString(R.string.label_max_brand_limit_open_cart))
    }

    private fun createClearCartDialog(): ValidateDialogFragment {

        // Confirm calls clearCart before addToCart and then closes the dialog, while cancel only
        // closes it. Unlike the max-brand dialog, no texts are passed.
        return ValidateDialogFragment.create(

                { viewModel.clearCart(); viewModel.addToCart(); it.dismiss() }, { it.dismiss() },
        )
    }

    //endregion

    //region functions

    private val screenHeight: Int
        get() {
            // The height is recomputed on every access. If the window manager or the display is
            // null, the metrics keep their defaults and the height is 0. requireActivity throws
            // when the fragment is not attached.
            val displayMetrics = DisplayMetrics()
            val windowManager = requireActivity().windowManager
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    private fun navigateToCart() {

        // Does nothing when the fragment has no activity. The transition runs after the cart
        // activity is started.
        activity?.let { activity ->
            startActivity(Intent(activity, CartActivity::class.java))
            activity.slideInTransition()
        }
    }

    private fun showMaxBrandDialog() {
        // Both dialogs use the same literal tag and are hosted by the child fragment manager.
        maxBrandDialog.show(childFragmentManager, "javaClass")
    }

    private fun showClearCartDialog() {
        clearCartDialog.show(childFragmentManager, "javaClass")
    }

    //endregion
}
