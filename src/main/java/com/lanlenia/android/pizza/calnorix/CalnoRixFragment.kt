/*
 * Screen for choosing a pizza's size, crust, dip sauce, amount and toppings, shown as a bottom
 * sheet, that either adds the pizza to the cart or returns it to the caller. The companion
 * factories pack the caller's choices into fragment arguments. onViewCreated wires clicks to the
 * view model, registers observers and then copies those arguments into view-model state. Observers
 * chain the updates: a new pizza id loads a pizza, a new pizza rebinds the whole screen, a size
 * change picks a crust, and a crust change refreshes ingredients, price, dip sauces and the image.
 * Topping and customization screens are opened for a result, and onActivityResult feeds the pizza
 * they return back into the view model.
 */
package com.lanlenia.android.pizza.calnorix

import android.content.Intent
import app.ui4.showFragmentToast
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.slideInTransition
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.util.orMinusOne
import app.common.LabelKeys
import app.common.OrderKeys
import app.common.PaymentKeys
import app.common.SortOrders
import constants.UpdateScope
import app.resources3.ViewIds
import ui.extensions.applyMargins
import ui.extensions.doOnNextGlobalLayout
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy
import ui.extensions.setCompoundDrawableResources
import ui.extensions.setVisible
import display.density
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.PizzaNumberPicker
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.ChangeToppingType
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity
import java.io.Serializable
import java.util.ArrayList
import com.lanlenia.android.pizza.calnorix.ItemSpacingDecoration
import android.app.Dialog
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanlenia.android.common.entity.Source
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CalnoRixDialogBinding
import common.binding.loadImage
import navigation.finishWithTransition
import app.util.refresh

@AndroidEntryPoint
class CalnoRixFragment : Hilt_CalnoRixFragment<CalnoRixViewModel>() {

    /**
     * Two factories build the same fragment with differently keyed arguments. newInstance stores
     * the order number under OrderKeys.orderOne() and skips pizza_id when it is null. create
     * stores the order id under OrderKeys.ORDER_ID and always writes pizza_id, is_ny_pizza and the
     * source. Readers in this class use getInt with or without defaults, so the factory chosen
     * affects what they read back.
     */
    companion object {
        fun newInstance(
            pizza: Pizza? = null,
            pizzaId: Int? = Int.MIN_VALUE,
            minimumPrice: Int? = null,
            promotionId: Int? = null,
            promotionChanged: Boolean = false,
            orderNumber: Int = Int.MIN_VALUE,
            selectionId: Int? = null,
            itemPosition: Int? = null,
            brandAlias: String? = null,
            brandName: String? = null,
            categoryId: Int = -1,
            categoryName: String? = null,
            position: Int = 0,
        ): CalnoRixFragment {
            return CalnoRixFragment().apply {
                var args = Bundle().apply {
                    putParcelable("pizza", pizza)
                    // A null pizzaId leaves the key out, and onViewCreated then falls back to
                    // Int.MIN_VALUE, the "no id" sentinel that the pizzaId observer ignores.
                    pizzaId?.let { it1 -> putInt("pizza_id", it1) }
                    putInt(OrderKeys.orderOne(), orderNumber)
                    minimumPrice?.let { it1 -> putInt("minimum_price", it1) }
                    putBoolean("promotionChanged", promotionChanged)
                    promotionId?.let { putInt("promotionId", it) }
                    selectionId?.let { putInt("selection_id", it) }
                    itemPosition?.let { putInt("item_position", it) }
                    putString("brand_alias", brandAlias)
                    putString("brand_name", brandName)
                    putInt("category_id", categoryId)
                    putString("category_name", categoryName)
                    putInt("position", position)
                }
                arguments = args
            }

        }

        /**
         * Same value as the literal request code openToppingSelection sends and onActivityResult
         * matches for the topping screen.
         */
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
            return CalnoRixFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("pizza", pizzaFree)
                    putInt("pizza_id", pizzaId)
                    // setResultAndFinish reads the order back under OrderKeys.orderOne(), not this
                    // key, so for arguments built here it reads the Bundle default of 0 unless
                    // both keys are equal.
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

    /**
     * Scoped to this fragment, so the adapters created below and every observer share one instance
     * and its LiveData state.
     */
    override val viewModel: CalnoRixViewModel by viewModels()

    /**
     * Built on first show and then reused for every later clear-cart event rather than recreated.
     */
    private val clearCartDialog: ValidateDialogFragment by lazy {
        createClearCartDialog()
    }
    private val maxBrandLimitDialog: ValidateDialogFragment by lazy {
        createMaxBrandLimitDialog()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pizza_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // size selection
        view.findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).setOnClickListener { viewModel.selectedSize.value = PizzaSize.SMALL }
        view.findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).setOnClickListener { viewModel.selectedSize.value = PizzaSize.MEDIUM }
        view.findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).setOnClickListener { viewModel.selectedSize.value = PizzaSize.LARGE }
        view.findViewById<PizzaNumberPicker>(ViewIds.pizzaNumberPicker)
            .onValueChanged = { _, newVal ->
                UpdateScope.begin()
                try {
                    viewModel.pizzaAmount.value = newVal
                } finally {
                    UpdateScope.end()
                }
            }

        // Pan type is set before any observer is registered or any pizza is assigned.
        viewModel.setPanType(PanType.FULL_PAN)

// bind VM
        bindViewModel()

// pizza from arguments
        val pizza = arguments?.get("pizza") as? Pizza
        viewModel.pizza.value = pizza
        viewModel.setSelectedDipSauce(pizza?.selectedDipSauce)
        // getInt with a default of Int.MIN_VALUE means a missing pizza_id maps to the sentinel,
        // and the pizzaId observer then skips loading.
        viewModel.pizzaId.value = arguments?.getInt("pizza_id", Int.MIN_VALUE) ?: Int.MIN_VALUE
        viewModel.promotionChanged.value = arguments?.getBoolean("promotionChanged", false)

// select the default size
        viewModel.selectedSize.value = viewModel.defaultSize()

        // Bundle.getInt returns 0 for a missing key, so the ?: 0 fallback only matters when the
        // arguments themselves are null. The same holds for selection_id, and minimum_price
        // becomes 0 rather than null when absent.
        viewModel.setPromotionId(arguments?.getInt("promotionId") ?: 0)
        viewModel.setSelectionId(arguments?.getInt("selection_id") ?: 0)
        viewModel.setMinimumPrice(arguments?.getInt("minimum_price"))
        viewModel.setBrandInfo(
            arguments?.getString("brand_alias"),
            arguments?.getInt("category_id") ?: -1
        )

        // open topping pick when tapping the pizza photo; clicks within 500 ms are ignored
        view.findViewById<View>(ViewIds.pizzaImageView).setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - view.lastClickTime > 500) {
                // Disabling and re-enabling happen in the same synchronous call, around the work
                // started by the tap.
                view.isEnabled = false
                openToppingSelection()
                view.isEnabled = true
            }
            view.lastClickTime = SystemClock.elapsedRealtime();
        }

        // open topping pick when “change topping” button clicked
        view.findViewById<View>(ViewIds.changeToppingButton).setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - view.lastClickTime > 500) {
                view.isEnabled = false
                openToppingSelection()
                view.isEnabled = true
            }
            view.lastClickTime = SystemClock.elapsedRealtime();
        }

        // open customization when “customize” button clicked
        view.findViewById<View>(ViewIds.customizeButton).setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - view.lastClickTime > 500) {
                view.isEnabled = false
                openCustomization()
                view.isEnabled = true
            }
            view.lastClickTime = SystemClock.elapsedRealtime();
        }

        // The second customize entry point, near the ingredient list, runs the same debounced
        // openCustomization as customizeButton.
        view.findViewById<View>(ViewIds.ingredientsCustomizeButton).setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - view.lastClickTime > 500) {
                view.isEnabled = false
                openCustomization()
                view.isEnabled = true
            }
            view.lastClickTime = SystemClock.elapsedRealtime();
        }

        // done: return the result
        view.findViewById<View>(ViewIds.doneButton).setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - view.lastClickTime > 500) {
                view.isEnabled = false
                setResultAndFinish()
                view.isEnabled = true
            }
            view.lastClickTime = SystemClock.elapsedRealtime();
        }

        // add to cart
        view.findViewById<View>(ViewIds.addToCartButton).setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - view.lastClickTime > 500) {
                view.isEnabled = false
                addToCart()
                view.isEnabled = true
            }
            view.lastClickTime = SystemClock.elapsedRealtime();
        }

        // default size
        when (viewModel.pizza.value?.selectedSize ?: PizzaSize.MEDIUM) {
            PizzaSize.SMALL -> selectSmallSize()
            PizzaSize.MEDIUM -> selectMediumSize()
            PizzaSize.LARGE -> selectLargeSize()
            else -> {}
        }

        // crust grid
        view.findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).apply {
            // Crust choices appear as a four-column grid. CrustAdapter receives the shared view
            // model so its selection flows through selectedCrust.
            layoutManager = GridLayoutManager(context, 4)
            adapter = CrustAdapter(viewModel)
        }

        // dip-sauce selector
        view.findViewById<RecyclerView>(ViewIds.dipSauceRecyclerView).apply {
            // The adapter reports the tapped row index, and selectDipSauce receives that index as
            // it is.
            adapter = DippingSauceAdapter { selectedIndex ->
                viewModel.selectDipSauce(selectedIndex)
            }
            isNestedScrollingEnabled = false
        }

    }

    fun setLoading(loading: Boolean) {}

    // ───────────────────────────────────────
    // viewModel wiring & UI observers
    // ───────────────────────────────────────
    private fun bindViewModel() {
        // Loads only when the id differs from the loaded pizza's itemId and is not the
        // Int.MIN_VALUE sentinel. For example, with no pizza and id 42, null != 42 so the pizza is
        // loaded. With a loaded pizza whose itemId is 42, setting 42 again loads nothing.
        viewModel.pizzaId.observe(viewLifecycleOwner) { pId ->
            val pizza =
                viewModel.pizza.value
            if (pizza?.itemId != pId && pId != Int.MIN_VALUE) {
                viewModel.loadPizza()
            }
        }

        // Every new pizza rebinds the whole screen. A default crust is chosen only if none is set
        // yet, so a crust the user picked survives a pizza refresh. Dip sauces load only when the
        // current crust lists sauce ids.
        viewModel.pizza.observe(viewLifecycleOwner) {
            if (viewModel.selectedCrust.value == null) {
                viewModel.setDefaultCrust()
            }
            viewModel.updateSelections()
            viewModel.updatePizzaState()
            bindPizzaInfo()
            adjustIngredientLayoutPadding()
            setupIngredientsList()
            updateSizeRootLayouts()
            updateCustomizeButtons()
            loadPizzaImage()
            viewModel.selectedCrust.value?.availableDipSauceIds?.let { ids ->
                viewModel.loadDipSauces(ids)
            }
        }

// size changes → update UI
        viewModel.selectedSize.observe(viewLifecycleOwner) {
            // The value is read again from the LiveData rather than taken from the lambda
            // argument. Sizes outside the three handled ones change nothing but still refresh
            // ingredients and price.
            when (viewModel.selectedSize.value) {
                PizzaSize.SMALL -> selectSmallSize()
                PizzaSize.MEDIUM -> selectMediumSize()
                PizzaSize.LARGE -> selectLargeSize()
                else -> {}
            }
            refreshIngredients()
            updatePrice()
        }

// crust changes → update pizza and UI
        viewModel.selectedCrust.observe(viewLifecycleOwner) { crust ->
            crust?.let {
                // Mutates the current pizza object in place without emitting a new pizza value, so
                // the pizza observer does not rerun. The sauce is cleared only when
                // shouldResetSauce says so.
                viewModel.pizza.value?.apply {
                    selectedCrust = it
                    if (viewModel.shouldResetSauce()) selectedSauce = null
                }
                refreshIngredients()
                updatePrice()
                viewModel.refreshDipSauces(it.availableDipSauceIds)
                loadPizzaImage()
            }
        }

        // The pair carries the selected dip sauce id first and the sauce list second.
        viewModel.dipSauces.observe(viewLifecycleOwner) { result ->
            result?.let { updateDipSauces(it.first, it.second) }
        }
        viewModel.ingredients.observe(viewLifecycleOwner) { refreshIngredients() }
        viewModel.pizzaAmount.observe(viewLifecycleOwner) { updatePrice() }
        // Promotion mode shows only the done button. Normal mode shows add-to-cart and the price.
        // A null value leaves the buttons as they are.
        viewModel.promotionChanged.observe(viewLifecycleOwner) { onPromotion ->
            onPromotion?.let {
                view?.findViewById<View>(ViewIds.doneButton).setVisible(onPromotion)
                view?.findViewById<View>(ViewIds.addToCartButton).setVisible(!onPromotion)
                view?.findViewById<View>(ViewIds.priceLayout).setVisible(!onPromotion)
            }
        }

        viewModel.showClearCartEvent.observe(viewLifecycleOwner) { showClearCartDialog() }
        viewModel.showMaxBrandLimitEvent.observe(viewLifecycleOwner) { showMaxBrandLimitDialog() }
    }


    /**
     * The adapter is touched only for a non-empty list, so it keeps its old rows when the list is
     * empty, and the whole dip-sauce section is hidden instead. The cast relies on the
     * DippingSauceAdapter installed in onViewCreated.
     */
    private fun updateDipSauces(dipSauceId: Int, sauces: List<Sauce>) {
        if (sauces.isNotEmpty()) {
            (requireView().findViewById<RecyclerView>(ViewIds.dipSauceRecyclerView).adapter as DippingSauceAdapter).apply {
                setSauces(sauces)
                setSelectedPosition(dipSauceId)
            }
        }
        view?.findViewById<View>(ViewIds.dipSauceLayoutInclude).setVisible(sauces.isNotEmpty())
    }

    private fun updateCustomizeButtons() {
        // Both customize entry points follow the same canCustomize check, so they are always shown
        // or hidden together.
        view?.findViewById<View>(ViewIds.customizeButton).setVisible(viewModel.canCustomize())
        view?.findViewById<View>(ViewIds.ingredientsCustomizeButton).setVisible(viewModel.canCustomize())
    }

    private fun adjustIngredientLayoutPadding() {
        // Waits for the next layout pass before setting the margin. The bottom margin is twice the
        // display density, for example 6 at density 3, and 0 when the fragment has no context.
        view?.doOnNextGlobalLayout {
            val ingredientLayout = view?.findViewById<LinearLayout>(ViewIds.ingredientLayout)
            val bottomMargin = context?.let { 2 * it.density } ?: 0
            ingredientLayout?.applyMargins(0, 0, 0, bottomMargin)
        }
    }


    private fun refreshIngredients() {
        // Safe calls make this a no-op before the view or the adapter exists. The ingredient
        // adapter reads the view model itself, so redrawing all rows is enough to show new state.
        view?.findViewById<RecyclerView>(ViewIds.ingredientsRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    private fun loadPizzaImage() {
        // An empty URL is passed when no crust or topping image is set.
        requireView().findViewById<ImageView>(ViewIds.pizzaImageView)
            .loadWithStrategy(viewModel.pizza.value?.selectedCrust?.toppingImageUrl ?: "")

        // fade & slide-in
        val pizzaImageView = requireView().findViewById<PizzaImageView>(ViewIds.pizzaImageView)
        // Alpha and offset are reset before every load, so each pizza, size or crust change
        // replays the fade-in. The image rises 200 px after a 300 ms delay.
        pizzaImageView.alpha = 0f
        pizzaImageView.translationY = 200f
        pizzaImageView.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(300)
            .start()
    }

    private fun bindPizzaInfo() {
        requireView().findViewById<TextView>(ViewIds.pizzaToppingTextView).text = viewModel.pizza.value?.name
        requireView().findViewById<TextView>(ViewIds.pizzaToppingDescTextView).text = viewModel.pizza.value?.description
        // Shows the pizza's default price as plain text. With no pizza the template produces the
        // text "null". updatePrice later overwrites this same view with the view model's formatted
        // price.
        requireView().findViewById<TextView>(ViewIds.priceTextView).text =
            "${viewModel.pizza.value?.defaultPrice}"
    }

    private fun updatePrice() {
        requireView().findViewById<TextView>(ViewIds.priceTextView).text = viewModel.priceText()
    }

    private fun updateSizeRootLayouts() {
        view?.findViewById<View>(ViewIds.pizzaSizeSmallRootLayout).setVisible(viewModel.hasSmallSize())
        view?.findViewById<View>(ViewIds.pizzaSizeMediumRootLayout).setVisible(viewModel.hasMediumSize())
        view?.findViewById<View>(ViewIds.pizzaSizeLargeRootLayout).setVisible(viewModel.hasLargeSize())
    }

    private fun setupIngredientsList() {
        // Runs on every pizza emission and replaces the adapter each time. The decoration is added
        // only while none exists, because adding it again would stack the spacing between items.
        requireView().findViewById<RecyclerView>(ViewIds.ingredientsRecyclerView).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = IngredientAdapter(viewModel)
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemSpacingDecoration(context, R.dimen.ingredient_list_grid_spacing_half))
            }
        }
    }

    /**
     * The size is stored on the pizza before the crust for that size is requested. Assigning
     * selectedCrust then triggers the crust observer, which updates ingredients, price, sauces and
     * image. Check icon and checked state are set on exactly one of the three rows, and the crust
     * grid is redrawn for the new size.
     */
    private fun selectSmallSize() {
        viewModel.pizza.value?.selectedSize = PizzaSize.SMALL
        viewModel.selectedCrust.value = viewModel.crustForSelectedSize()

        requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, 0, 0)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = true
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = false

        requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

    }

    /**
     * Same steps as selectSmallSize, with the medium row marked.
     */
    private fun selectMediumSize() {
        viewModel.pizza.value?.selectedSize = PizzaSize.MEDIUM
        viewModel.selectedCrust.value = viewModel.crustForSelectedSize()

        requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, 0, 0)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = true
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = false

        requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

    }

    /**
     * Same steps as selectSmallSize, with the large row marked.
     */
    private fun selectLargeSize() {
        viewModel.pizza.value?.selectedSize = PizzaSize.LARGE
        viewModel.selectedCrust.value = viewModel.crustForSelectedSize()

        requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, 0, 0)
        requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)

        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = false
        requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = true

        requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

    }

    fun addToCart() {
        // Nothing happens when canAddToCart is false. The clear-cart and max-brand events observed
        // in bindViewModel are the only feedback shown in this class.
        if (viewModel.canAddToCart()) {
            val categoryId = arguments?.getInt("category_id").orMinusOne()
            val categoryName = arguments?.getString("category_name").orEmpty()
            val brandName = arguments?.getString("brand_name").orEmpty()
            // getInt returns 0 for a missing key, so ?: 0 only covers null arguments.
            val position = arguments?.getInt("position") ?: 0
            viewModel.addToCart(
                categoryId,
                categoryName,
                brandName,
                position
            )
            showFragmentToast(R.string.alert_item_add_to_cart)
            finishActivity()
        }
    }

    /**
     * Returns the finished pizza, its id, the order number and the item position to the caller.
     * The request code -1 is passed to setFragmentResult together with the intent. A missing
     * item_position key reads as 0, and -1 is used only when there are no arguments.
     */
    private fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra("pizza", viewModel.pizzaResult())
        intent.putExtra("pizza_id", viewModel.pizzaId.value as Serializable?)
        val orderKey = OrderKeys.orderOne()
        intent.putExtra(orderKey, arguments?.getInt(OrderKeys.orderOne()) ?: 0)
        intent.putExtra("item_position", arguments?.getInt("item_position") ?: -1)
        setFragmentResult(-1, intent)
        finishActivity()
    }

    private fun openCart() {
        activity?.let {
            startActivity(Intent(it, CartActivity::class.java))
            it.slideInTransition()
        }
    }

    private fun showClearCartDialog() {
        // The same lazily built dialog is shown each time, under the fixed tag string.
        clearCartDialog.show(childFragmentManager, "javaClass")
    }
    private fun createClearCartDialog(): ValidateDialogFragment {
        return ValidateDialogFragment.create(
            { dialog: DialogFragment ->
                viewModel.clearCart()
                addToCart() // Add to cart
                dialog.dismiss()
            },
            { dialog: DialogFragment ->
                dialog.dismiss()
            },
        )
    }

    private fun showMaxBrandLimitDialog() {
        maxBrandLimitDialog.show(childFragmentManager, "javaClass")
    }

    private fun createMaxBrandLimitDialog(): ValidateDialogFragment {
        return ValidateDialogFragment.create(
            { dialog: DialogFragment ->
                openCart()
                dialog.dismiss()
            },
            { dialog: DialogFragment ->
                dialog.dismiss()
            },
            getString(R.string.label_max_brand_limit_title),
            getString(R.string.label_max_brand_limit_description),
            getString(R.string.label_max_brand_limit_open_cart),
        )
    }

    fun openCustomization() {
        // The extras carry the current pizza, its ingredients, price, amount and promotion
        // context. The request code SortOrders.orderTwo is what onActivityResult matches to route
        // the reply.
        startActivityForResult(
            Intent(requireContext(), PizzaCustomizationActivity::class.java).apply {
                viewModel.pizza.value?.selectedIngredients?.let {
                    // Ingredients are sent only when the pizza has a list. The cast requires that
                    // list to be an ArrayList at runtime.
                    putExtra("ingredient", it as ArrayList<Ingredient>)
                }
                putExtra("pizza_id", viewModel.pizzaId.value as Serializable?)
                putExtra("pizza", viewModel.pizza.value as Parcelable?)
                putExtra("pizza_price", viewModel.pizzaPrice())
                putExtra("pizza_amount", viewModel.pizzaAmount.value as Serializable?)
                putExtra("promotionId", viewModel.promotionId())
                putExtra("promotionChanged", viewModel.promotionChanged.value as Serializable?)
                putExtra("selection_id", viewModel.selectionId())
                // minimum_price is added only when the view model has one, and it is converted to
                // Int.
                viewModel.minimumPrice()?.let { putExtra("minimum_price", it.toInt()) }

            }, SortOrders.orderTwo
        )
    }

    /**
     * Only the request code and the presence of data decide what happens. resultCode is not
     * inspected, so any returned intent is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SortOrders.orderTwo) {
            data?.also { intent ->
                val pizza = intent.getParcelableExtra<Pizza>("pizza")
                val ingredients = intent.getParcelableArrayListExtra<Ingredient>("ingredient")
                // The customization reply replaces the pizza and its ingredients. The list and
                // price are redrawn only when an ingredient list came back.
                viewModel.updatePizza(
                    pizza,
                    ingredients,
                    true
                )

                ingredients?.also {
                    requireView().findViewById<RecyclerView>(ViewIds.ingredientsRecyclerView).adapter?.notifyDataSetChanged()
                    updatePrice()
                }

            }
        } else if (requestCode == 3002) {

            // The topping reply, under request code 3002, carries only a pizza, which goes through
            // the one-argument updatePizza.
            data?.also { intent ->
                val pizza = intent.getParcelableExtra<Pizza>("pizza")
                viewModel.updatePizza(pizza)
            }
        }
    }


    fun openToppingSelection() {
        startActivityForResult(
            Intent(requireContext(), PizzaToppingActivity::class.java).apply {
                // In promotion mode the topping screen is keyed by the selection id and promotion
                // id, sent under pizza_id. Otherwise it is keyed by the pizza type id. Both modes
                // send the current crust-and-size id, which is null when no crust is selected.
                if (viewModel.promotionChanged.value == true) {
                    putExtra(
                        "change_topping_for",
                        ChangeToppingType.PROMOTION_SET.value
                    )
                    putExtra("pizza_id", viewModel.selectionId())
                    putExtra("promotionId", viewModel.promotionId())

                    putExtra("topping_crust_size_id", viewModel.selectedCrust.value?.crustAndSizeId as Serializable?)
                } else {
                    putExtra("change_topping_for", ChangeToppingType.PIZZA.value)
                    putExtra(PaymentKeys.key, viewModel.pizzaTypeId(LabelKeys.key))
                    putExtra("topping_crust_size_id", viewModel.selectedCrust.value?.crustAndSizeId as Serializable?)
                }
            }, 3002
        )
        // The slide-in transition is applied after the topping activity is started.
        activity?.also {
            it.slideInTransition()
        }
    }

    fun updatePizzaId(pizzaId: Int?) {
        // A null id is ignored. Any other value goes through the pizzaId observer, which loads a
        // pizza only if the id differs from the one loaded.
        pizzaId?.let { viewModel.pizzaId.value = it }
    }


    /**
     * Must be assigned before observeViewModel or updateHeader run. Reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CalnoRixDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet uses the fragment's theme, skips the collapsed state, sizes itself to its
        // content and sets the peek height to the full screen height.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.setState(3)
            behavior.setSkipCollapsed(true)
            behavior.setFitToContents(true)
            behavior.setPeekHeight(screenHeight)
        }
    }

    private val screenHeight: Int
        get(): Int {
            // When there is no activity the metrics are never filled, and heightPixels stays at
            // its default of 0.
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            return metrics.heightPixels
        }

    override fun onLoadingChanged(loading: Boolean) {
    }

    private fun openCartActivity() {
        // Returns without doing anything when the fragment is not attached to an activity.
        // Otherwise it starts the cart and finishes the host activity with a transition.
        val activity = activity ?: return
        startActivity(Intent(activity, CartActivity::class.java))
        activity?.finishWithTransition()
    }

    /**
     * A second set of observers over differently named view-model members. It reads and writes
     * binding, so binding must already be set. Unlike bindViewModel, a size change here updates
     * the header and image, and a New York crust also clears ingredients that do not belong to it.
     */
    private fun observeViewModel() = viewModel.run {
        binding.viewModel = this
        pizzaId.observe(viewLifecycleOwner) { pizzaId ->
            val pizza = viewModel.pizza.value
            // Same sentinel rule as in bindViewModel: the Int.MIN_VALUE id and an id equal to the
            // loaded pizza's itemId do nothing.
            if (pizza?.itemId != pizzaId && pizzaId != Int.MIN_VALUE) {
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

                    // The sauce is cleared only when the view model reports no available sauces
                    // for this crust.
                    if (viewModel.availableSaucesEmpty) {
                        pizza.selectedSauce = null
                    }
                }

                refreshIngredients()
                dipSauceIds(crust.availableDipSauceIds)
                // Only an explicit true clears ingredients, so a null isNewYorkCrust leaves them
                // untouched.
                if (crust.isNewYorkCrust == true) clearNonNyIngredients()

                updateHeader()
                loadPizzaImage()
            }
        }

        pizzaCrustAndSizeOption.observe(viewLifecycleOwner) { pair ->
            pair?.let {
                // Same pair layout as in bindViewModel: selected dip sauce id first, sauce list
                // second.
                updateDipSauces(pair.first, pair.second)
            }
        }

        ingredientPriceId.observe(viewLifecycleOwner) {
            refreshIngredients()
        }

        pizzaAmount.observe(viewLifecycleOwner) {
            updateHeader()
        }

        // In promotion mode the title and subtitle are hidden. A null value leaves them unchanged.
        promotionChanged.observe(viewLifecycleOwner) {
            it?.let { promotionChanged ->
                binding.subtitleView.setVisible(!promotionChanged)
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
        // Only the ingredient-list customize button is toggled here, unlike
        // updateCustomizeButtons, which also toggles customizeButton.
        view?.findViewById<View>(ViewIds.ingredientsCustomizeButton).setVisible(viewModel.isEnableToCustomize())
    }

    private fun applyIngredientLayoutPadding() {
        view?.doOnNextGlobalLayout {
            view?.findViewById<LinearLayout>(ViewIds.ingredientLayout)
                ?.applyMargins(0, 0, 0, context?.let { context -> context.density * 2 } ?: 0)
        }
    }

    /**
     * The title comes from getTitle and the price from totalPrice rendered with toString, so no
     * price formatting is applied here.
     */
    private fun updateHeader() {
        viewModel.apply {
            binding.titleView.text = getTitle()
            binding.priceView.text = totalPrice.toString()
        }
    }

    private fun updateSizeVisibility() {
        // Each size row is shown only when the view model reports that size for the current pizza.
        view?.findViewById<View>(ViewIds.pizzaSizeSmallRootLayout).setVisible(viewModel.isVisibleSizeSmall())
        view?.findViewById<View>(ViewIds.pizzaSizeMediumRootLayout).setVisible(viewModel.isVisibleSizeMedium())
        view?.findViewById<View>(ViewIds.pizzaSizeLargeRootLayout).setVisible(viewModel.isVisibleSizeLarge())
    }
}
