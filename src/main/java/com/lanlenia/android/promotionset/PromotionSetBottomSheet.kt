/*
 * A bottom sheet that shows a promotion set's selections, lets the user swap each selection in
 * another screen, and adds the whole set to the cart. newInstance packs the arguments into a
 * Bundle, and onViewCreated reads them back under the same keys to seed the view model's promotion
 * and promotion-id LiveData and its tracking details. observeViewModel redraws the list and price
 * when the promotion or quantity changes, and shows a dialog on cart-conflict events. A selection
 * tap goes through onChangePromotion to CalnoRixActivity (request 2) for a pizza, or to
 * PromotionProductActivity (request 1) for anything else, and onActivityResult hands the chosen
 * item back to the view model.
 */
package com.lanlenia.android.promotionset

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionproduct.PromotionProductActivity
import app.common.OrderKeys
import app.common.UrlKeys
import com.lanlenia.android.common.base.BaseActivity
import app.databinding.PromotionSetBinding
import ui.extensions.setHeight
import app.util.orMinusOne
import app.resources3.ViewIds
import app.ui4.slideInTransition
import app.ui4.showFragmentToast

/**
 * Shows component and related brand on promotion set
 */
class PromotionSetBottomSheet : PromotionSetBaseFragment<PromotionSetViewModel>() {

    /**
     * Both newInstance overloads end in the first one, so every instance gets the same argument
     * keys.
     */
    companion object Factory {

        /**
         * Every key written here must match the key read in onViewCreated. A promotionId of -1
         * with no promotion still counts as a non-null id there, so it triggers loadPromotion.
         */
        fun newInstance(promotion: Promotion? = null,
                   promotionId: Int = -1,
                   isItemAvailable: Boolean = true,
                   promotionCategoryName: String? = null,
                   source: Source? = null,
                   brandAlias: String? = null,
                   categoryId: Int = -1,
                   itemPosition: Int = 0,
                   categoryName: String = "",
                   brandName: String = "",
                   itemListName: String? = null,
                   fromPromotionSection: Boolean = false): PromotionSetBottomSheet {
            // Arguments are attached before the fragment is returned, so they are in place before
            // the framework adds it.
            return PromotionSetBottomSheet().also {
                it.arguments = Bundle().apply {
                    putParcelable("promotion", promotion)
                    putInt("promotionId", promotionId)
                    putBoolean("is_item_available", isItemAvailable)
                    putString("promotion_category_name", promotionCategoryName)
                    // Stored as Serializable under the shared source key, and read back with the
                    // same key and a cast to Source.
                    putSerializable(OrderKeys.getSourceKey(), source)
                    putString("brand_alias", brandAlias)
                    putInt("category_id", categoryId)
                    putInt("item_position", itemPosition)
                    putString("category_name", categoryName)
                    putString("brand_name", brandName)
                    putString("item_list_name", itemListName)
                    // Read back as skipAddTracking in initialize.
                    putBoolean("from_promotion_section", fromPromotionSection)
                }
            }
        }

        /**
         * The category screen's form. A brand's bundle opens like any other set; the brand page has
         * already tracked the item when openFromBrand is set, so the sheet skips its own tracking.
         */
        fun newInstance(promotionSet: Promotion?,
                        source: Source? = null,
                        brandAlias: String? = null,
                        categoryId: Int = -1,
                        promotionPosition: Int = 0,
                        categoryName: String = "",
                        brandCategoryName: String = "",
                        brandName: String = "",
                        carouselBrandCategoryName: String? = null,
                        @Suppress("UNUSED_PARAMETER") isBundleSet: Boolean = false,
                        openFromBrand: Boolean = false): PromotionSetBottomSheet =
            newInstance(promotion = promotionSet,
                source = source,
                brandAlias = brandAlias,
                categoryId = categoryId,
                itemPosition = promotionPosition,
                categoryName = categoryName.ifEmpty { brandCategoryName },
                brandName = brandName,
                itemListName = carouselBrandCategoryName,
                fromPromotionSection = openFromBrand)
    }

    /**
     * Assigned in onCreateView. Any access before that throws because the property is lateinit.
     */
    lateinit var binding: PromotionSetBinding

    /**
     * Scoped to this fragment, so the adapter and observers all share one instance.
     */
    override val viewModel by viewModels<PromotionSetViewModel>()

    /**
     * Lazy, so the dialog is built on first show, when the fragment is attached and getString can
     * run, and is then reused.
     */
    private val replaceCartDialog by lazy { createReplaceCartDialog() }

    private val brandLimitDialog by lazy { createBrandLimitDialog() }


    /**
     * The positive action opens the cart and then dismisses. The negative action only dismisses.
     */
    private fun createBrandLimitDialog() =
        ValidateDialogFragment.create(
            {
                openCart()
                it.dismiss()
            },
            { it.dismiss() },
            getString(R.string.label_max_brand_limit_title),
            getString(R.string.label_max_brand_limit_description),
            getString(R.string.label_max_brand_limit_open_cart))


    /**
     * The positive action empties the repository first and then runs addToCart again, so this set
     * replaces what the cart held.
     */
    private fun createReplaceCartDialog() =
        ValidateDialogFragment.create({
            viewModel.clearRepository()
            addToCart()
            it.dismiss()
        }, { it.dismiss() })

    /**
     * Adds, shows the toast and closes the sheet only when canAddToCart passes. Otherwise this
     * method does nothing more itself.
     */
    private fun addToCart() {
        if (viewModel.canAddToCart()) {
            viewModel.addAllToCart()

            showFragmentToast(R.string.alert_item_add_to_cart)

            dismiss()
        }
    }

    /**
     * Full display height in pixels, used as both the sheet's peek height and the scroll view
     * height.
     */
    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        // If there is no window manager, the metrics keep their default of 0, and 0 is returned.
        windowManager?.defaultDisplay?.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Does nothing when the fragment is detached from its activity.
     */
    private fun openCart() {
        activity?.let {
            startActivity(Intent(it, CartActivity::class.java))
            it.slideInTransition()
        }
    }

    /**
     * Launches only for a non-empty pizza. Request code 2 must match the pizza branch in
     * onActivityResult.
     */
    private fun openCalnoRix(promotionId: Int, pizza: Pizza?, selectionId: Int, itemPosition: Int) {
        activity?.let { activity ->
            pizza?.let {
                if (!it.isEmpty()) {
                    val intent = Intent(activity, CalnoRixActivity::class.java).apply {
                        putExtra("pizza", it)
                        putExtra("promotionChanged", true)
                        putExtra("promotionId", promotionId)
                        putExtra("pizza_id", it.itemId)
                        putExtra("selection_id", selectionId)
                        putExtra("minimum_price", viewModel.getMinimumPrice())
                        // Marks the pan type as full pan in the intent under UrlKeys.urlKeyB.
                        PanType.FULL_PAN.putInto(this, UrlKeys.urlKeyB)

                        putExtra("item_position", itemPosition)
                    }
                    startActivityForResult(intent, 2)
                    activity?.let { it.slideInTransition() }
                }
            }
        }
    }

    /**
     * Launches nothing when selectionId is null. Request code 1 matches the product branch in
     * onActivityResult.
     */
    private fun openPromotionProduct(itemPosition: Int, promotionId: Int, selectionId: Int?) {
        activity?.let { activity ->
            if (selectionId != null) {
                Intent(activity, PromotionProductActivity::class.java).run {
                    putExtra("promotionId", promotionId)
                    putExtra("selection_id", selectionId)
                    putExtra("item_position", itemPosition)
                    startActivityForResult(this, 1)
                }
                activity?.let { it.slideInTransition() }
            }
        }
    }

    /**
     * Picks the screen by the selection's item type. Only the non-pizza path also calls
     * onSelectionClick.
     */
    private fun onChangePromotion(selectedPosition: Int) {
        val itemType = viewModel.getSelectionType(selectedPosition)
        when (itemType) {
            // The value from getSelectionPrice is what goes through as selectionId here.
            ItemType.PIZZA -> openCalnoRix(viewModel.itemId, viewModel.getSelectedPizza(selectedPosition), viewModel.getSelectionPrice(selectedPosition), selectedPosition)
            else -> {
                openPromotionProduct(selectedPosition, viewModel.itemId, viewModel.getSelectionPrice(selectedPosition))

                viewModel.onSelectionClick(selectedPosition)
            }
        }
    }

    /**
     * Shown on childFragmentManager, so the dialog belongs to this sheet.
     */
    private fun showBrandLimitDialog() {
        brandLimitDialog.show(childFragmentManager, "javaClass")
    }

    private fun showReplaceCartDialog() {
        replaceCartDialog.show(childFragmentManager, "javaClass")
    }

    /**
     * The price is getTotalPrice times the quantity, with a null quantity counted as 1. For
     * example, a total of 299 and a quantity of 2 show 598. The method also writes the minimum
     * price into the current promotion's totalPrice.
     */
    private fun updatePrice() {
        viewModel.let {
            val price = it.getTotalPrice() * (it.getQuantityLiveData()?.value ?: 1)

            it.getPromotionLiveData().value?.also { promotion ->
                promotion.totalPrice = it.getMinimumPrice()
            }

            (view?.findViewById<View>(ViewIds.priceTextView) as TextView).text = "\u0e3f $price"
        }
    }

    /**
     * Shows or hides loading only when the host is a BaseActivity.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        (activity as? BaseActivity)?.setLoadingVisible(isLoading)
    }

    /**
     * A new id reaches the observer set up in onViewCreated, which reloads when the id differs
     * from the loaded promotion's itemId.
     */
    fun setSelectedPromotionId(promotionId: Int?) {
        viewModel.getPromotionIdLiveData().value = promotionId
    }

    /**
     * Redraws the whole list. Does nothing when detached.
     */
    fun notifyPromotionChanged(promotion: Promotion) {
        activity?.let {
            with(view?.findViewById<View>(ViewIds.recyclerView) as RecyclerView) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handled only on RESULT_OK. A missing item_position or pizza_id arrives as -1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    data?.let {
                        viewModel.setSelectedProduct(it.getParcelableExtra("product"), it.getIntExtra("item_position", -1))
                    }
                }

                2 -> {
                    data?.let { result ->
                        viewModel.setSelectedPizza(result.getIntExtra("pizza_id", -1), result.getIntExtra("item_position", -1), result.getParcelableExtra("pizza"))
                    }
                }
            }

        }
    }

    /**
     * Opens fully expanded, skips the collapsed state, and uses the whole screen as the peek
     * height, so dragging down dismisses rather than collapsing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).also {
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.skipCollapsed = true
            it.behavior.isFitToContents = true
            it.behavior.peekHeight = getScreenHeight()
        }
    }

    /**
     * Setting the lifecycle owner lets LiveData bound in the layout update the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PromotionSetBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Logs a screen view on every resume, including each return from the selection screens.
     */
    override fun onResume() {
        super.onResume()

        activity?.let {
            viewModel.logScreenView(it)
        }
    }

    /**
     * Observers are registered first. Then the arguments fill the LiveData, and the adapter is
     * attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        binding.scrollView.setHeight(getScreenHeight())

        binding.closeButton.setOnClickListener { dismiss() }
        binding.addToCartLayout.setOnClickListener { addToCart() }

        binding.priceUnitLabel.text = arguments?.getString("promotion_category_name")

        arguments?.getBoolean("is_item_available")?.let {
            binding.addToCartLayout.isEnabled = it
        }

        viewModel.let { viewModel ->
            viewModel.setSource(arguments?.getSerializable(OrderKeys.getSourceKey()) as Source?)
            viewModel.getPromotionLiveData().value = arguments?.getParcelable("promotion")
            // The promotion's own itemId wins over the argument. For example, with no promotion
            // and a promotionId of 42, the id is 42, which differs from the null itemId, so
            // loadPromotion runs.
            viewModel.getPromotionIdLiveData().value = viewModel.getPromotionLiveData().value?.itemId ?: arguments?.getInt("promotionId")
            viewModel.getPromotionIdLiveData().observe(viewLifecycleOwner) {
                if (it != null && viewModel.getPromotionLiveData().value?.itemId != it) {
                    viewModel.loadPromotion()
                }
            }

            // A missing category_id becomes -1 through orMinusOne, and a missing
            // from_promotion_section becomes false.
            viewModel.initialize(
                    eventName = arguments?.getString("brand_alias"),
                    position = arguments?.getInt("category_id").orMinusOne(),
                    index = arguments?.getInt("item_position") ?: 0,
                    categoryName = arguments?.getString("category_name") ?: "",
                    brandName = arguments?.getString("brand_name") ?: "",
                    trackingSource = arguments?.getString("item_list_name"),
                    skipAddTracking = arguments?.getBoolean("from_promotion_section", false)
                            ?: false)

            // The adapter reads from the same view model, and a tap on a selection goes to
            // onChangePromotion.
            view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
                with(context) {
                    adapter = PromotionSetAdapter(this, viewModel)
                    layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                }

                (adapter as PromotionSetAdapter).setOnSelectionClickListener(::onChangePromotion)
            }
        }
    }

    /**
     * Needs binding, so it may run only after onCreateView.
     */
    fun observeViewModel() {
        viewModel.let { viewModel ->
            binding.viewModel = viewModel

            viewModel.getPromotionLiveData().observe(viewLifecycleOwner) { promotion ->
                promotion?.let {
                    notifyPromotionChanged(it)
                    updatePrice()
                }
            }

            viewModel.getQuantityLiveData().observe(viewLifecycleOwner) { quantity ->
                quantity?.let {
                    updatePrice()
                }
            }

            // Any emission opens the replace-cart dialog, whatever its value.
            viewModel.getNotMultiStoreEvent().observe(viewLifecycleOwner) {
                showReplaceCartDialog()
            }

            // Any emission opens the brand-limit dialog, which offers to open the cart.
            viewModel.getMaxBrandLimitEvent().observe(viewLifecycleOwner) {
                showBrandLimitDialog()
            }
        }
    }
}
