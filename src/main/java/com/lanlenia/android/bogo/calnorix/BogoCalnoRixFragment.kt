/*
 * Drives the screen for setting up one pizza of a two-pizza deal: size, crust, dipping sauce,
 * ingredients and sticker. onViewCreated loads the fragment arguments into the view model, seeds
 * the crust and size LiveData, sets the adapters and click listeners, and then registers observers
 * that rebuild price, image, ingredient list and sauces whenever size or crust changes. The select
 * button takes one of three paths: hand the edited pizza back, move on to the topping editor, or
 * add the deal to the cart. Pizzas returned from the customization and topping screens come back
 * through onActivityResult and replace the pizza held in the view model. Every view is found
 * through extension properties that call requireView, so they work only while the fragment's view
 * exists.
 */
package com.lanlenia.android.bogo.calnorix

import android.app.Activity
import app.fragment.ext.setFragmentResult
import app.ui4.showDialogFragment
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.common.OrderKeys
import app.common.ProfileKeys
import app.common.RequestCodes
import app.sticker.StickerSelectionDialog
import app.util.orMinusOne
import app.util.refresh
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationActivity
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.calnorix.DippingSauceAdapter
import com.lanlenia.android.pizza.calnorix.ItemSpacingDecoration
import navigation.finishWithTransition
import app.ui4.showFragmentToast
import app.fragment.ext.finishActivity
import views.gone
import views.hide
import views.show
import ui.extensions.lastClickTime
import common.binding.loadImage
import ui.extensions.setCompoundDrawableResources
import ui.extensions.setVisible
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.CheckableLinearLayout

class BogoCalnoRixFragment : BogoCalnoRixBaseFragment() {

    /**
     * Scoped to this fragment and overriding the base class's abstract view model, so the base
     * class and this class share one instance.
     */
    override val viewModel: BogoCalnoRixViewModel by viewModels()

    /**
     * Lazy, so each dialog is built on first use, when the fragment is attached and getString can
     * resolve. The same instance is reused on every later show.
     */
    private val confirmDialog by lazy { buildConfirmDialog() }
    private val maxBrandLimitDialog by lazy { buildMaxBrandLimitDialog() }

    companion object {
        /**
         * Packs all launch data into the arguments Bundle. OrderKeys.positionKey() holds the cart
         * position that returnPizzaResult sends back. The literal "position" key holds the deal
         * position that addToCart and openToppingEditor read.
         */
        fun newInstance(
            firstPizza: Pizza?, secondPizza: Pizza?, isChangePizza: Boolean,
            pizza: Pizza?, position: Int, source: Source?,
            pizzaBrandAlias: String?, pizzaBrandName: String?,
            categoryId: Int, categoryName: String?,
            dealPosition: Int): BogoCalnoRixFragment {
            val fragment = BogoCalnoRixFragment()
            val args = Bundle()
            args.putParcelable(ProfileKeys.firstPizzaKey(), firstPizza)
            args.putParcelable(ProfileKeys.secondPizzaKey(), secondPizza)
            args.putBoolean(ProfileKeys.changingPizzaKey(), isChangePizza)
            args.putParcelable("pizza", pizza)
            args.putInt(OrderKeys.positionKey(), position)
            args.putSerializable(OrderKeys.sourceKey(), source)
            args.putString("brand_alias", pizzaBrandAlias)
            args.putString("brand_name", pizzaBrandName)
            args.putInt("category_id", categoryId)
            args.putString("category_name", categoryName)
            args.putInt("position", dealPosition)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Loads the crust's topping image, falling back to an empty string when there is no crust. It
     * then resets the view to transparent and 200 px lower and animates it back in after a 300 ms
     * delay, so each call restarts the animation from the start.
     */
    private fun animatePizzaImage() {
        pizzaImageView.loadImage(
            viewModel.getCrustLiveData().value?.toppingImageUrl ?: "")
        pizzaImageView.also {
            it.alpha = 0f
            it.translationY = 200f
            it.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(300)
                .start()
        }
    }

    /**
     * Fills name, description and default price from the current pizza, then replays the image
     * animation; updatePrice later replaces the price text with the view model's computed one.
     */
    private fun bindPizzaDetails() {
        pizzaToppingTextView.text = viewModel.getPizzaLiveData().value?.name
        pizzaToppingDescTextView.text = viewModel.getPizzaLiveData().value?.description
        priceTextView.text = viewModel.getPizzaLiveData().value?.defaultPrice.toString()
        animatePizzaImage()
    }

    private fun updatePrice() {
        priceTextView.text = viewModel.getPriceText()
    }

    /**
     * A missing argument becomes an empty string or 0 before the deal is added. The host activity
     * is finished first. CategoryActivity then starts with CLEAR_TOP, which removes any activities
     * above an existing instance, and CartActivity starts last, so the cart ends up shown above
     * the category screen.
     */
    private fun addToCart() {
        val categoryName = arguments?.getString("category_name") ?: ""
        val brandName = arguments?.getString("brand_name") ?: ""
        val dealPosition = arguments?.getInt("position") ?: 0

        viewModel.addBogoPizzaToCart(categoryName, brandName, dealPosition)
        showFragmentToast(
            R.string.alert_item_add_to_cart,
        )

        activity?.let { activity ->
            val cart = Intent(context, CartActivity::class.java)

            activity.finishWithTransition()

            val intent = Intent(context, CategoryActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            startActivity(intent)
            startActivity(cart)
        }
    }

    private fun buildConfirmDialog() =
        ValidateDialogFragment.Builder.create(::listenYes, ::listenNo)

    private fun buildMaxBrandLimitDialog() =
        ValidateDialogFragment.Builder.create(
            ::listenMaxLimitYes,
            ::listenMaxLimitNo,
            getString(R.string.label_max_brand_limit_title),
            getString(R.string.label_max_brand_limit_description),
            getString(R.string.label_max_brand_limit_open_cart)
        )

    /**
     * Cancels pending view model requests, then replays the select button's listener so the same
     * branch logic runs again. Because callOnClick goes through the 500 ms guard, a Yes tap at
     * 1400 ms after a select tap at 1000 ms gives 400 ms and is ignored.
     */
    private fun listenYes(dialog: DialogFragment) {
        viewModel.cancelRequests()
        selectButton.callOnClick()
        dialog.dismiss()
    }

    private fun listenNo(dialog: DialogFragment) {
        dialog.dismiss()
    }

    /**
     * Starts the cart (which also finishes the host activity) and then dismisses the dialog.
     */
    private fun listenMaxLimitYes(dialog: DialogFragment) {
        openCart()
        dialog.dismiss()
    }

    private fun listenMaxLimitNo(dialog: DialogFragment) {
        dialog.dismiss()
    }

    /**
     * The JvmName keeps this function's JVM signature apart from the confirmDialog property's own
     * accessor.
     */
    @JvmName("confirmDialogInstance")
    private fun getConfirmDialog() = confirmDialog
    @JvmName("maxBrandLimitDialogInstance")
    private fun getMaxBrandLimitDialog() = maxBrandLimitDialog

    /**
     * Sets the pizza's size to LARGE and pushes the matching crust into the crust LiveData, which
     * fires the crust observer once it is active (price, image, sauces). It then moves the check
     * icon and checked state to the large row and rebinds the crust grid. Before the crust adapter
     * is set in onViewCreated, the adapter?. call does nothing.
     */
    private fun selectLargeSize() {
        viewModel.getPizzaLiveData().value?.selectedSize = PizzaSize.LARGE
        viewModel.getCrustLiveData().value = viewModel.getSelectedCrust()
        pizzaSizeMediumTextView.setCompoundDrawableResources(0, 0, 0, 0)
        pizzaSizeLargeTextView.setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
        pizzaSizeMediumLayout.isChecked = false
        pizzaSizeLargeLayout.isChecked = true
        pizzaCrustRecyclerView.adapter?.notifyDataSetChanged()

        // Text colors are applied only while a context is attached; otherwise the icons and
        // checked states change but the colors stay as they were.
        context?.let {
            pizzaSizeMediumTextView.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.colorSecondaryText
                )
            )
            pizzaSizeLargeTextView.setTextColor(ContextCompat.getColor(it, R.color.pine_green))
        }
    }

    /**
     * Mirror of selectLargeSize for MEDIUM: same crust push and grid rebind, with the check icon
     * and pine-green color on the medium row.
     */
    private fun selectMediumSize() {
        viewModel.getPizzaLiveData().value?.selectedSize = PizzaSize.MEDIUM
        viewModel.getCrustLiveData().value = viewModel.getSelectedCrust()
        pizzaSizeMediumTextView.setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
        pizzaSizeLargeTextView.setCompoundDrawableResources(0, 0, 0, 0)
        pizzaSizeMediumLayout.isChecked = true
        pizzaSizeLargeLayout.isChecked = false
        pizzaCrustRecyclerView.adapter?.notifyDataSetChanged()

        context?.let {
            pizzaSizeMediumTextView.setTextColor(ContextCompat.getColor(it, R.color.pine_green))
            pizzaSizeLargeTextView.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.colorSecondaryText
                )
            )
        }
    }

    /**
     * Passes the current ingredients, pizza and crust price. The cast needs selectedIngredients to
     * be an ArrayList at runtime; when it is null, no ingredient extra is added.
     */
    private fun openCustomization() {
        val intent = Intent(context, BogoPizzaCustomizationActivity::class.java).apply {
            viewModel.getPizzaLiveData().value?.selectedIngredients?.let {
                putExtra("ingredient", it as ArrayList<Ingredient>)
            }
            putExtra("pizza", viewModel.getPizzaLiveData().value)
            putExtra("pizza_price", viewModel.getCrustPrice())
        }

        // Launched from the fragment so the result arrives in this fragment's onActivityResult
        // under customizePizzaRequestCode.
        startActivityForResult(intent, RequestCodes.customizePizzaRequestCode())
    }

    /**
     * Submit selects the chosen category only when it is non-null, and "no sticker" clears the
     * selection. Both refresh the button icon and dismiss with dismissAllowingStateLoss, which
     * does not throw if state has already been saved.
     */
    private fun showStickerDialog() {
        val dialog = StickerSelectionDialog.newInstance(
            stickerCategories = viewModel.getStickerCategories(),
            pizzaSticker = viewModel.getSelectedSticker(),
            onSubmitClicked = { stickerCategory, dialogFragment ->
                stickerCategory?.let { viewModel.selectSticker(it) }
                refreshStickerIcon()
                dialogFragment.dismissAllowingStateLoss()
            },
            onNoStickerClicked = { dialogFragment ->
                viewModel.clearStickerSelection()
                refreshStickerIcon()
                dialogFragment.dismissAllowingStateLoss()
            }
        )

        dialog.showDialogFragment(childFragmentManager, "javaClass")
    }

    /**
     * Starts the cart before finishing the host activity, so the cart replaces this screen.
     */
    private fun openCart() {
        activity?.let { activity ->
            val intent = Intent(activity, CartActivity::class.java)
            startActivity(intent)
            activity.finishWithTransition()
        }
    }

    /**
     * Does nothing unless both the activity and the pizza exist. It forwards the current pizza
     * under the first-pizza key along with the source, brand and category arguments. It finishes
     * the host and starts the editor as a plain activity, not for a result.
     */
    private fun openToppingEditor() {
        activity?.let { activity ->
            viewModel.getPizzaLiveData().value?.let { pizza ->
                val intent = Intent(context, BogoPizzaToppingActivity::class.java).apply {
                    putExtra(ProfileKeys.firstPizzaKey(), pizza)
                    putExtra(
                        OrderKeys.sourceKey(),
                        arguments?.getSerializable(OrderKeys.sourceKey())
                    )

                    putExtra("brand_alias", arguments?.getString("brand_alias")
                        ?: "")
                    putExtra("brand_name", arguments?.getString("brand_name")
                        ?: "")
                    putExtra("category_id", arguments?.getInt("category_id").orMinusOne())
                    putExtra("category_name", arguments?.getString("category_name") ?: "")
                    putExtra("position", arguments?.getInt("position") ?: 0)
                }

                activity.finishWithTransition()
                startActivity(intent)
            }
        }
    }

    /**
     * Hands RESULT_OK and an intent holding the edited pizza and its cart position (0 when
     * missing) to setFragmentResult, then finishes the activity.
     */
    private fun returnPizzaResult() {
        setFragmentResult(Activity.RESULT_OK,
            Intent().apply {
                putExtra("pizza", viewModel.getPizzaLiveData().value)
                putExtra(OrderKeys.positionKey(),
                    arguments?.getInt(OrderKeys.positionKey()) ?: 0)
            })
        finishActivity()
    }

    /**
     * Runs on every size change. A size is applied only if the pizza has crusts for it; otherwise
     * the size LiveData is reset, which re-enters this observer. For example, tapping LARGE with
     * no large crusts resets to getSelectedSize(), say MEDIUM, and the MEDIUM branch then runs. A
     * null size applies nothing but still refreshes the ingredients, price and image below.
     */
    private fun listenSizeChange() {
        when (viewModel.getSizeLiveData().value) {
            PizzaSize.MEDIUM -> if (viewModel.hasMediumCrusts()) selectMediumSize() else resetSizeSelection()
            PizzaSize.LARGE -> if (viewModel.hasLargeCrusts()) selectLargeSize() else resetSizeSelection()
            else -> {}
        }

        refreshIngredients()
        updatePrice()
        animatePizzaImage()
    }

    /**
     * Writes back the view model's own selected size, which causes listenSizeChange to run again
     * with that value.
     */
    private fun resetSizeSelection() {
        viewModel.getSizeLiveData().value = viewModel.getSelectedSize()
    }

    /**
     * Required override of the base hook; this screen does nothing when its visibility changes.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        // do nothing
    }

    /**
     * Both edit entry points share one condition, so they are always shown or hidden together.
     */
    private fun updateCustomizeButtons() {
        customizeButton.setVisible(viewModel.isCustomizable())
        ingredientsCustomizeButton.setVisible(viewModel.isCustomizable())
    }

    /**
     * Hides a size row when no crust exists for that size, so taps normally reach only sizes that
     * listenSizeChange can apply.
     */
    private fun updateSizeLayouts() {
        pizzaSizeMediumRootLayout.setVisible(viewModel.hasMediumCrusts())
        pizzaSizeLargeRootLayout.setVisible(viewModel.hasLargeCrusts())
    }

    /**
     * Only when sticker categories exist is a default sticker ensured, the button shown and the
     * icon refreshed. The tutorial stays visible while isRepositoryReady() is false, and
     * dismissing it calls setRepositoryFlag(true) before hiding it.
     */
    private fun setupStickerButton() {
        if (viewModel.hasStickerCategories()) {
            viewModel.ensureDefaultSticker()
            changeStickerButton.show()
            changeStickerButton.setOnClickListener {
                // lastClickTime is updated even on ignored taps, so taps at 0, 400 and 800 ms open
                // the dialog only on the first; each later gap is 400 ms.
                if (SystemClock.elapsedRealtime() - changeStickerButton.lastClickTime > 500) {
                    it.isEnabled = false
                    showStickerDialog()
                    it.isEnabled = true
                }
                changeStickerButton.lastClickTime = SystemClock.elapsedRealtime()
            }

            stickerTutorialLayout.setVisible(!viewModel.isRepositoryReady())
            stickerTutorialDismissButton.setOnClickListener {
                viewModel.setRepositoryFlag(true)
                stickerTutorialLayout.gone()
            }
            refreshStickerIcon()
        } else {
            changeStickerButton.hide()
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and first run only once the view reaches started, with the latest values.
     */
    private fun observeViewModel() {
        viewModel.getPizzaLiveData().observe(viewLifecycleOwner) {
            bindPizzaDetails()
        }
        viewModel.getSizeLiveData().observe(viewLifecycleOwner) { listenSizeChange() }
        viewModel.getCrustLiveData().observe(viewLifecycleOwner) {
            // The crust is written into the existing pizza object instead of posting a new pizza,
            // so the pizza observer does not fire and bindPizzaDetails is not re-run.
            viewModel.getPizzaLiveData().value?.selectedCrust = it
            refreshIngredients()
            it.availableDipSauceIds?.let { ids ->
                viewModel.loadDipSauces(ids)
            }
            // isNewYorkCrust is nullable; comparing with true treats null as false, so default
            // ingredients are applied only for an explicit true.
            if (it.isNewYorkCrust == true) {
                viewModel.applyIngredientDefaults(viewModel.getPizzaLiveData().value?.defaultIngredientIds)
            }
            updatePrice()
            animatePizzaImage()
        }
        viewModel.getIngredientsLiveData().observe(viewLifecycleOwner) {
            refreshIngredients()
        }
        // One-off view model events; each opens its lazily built dialog.
        viewModel.getNoMultiStoreEvent().observe(viewLifecycleOwner) { showConfirmDialog() }
        viewModel.getMaxBrandLimitEvent().observe(viewLifecycleOwner) { showMaxBrandLimitDialog() }
        viewModel.getDipSauceOptionsLiveData().observe(viewLifecycleOwner) {
            // Emissions are (selectedIndex, sauces) pairs; a null emission leaves the sauce
            // section untouched.
            it?.let { (selectedIndex, sauces) ->
                updateDipSauces(selectedIndex, sauces)
            }
        }
    }

    /**
     * Two-column ingredient grid whose adapter reads straight from the view model, spaced by half
     * the grid-spacing dimension on each item.
     */
    private fun setupIngredientsList() {
        ingredientsRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = IngredientAdapter(viewModel)

            addItemDecoration(
                ItemSpacingDecoration(
                    context,
                    R.dimen.ingredient_list_grid_spacing_half
                )
            )
        }
    }

    /**
     * Both dialogs are shown on the child fragment manager under the same literal tag "javaClass".
     */
    private fun showMaxBrandLimitDialog() = getMaxBrandLimitDialog().show(childFragmentManager, "javaClass")

    private fun showConfirmDialog() = getConfirmDialog().show(childFragmentManager, "javaClass")

    /**
     * Shows the selected icon only when a sticker with a non-null stickerId is chosen; a null
     * sticker or a null id shows the plain icon.
     */
    private fun refreshStickerIcon() {
        val stickerCategory = viewModel.getSelectedSticker()
        if (stickerCategory?.stickerId != null) {
            changeStickerButton.setImageResource(R.drawable.ic_sticker_logo_selected)
        } else {
            changeStickerButton.setImageResource(R.drawable.ic_sticker_logo)
        }
    }

    /**
     * The cast relies on the DippingSauceAdapter set in onViewCreated. The adapter is fed only for
     * a non-empty list; an empty list leaves the old sauces in the adapter but hides the whole
     * section.
     */
    private fun updateDipSauces(selectedIndex: Int, sauces: List<Sauce>) {
        if (sauces.any()) {
            (dipSauceRecyclerView.adapter as DippingSauceAdapter).apply {
                setSauces(sauces)
                setSelectedPosition(selectedIndex)
            }
        }

        dipSauceLayoutInclude.setVisible(sauces.any())
    }

    /**
     * Rebinds every ingredient cell, because selection and price state live in the view model, not
     * in the adapter.
     */
    private fun refreshIngredients() {
        ingredientsRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * The customization result is read whatever the resultCode is. The pizza is replaced first, so
     * returned ingredients are set on the new pizza; refresh() is then called on the size
     * LiveData. The early return keeps this request code out of the RESULT_OK branch below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.customizePizzaRequestCode()) {
            data?.let { dataReturn ->
                dataReturn.getParcelableExtra<Pizza?>("pizza")?.let {
                    viewModel.getPizzaLiveData().value = it
                    viewModel.getSizeLiveData().refresh()
                }
                dataReturn.getParcelableArrayListExtra<Ingredient>("ingredient")
                    ?.let {
                        viewModel.getPizzaLiveData().value?.selectedIngredients = it
                        ingredientsRecyclerView.adapter?.notifyDataSetChanged()
                        updatePrice()
                    }
            }
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A topping result replaces the pizza only on RESULT_OK and when the intent holds
                // a non-null pizza.
                RequestCodes.toppingPizzaRequestCode() -> {
                    data?.getParcelableExtra<Pizza?>("pizza")?.let {
                        viewModel.getPizzaLiveData().value = it
                        viewModel.getSizeLiveData().refresh()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_bogo_pizza_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps within 500 ms of the previous one are ignored
        pizzaSizeMediumLayout.setOnClickListener {
            // it.isEnabled is turned off only while the size value is set, which happens
            // synchronously, so the button is re-enabled before the listener returns.
            if (SystemClock.elapsedRealtime() - pizzaSizeMediumLayout.lastClickTime > 500) {
                it.isEnabled = false
                viewModel.getSizeLiveData().value = PizzaSize.MEDIUM
                it.isEnabled = true
            }
            pizzaSizeMediumLayout.lastClickTime = SystemClock.elapsedRealtime()
        }

        pizzaSizeLargeLayout.setOnClickListener {
            if (SystemClock.elapsedRealtime() - pizzaSizeLargeLayout.lastClickTime > 500) {
                it.isEnabled = false
                viewModel.getSizeLiveData().value = PizzaSize.LARGE
                it.isEnabled = true
            }
            pizzaSizeLargeLayout.lastClickTime = SystemClock.elapsedRealtime()
        }

        customizeButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - customizeButton.lastClickTime > 500) {
                it.isEnabled = false
                openCustomization()
                it.isEnabled = true
            }
            customizeButton.lastClickTime = SystemClock.elapsedRealtime()
        }

        ingredientsCustomizeButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - ingredientsCustomizeButton.lastClickTime > 500) {
                it.isEnabled = false
                openCustomization()
                it.isEnabled = true
            }
            ingredientsCustomizeButton.lastClickTime = SystemClock.elapsedRealtime()
        }

        // The branches are checked in order: a pizza being changed is returned first, the first
        // slot goes to the topping editor, and the second slot adds to the cart only when
        // canAddToCart() passes. When no branch matches, the tap does nothing.
        selectButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - selectButton.lastClickTime > 500) {
                it.isEnabled = false
                when {
                    viewModel.isChangingPizza() -> returnPizzaResult()
                    viewModel.getPizzaSlot() == ProfileKeys.firstPizzaKey() -> openToppingEditor()
                    viewModel.getPizzaSlot() == ProfileKeys.secondPizzaKey() && viewModel.canAddToCart() -> addToCart()
                }
                it.isEnabled = true
            }
            selectButton.lastClickTime = SystemClock.elapsedRealtime()
        }

        // loadArguments runs before the button text, title and LiveData seeding below, which read
        // view model state. Tracking is sent each time the view is created.
        arguments?.let { arguments ->
            viewModel.loadArguments(arguments)
            viewModel.trackAddToCart(
                itemMenu = arguments.getString("brand_alias"),
                datasIndex = arguments.getInt("category_id"),
            )
        }

        selectButton.text = requireContext().getString(viewModel.getButtonTextRes())
        activity?.setTitle(requireContext().getString(viewModel.getTitleRes()))

        // Seeded before the observers exist; LiveData delivers these latest values when the
        // observers first become active.
        viewModel.getCrustLiveData().value = viewModel.getSelectedCrust()
        viewModel.getSizeLiveData().value = viewModel.getSelectedSize()
        viewModel.requestIngredients()
        viewModel.fetchSauces()

        // A null size counts as MEDIUM, and any value other than MEDIUM takes the large path.
        when (viewModel.getPizzaLiveData().value?.selectedSize ?: PizzaSize.MEDIUM) {
            PizzaSize.MEDIUM -> selectMediumSize()
            else -> selectLargeSize()
        }

        // Four-column crust grid backed by the view model.
        pizzaCrustRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = CrustAdapter(viewModel)
        }

        // A tapped sauce is reported to the view model. Nested scrolling is off so the list
        // scrolls with its parent.
        dipSauceRecyclerView.apply {
            adapter = DippingSauceAdapter {
                viewModel.selectDipSauce(it)
            }
            isNestedScrollingEnabled = false
        }

        // Observer callbacks arrive only after the view reaches started, by which time every
        // adapter above is set, including the sauce adapter that updateDipSauces casts.
        observeViewModel()
        setupIngredientsList()
        updateSizeLayouts()
        updateCustomizeButtons()
        setupStickerButton()
        animatePizzaImage()
    }
}

// Views of fragment_bogo_pizza_option (formerly Kotlin synthetic properties).
private val BogoCalnoRixFragment.changeStickerButton: ImageView get() = requireView().findViewById(R.id.changeStickerButton)
/**
 * Each access runs requireView().findViewById again with no caching. It throws
 * IllegalStateException when the fragment has no view, such as before onCreateView returns or
 * after the view is destroyed.
 */
private val BogoCalnoRixFragment.selectButton: TextView get() = requireView().findViewById(R.id.selectButton)
private val BogoCalnoRixFragment.pizzaSizeMediumLayout: CheckableLinearLayout get() = requireView().findViewById(R.id.pizzaSizeMediumLayout)
private val BogoCalnoRixFragment.pizzaSizeLargeLayout: CheckableLinearLayout get() = requireView().findViewById(R.id.pizzaSizeLargeLayout)
private val BogoCalnoRixFragment.pizzaSizeMediumTextView: TextView get() = requireView().findViewById(R.id.pizzaSizeMediumTextView)
private val BogoCalnoRixFragment.pizzaSizeLargeTextView: TextView get() = requireView().findViewById(R.id.pizzaSizeLargeTextView)
private val BogoCalnoRixFragment.ingredientsCustomizeButton: View get() = requireView().findViewById(R.id.ingredientsCustomizeButton)
private val BogoCalnoRixFragment.customizeButton: View get() = requireView().findViewById(R.id.customizeButton)
private val BogoCalnoRixFragment.pizzaCrustRecyclerView: RecyclerView get() = requireView().findViewById(R.id.pizzaCrustRecyclerView)
private val BogoCalnoRixFragment.ingredientsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.ingredientsRecyclerView)
private val BogoCalnoRixFragment.stickerTutorialLayout: View get() = requireView().findViewById(R.id.stickerTutorialLayout)
private val BogoCalnoRixFragment.priceTextView: TextView get() = requireView().findViewById(R.id.priceTextView)
private val BogoCalnoRixFragment.pizzaImageView: ImageView get() = requireView().findViewById(R.id.pizzaImageView)
private val BogoCalnoRixFragment.dipSauceRecyclerView: RecyclerView get() = requireView().findViewById(R.id.dipSauceRecyclerView)
private val BogoCalnoRixFragment.stickerTutorialDismissButton: View get() = requireView().findViewById(R.id.stickerTutorialDismissButton)
private val BogoCalnoRixFragment.pizzaToppingTextView: TextView get() = requireView().findViewById(R.id.pizzaToppingTextView)
private val BogoCalnoRixFragment.pizzaToppingDescTextView: TextView get() = requireView().findViewById(R.id.pizzaToppingDescTextView)
private val BogoCalnoRixFragment.pizzaSizeMediumRootLayout: View get() = requireView().findViewById(R.id.pizzaSizeMediumRootLayout)
private val BogoCalnoRixFragment.pizzaSizeLargeRootLayout: View get() = requireView().findViewById(R.id.pizzaSizeLargeRootLayout)
private val BogoCalnoRixFragment.dipSauceLayoutInclude: View get() = requireView().findViewById(R.id.dipSauceLayoutInclude)
