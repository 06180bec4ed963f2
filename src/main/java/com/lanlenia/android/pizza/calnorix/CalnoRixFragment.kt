package com.lanlenia.android.pizza.calnorix

import android.app.Dialog
import app.ui4.showFragmentToast
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.PizzaImageView
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity
import app.common.OrderKeys
import app.common.SortOrders
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CalnoRixDialogBinding
import display.density
import ui.extensions.applyMargins
import ui.extensions.doOnNextGlobalLayout
import ui.extensions.lastClickTime
import common.binding.loadImage
import ui.extensions.setCompoundDrawableResources
import ui.extensions.setVisible
import app.resources3.ViewIds
import navigation.finishWithTransition
import app.util.orMinusOne
import app.util.refresh

@AndroidEntryPoint
class CalnoRixFragment : Hilt_CalnoRixFragment() {

    lateinit var binding: CalnoRixDialogBinding
    override val viewModel: CalnoRixViewModel by viewModels()

    private val clearCartDialog by lazy { createClearCartDialog() }

    private fun showMaxBrandLimitDialog() {
        maxBrandLimitDialog.show(childFragmentManager, "javaClass")
    }

    private fun showClearCartDialog() {
        clearCartDialog.show(childFragmentManager, "javaClass")
    }

    companion object {
        const val REQ_PIZZA_CUSTOMIZATION = 3002

        fun create(
            pizzaFree: Pizza? = null,
            pizzaId: Int = Int.MIN_VALUE,
            minimumPrice: Int? = null,
            promotionId: Int? = null,
            promotionChanged: Boolean = false,
            orderId: Int = Int.MIN_VALUE,
            selectionId: Int? = null,
            itemPosition: Int? = null,
            isNyPizza: Boolean = false,
            source: Source? = null,
            brandAlias: String? = null,
            brandName: String? = null,
            categoryId: Int = -1,
            categoryName: String? = null,
            position: Int = 0
        ): CalnoRixFragment {
            // Nullable options are stored only when they are non-null, so readers get Bundle
            // defaults instead. pizzaId and orderId default to Int.MIN_VALUE as the "none" marker.
            return CalnoRixFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("pizza", pizzaFree)
                    putInt("pizza_id", pizzaId)
                    putInt(OrderKeys.ORDER_ID, orderId)
                    minimumPrice?.let { putInt("minimum_price", it) }
                    putBoolean("promotionChanged", promotionChanged)
                    promotionId?.let { putInt("promotionId", it) }
                    selectionId?.let { putInt("selection_id", it) }
                    itemPosition?.let { putInt("item_position", it) }
                    putBoolean("is_ny_pizza", isNyPizza)
                    putSerializable(OrderKeys.FROM, source)
                    putString("brand_alias", brandAlias)
                    putString("brand_name", brandName)
                    putInt("category_id", categoryId)
                    putString("category_name", categoryName)
                    putInt("position", position)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.D0(3)
            behavior.C0(true)
            behavior.w0(true)
            behavior.z0(screenHeight)
        }
    }

    /**
     * Reads the height from the activity's default display. With no activity, the metrics stay
     * unset and this returns 0.
     */
    private val screenHeight: Int
        get(): Int {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            return metrics.heightPixels
        }

    /**
     * A change in loading state causes no UI change in this sheet.
     */
    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = CalnoRixDialogBinding.inflate(inflater, container, false)
        this.binding = binding

        // Without a lifecycle owner, data binding would not observe LiveData used in the layout.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).setOnClickListener {
            viewModel.selectedPizzaSize.value = PizzaSize.SMALL
        }
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).setOnClickListener {
            viewModel.selectedPizzaSize.value = PizzaSize.MEDIUM
        }
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).setOnClickListener {
            viewModel.selectedPizzaSize.value = PizzaSize.LARGE
        }

        // The pan type is fixed to FULL_PAN before the observers are attached and the arguments
        // are applied.
        viewModel.selectedPanType = PanType.FULL_PAN

        // The observers are registered before the argument values are pushed. LiveData delivers
        // the latest values once the view lifecycle starts.
        observeViewModel()

        viewModel.apply {
            // This is null when no pizza was passed, or when the stored value is not a Pizza.
            pizza.value = arguments?.get("pizza") as? Pizza
            dipSauce = pizza.value?.selectedDipSauce

            pizzaId.value = arguments?.getInt("pizza_id", Int.MIN_VALUE) ?: Int.MIN_VALUE

            promotionChanged.value = arguments?.getBoolean("promotionChanged", false)

            selectedPizzaSize.value = selectedSize
            // An absent promotionId or selection_id reads back as 0, because create() stores them
            // only when they are non-null.
            promotionId = arguments?.getInt("promotionId") ?: 0
            selectionId = arguments?.getInt("selection_id") ?: 0
            // Bundle.getInt returns 0 for a missing key. minimumPrice is null only when there are
            // no arguments at all, and is 0 when create() was given no minimum price.
            minimumPrice = arguments?.getInt("minimum_price")
            isNyPizza = arguments?.getBoolean("is_ny_pizza", false) ?: false

            val brandAlias = arguments?.getString("brand_alias")
            val categoryId = arguments?.getInt("category_id") ?: -1
            setBrandMinPrice(brandAlias, categoryId)
        }

        // Clicks within 500 ms of the previous one are ignored
        requireView().findViewById<View>(ViewIds.ingredientsCustomizeButton).setOnClickListener { v ->
            if ((SystemClock.elapsedRealtime() - v.lastClickTime) > 500) {
                v.isEnabled = false

                openCustomization()

                v.isEnabled = true
            }

            // The timestamp is stored on every click, including ignored ones. A tap arriving every
            // 400 ms keeps extending the window and never gets through; an action runs only after
            // a gap of more than 500 ms.
            v.lastClickTime = SystemClock.elapsedRealtime()
        }
        requireView().findViewById<View>(ViewIds.addToCartButton).setOnClickListener { v ->
            if ((SystemClock.elapsedRealtime() - v.lastClickTime) > 500) {
                v.isEnabled = false

                addToCart()

                v.isEnabled = true
            }

            v.lastClickTime = SystemClock.elapsedRealtime()
        }

        requireView().findViewById<View>(ViewIds.closeButton).setOnClickListener { v ->
            if ((SystemClock.elapsedRealtime() - v.lastClickTime) > 500) {
                v.isEnabled = false

                dismiss()

                v.isEnabled = true
            }

            v.lastClickTime = SystemClock.elapsedRealtime()
        }

        val pizza: Pizza? = viewModel.pizza.value

        // With no pizza, or no size on it, the sheet starts on MEDIUM.
        val pizzaSize = pizza?.selectedSize ?: PizzaSize.MEDIUM
        when (pizzaSize) {
            PizzaSize.SMALL -> selectSmallSize()
            PizzaSize.MEDIUM -> selectMediumSize()
            PizzaSize.LARGE -> selectLargeSize()
            else -> Unit
        }

        // The crust options are shown in four columns.
        val crustList = requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView)
        crustList.layoutManager =
            GridLayoutManager(crustList.context, 4)
        crustList.adapter = CrustAdapter(viewModel)

        val dipSauceRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.dipSauceRecyclerView)
        dipSauceRecyclerView.adapter = DippingSauceAdapter { position -> viewModel.selectDipSauce(position) }
        dipSauceRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The size is written to the pizza before the crust for that size is looked up. The three size
     * rows are kept mutually exclusive in both check icon and checked state. The crust grid is
     * redrawn afterwards.
     */
    private fun selectSmallSize() {
        (viewModel.pizza.value)?.selectedSize = PizzaSize.SMALL

        viewModel.selectedCrust.value = viewModel.findCrustForSelectedSize()

        requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, 0, 0)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = true
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = false
        requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

    }

    private fun selectMediumSize() {
        (viewModel.pizza.value)?.selectedSize = PizzaSize.MEDIUM

        viewModel.selectedCrust.value = viewModel.findCrustForSelectedSize()

        requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, 0, 0)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = true
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = false
        requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

    }

    private fun selectLargeSize() {
        (viewModel.pizza.value)?.selectedSize = PizzaSize.LARGE

        viewModel.selectedCrust.value = viewModel.findCrustForSelectedSize()

        requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = true
        requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

    }

    /**
     * The confirm path clears brand and cluster, then runs addToCart again, then closes the
     * dialog. The cancel path only closes it.
     */
    private fun createClearCartDialog(): ValidateDialogFragment {
        return ValidateDialogFragment.create(
            { viewModel.clearBrandAndCluster(); addToCart(); it.dismiss() },
            { it.dismiss() }
        )
    }

    /**
     * Lazy, so getString runs on the first show, when the fragment is attached. The same dialog
     * instance is then reused for every later show.
     */
    private val maxBrandLimitDialog by lazy { createMaxBrandLimitDialog() }

    private fun createMaxBrandLimitDialog(): ValidateDialogFragment {
        return ValidateDialogFragment.create(
            { openCartActivity(); it.dismiss() },
            { it.dismiss() },
            getString(R.string.label_max_brand_limit_title),
            getString(R.string.label_max_brand_limit_description),
            getString(R.string.label_max_brand_limit_open_cart)
        )
    }

    private fun openCartActivity() {
        val activity = activity ?: return
        startActivity(Intent(activity, CartActivity::class.java))
        activity?.finishWithTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Two request codes are handled. openCustomization starts with SortOrders.orderTwo, where
        // a returned pizza and an ingredient list are each applied only when present.
        when (requestCode) {
            SortOrders.orderTwo -> {
                if (data != null) {
                    val pizza = data.getParcelableExtra<Pizza>("pizza")

                    if (pizza != null) {
                        // The returned pizza replaces the current one, and hasEditedPizza is
                        // cleared.
                        viewModel.hasEditedPizza = false
                        viewModel.pizza.value = pizza
                        viewModel.selectedPizzaSize.refresh()
                    }

                    val ingredients = data.getParcelableArrayListExtra<Ingredient>("ingredient")
                    if (ingredients != null) {
                        // Ingredients are written onto whichever pizza is current, including one
                        // that was just replaced above.
                        viewModel.pizza.value?.selectedIngredients = ingredients
                        requireView().findViewById<RecyclerView>(ViewIds.ingredientsRecyclerView).adapter?.notifyDataSetChanged()
                        updateHeader()
                    }
                }
            }
            // The returned pizza has its ingredients cleared, and the crust chosen in this sheet
            // is reapplied by crustAndSizeId. Both happen inside apply, before the value is
            // published, so the pizza observer only ever sees the finished object.
            REQ_PIZZA_CUSTOMIZATION -> {
                if (data != null) {
                    val pizza = data.getParcelableExtra<Pizza>("pizza")
                    if (pizza != null) {
                        viewModel.pizza.value = pizza.apply {
                            selectedIngredients = null
                            viewModel.selectedCrust.value?.let {

                                setSelectedCrustByCrustAndSizeId(it.crustAndSizeId)

                            }
                        }
                        viewModel.selectedPizzaSize.refresh()
                    }
                }
            }
        }
    }

    private fun observeViewModel() = viewModel.run {
        // Layout expressions read from this view model.
        binding.viewModel = this
        pizzaId.observe(viewLifecycleOwner) { pizzaId ->
            val pizza = viewModel.pizza.value
            // Int.MIN_VALUE means "no id was given", so onPizzaChanged runs only for a real id
            // that differs from the item id of the pizza already held.
            if (pizza?.getItemId() != pizzaId && pizzaId != Int.MIN_VALUE) {
                viewModel.onPizzaChanged()
            }
        }
        pizza.observe(viewLifecycleOwner) { pizza ->
            if (selectedCrust.value == null) {
                viewModel.selectCrust()
            }

            viewModel.updateOptions()

            viewModel.refreshPizzaItemPrice()

            bindPizzaInfo()
            applyIngredientLayoutPadding()
            setupIngredientsList()
            updateSizeVisibility()
            updateCustomizeButton()

            loadPizzaImage()
            selectedCrust.value?.availableDipSauceIds?.let { loadDipSauces(it) }
        }

        // This observer applies the same selection as the initial call in onViewCreated, then
        // refreshes the ingredients, header and image.
        selectedPizzaSize.observe(viewLifecycleOwner) {
            when (viewModel.selectedPizzaSize.value) {
                PizzaSize.SMALL -> selectSmallSize()
                PizzaSize.MEDIUM -> selectMediumSize()
                PizzaSize.LARGE -> selectLargeSize()
                else -> Unit
            }

            refreshIngredients()
            updateHeader()
            loadPizzaImage()
        }

        selectedCrust.observe(viewLifecycleOwner) {
            it?.let { crust ->
                viewModel.pizza.value?.let { pizza ->
                    pizza.selectedCrust = crust

                    // A crust with no available sauces also drops any sauce already selected on
                    // the pizza.
                    if (viewModel.availableSaucesEmpty) {
                        pizza.selectedSauce = null
                    }
                }

                refreshIngredients()
                dipSauceIds(crust.availableDipSauceIds)
                // isNewYorkCrust is nullable; only an explicit true clears the non-NY ingredients.
                if (crust.isNewYorkCrust == true) clearNonNyIngredients()

                updateHeader()
                loadPizzaImage()
            }
        }

        pizzaCrustAndSizeOption.observe(viewLifecycleOwner) { pair ->
            pair?.let {
                // first is the selected sauce position and second is the list of available sauces.
                updateDipSauces(pair.first, pair.second)
            }
        }

        ingredientPriceId.observe(viewLifecycleOwner) {
            refreshIngredients()
        }

        pizzaAmount.observe(viewLifecycleOwner) {
            updateHeader()
        }

        promotionChanged.observe(viewLifecycleOwner) {
            // A null value leaves the header and title as they are. When the promotion has
            // changed, both are hidden.
            it?.let { promotionChanged ->
                binding.headerView.setVisible(!promotionChanged)
                binding.titleView.setVisible(!promotionChanged)
            }
        }

        clearCartLiveData.observe(viewLifecycleOwner) {
            showClearCartDialog()
        }

        maxBrandLimitClick.observe(viewLifecycleOwner) {
            showMaxBrandLimitDialog()
        }
    }

    private fun updateCustomizeButton() {
        // The customize button is shown only when the view model allows customization.
        view?.findViewById<View>(ViewIds.ingredientsCustomizeButton).setVisible(viewModel.isEnableToCustomize())
    }

    private fun applyIngredientLayoutPadding() {
        // Runs after the next layout pass. The bottom margin is twice the bottom inset, so an
        // inset of 48 px gives a 96 px margin, and 0 when there is no context.
        view?.doOnNextGlobalLayout {
            view?.findViewById<LinearLayout>(ViewIds.ingredientLayout)
                ?.applyMargins(0, 0, 0, context?.let { context -> context.density * 2 } ?: 0)
        }
    }

    private fun updateHeader() {
        viewModel.apply {
            binding.titleView.text = getTitle()
            binding.priceView.text = totalPrice.toString()
        }
    }

    private fun updateSizeVisibility() {
        view?.findViewById<View>(ViewIds.pizzaSizeSmallRootLayout).setVisible(viewModel.isVisibleSizeSmall())
        view?.findViewById<View>(ViewIds.pizzaSizeMediumRootLayout).setVisible(viewModel.isVisibleSizeMedium())
        view?.findViewById<View>(ViewIds.pizzaSizeLargeRootLayout).setVisible(viewModel.isVisibleSizeLarge())
    }

    private fun updateDipSauces(selectedPos: Int, availableSauces: List<Sauce>) {
        // An empty list leaves the adapter's previous contents untouched and only hides the
        // section.
        if (availableSauces.isNotEmpty()) {
            (requireView().findViewById<RecyclerView>(ViewIds.dipSauceRecyclerView).adapter as DippingSauceAdapter).apply {
                setSauces(availableSauces)
                setSelectedPosition(selectedPos)
            }
        }
        view?.findViewById<View>(ViewIds.dipSauceLayoutInclude).setVisible(availableSauces.isNotEmpty())
    }

    /**
     * A crust with no topping URL loads an empty string. The image then starts transparent and 200
     * px lower, and after a 300 ms delay it animates to full opacity at its resting position.
     */
    private fun loadPizzaImage() = requireView().findViewById<ImageView>(ViewIds.pizzaImageView).run {
        loadImage(viewModel.selectedCrust.value?.toppingImageUrl.orEmpty())
        val pizzaImage = requireView().findViewById<PizzaImageView>(ViewIds.pizzaImageView)
        pizzaImage.alpha = 0f
        pizzaImage.translationY = 200f
        pizzaImage.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(300)
            .start()
    }

    private fun bindPizzaInfo() {
        requireView().findViewById<TextView>(ViewIds.pizzaToppingTextView).text = viewModel.pizza.value?.name
        requireView().findViewById<TextView>(ViewIds.pizzaToppingDescTextView).text = viewModel.pizza.value?.description
        requireView().findViewById<TextView>(ViewIds.priceTextView).text = viewModel.pizza.value?.defaultPrice.toString()
        loadPizzaImage()
    }

    private fun setupIngredientsList() {
        val list = requireView().findViewById<RecyclerView>(ViewIds.ingredientsRecyclerView)
        list.layoutManager = GridLayoutManager(list.context, 2)
        list.adapter = IngredientAdapter(viewModel)
        // This runs on every pizza update. The adapter is replaced each time, but the spacing
        // decoration is added only once, so spacing does not accumulate.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(ItemSpacingDecoration(list.context, R.dimen.ingredient_list_grid_spacing_half))
        }
    }

    private fun refreshIngredients() {
        view?.findViewById<RecyclerView>(ViewIds.ingredientsRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    fun addToCart() {
        // Tracking, the confirmation message and dismissal happen only when the view model reports
        // that the item was added.
        if (viewModel.addToCart()) {
            val categoryId = arguments?.getInt("category_id").orMinusOne()
            val categoryName = arguments?.getString("category_name").orEmpty()
            val brandName = arguments?.getString("brand_name").orEmpty()
            val position = arguments?.getInt("position") ?: 0
            viewModel.trackAddToCart(categoryId, categoryName, brandName, position)
            showFragmentToast(R.string.alert_item_add_to_cart)
            dismiss()
        }
    }

    fun openCustomization() {
        val intent = Intent(context, PizzaCustomizationActivity::class.java)
        with(viewModel) {
            val pizzaIngredients = pizza.value?.selectedIngredients
            if (pizzaIngredients != null)
                // putExtra needs an ArrayList, so the list is cast. The extra is omitted when the
                // pizza has no selected ingredients.
                intent.putExtra("ingredient", pizzaIngredients as ArrayList<Ingredient>)
            intent.putExtra("pizza_id", pizzaId.value)
            intent.putExtra("pizza", pizza.value)
            intent.putExtra("pizza_price", pizzaItemPrice)
            intent.putExtra("pizza_amount", pizzaAmount.value)
            intent.putExtra("promotionId", promotionId)
            intent.putExtra("promotionChanged", promotionChanged.value)
            intent.putExtra("selection_id", selectionId)
            // The minimum price is sent only when set, so the receiver falls back to its own
            // default.
            minimumPrice?.let { intent.putExtra("minimum_price", it.toInt()) }
            intent.putExtra("is_ny_pizza", isNyPizza)
            // The result is handled in onActivityResult under SortOrders.orderTwo.
            startActivityForResult(intent, SortOrders.orderTwo)
        }
    }
}
