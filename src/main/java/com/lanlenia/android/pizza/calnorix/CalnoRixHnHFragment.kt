/*
 * Drives a half-and-half pizza editor: two halves side by side, each with its own ingredient list,
 * plus a shared size, crust, dip sauce, quantity and price. onViewCreated wires the click
 * handlers, which only write into the view model's LiveData, and then bindViewModel registers
 * observers that redraw views from those values. Only after that does loadInitialPizza seed the
 * view model from the fragment arguments. The customization and topping screens are started for a
 * result, and onActivityResult writes the returned pizzas back into the left and right pizza
 * LiveData, so the observers repaint the screen. Adding to the cart reads the category and brand
 * arguments that newInstance stores, then finishes the host activity.
 */
package com.lanlenia.android.pizza.calnorix

import androidx.core.content.ContextCompat
import app.ui4.showFragmentToast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.CheckableTextView
import com.lanlenia.PizzaButton
import com.lanlenia.PizzaImageView
import com.lanlenia.PizzaNumberPicker
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.ChangeToppingType
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.PizzaHalf
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.ui.FillSpaceTransformation
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity
import display.density
import ui.extensions.applyMargins
import ui.extensions.doOnNextGlobalLayout
import views.gone
import ui.extensions.loadBitmap
import ui.extensions.setCompoundDrawableResources
import ui.extensions.setVisible
import views.visible
import app.fragment.ext.finishActivity
import navigation.finishWithTransition
import app.ui4.slideInTransition
import app.resources3.ViewIds
import app.util.orMinusOne

/**
 * Nearly every method here looks views up by id through requireView, so those methods must only
 * run while the fragment's view exists; the two notify methods are the exception and use view with
 * safe calls.
 */
class CalnoRixHnHFragment : CalnoRixDialogFragment() {
  /**
   * viewModels() scopes the view model to this fragment, so it outlives configuration changes but
   * is not shared with the host activity.
   */
  override val viewModel: CalnoRixViewModel by viewModels()

  /**
   * Defers the work to the next global layout, then sets a bottom margin of twice the density
   * value (density 3 gives 6); with no context the margin is 0.
   */
  private fun setIngredientLayoutPadding() {
    view?.let { fragmentView ->
      fragmentView.doOnNextGlobalLayout {
        requireView().findViewById<View>(ViewIds.ingredientLayout).applyMargins(0, 0, 0, (context?.density ?: 0) * 2)
      }
    }
  }

  /**
   * Shows or hides each size row from the view model's visibility checks; it is re-run whenever
   * the left pizza changes and after either customization result returns.
   */
  private fun bindSizePrices() {
    viewModel.apply {
      requireView().findViewById<View>(ViewIds.pizzaSizeSmallRootLayout).setVisible(isSmallSizeVisible())
      requireView().findViewById<View>(ViewIds.pizzaSizeMediumRootLayout).setVisible(isMediumSizeVisible())
      requireView().findViewById<View>(ViewIds.pizzaSizeLargeRootLayout).setVisible(isLargeSizeVisible())
    }
  }

  /**
   * The left and right lists differ only in the RecyclerView id and the PizzaHalf given to the
   * adapter, so both adapters share one view model and are told which half they draw.
   */
  private fun setupLeftIngredientsList() {
    requireView().findViewById<RecyclerView>(ViewIds.leftIngredientsRecyclerView).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = HalfIngredientAdapter(viewModel, PizzaHalf.LEFT)
      addItemDecoration(TopSpacingDecoration(context, R.dimen.ingredient_list_grid_spacing_half))
    }
  }

  private fun setupRightIngredientsList() {
    requireView().findViewById<RecyclerView>(ViewIds.rightIngredientsRecyclerView).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = HalfIngredientAdapter(viewModel, PizzaHalf.RIGHT)
      addItemDecoration(TopSpacingDecoration(context, R.dimen.ingredient_list_grid_spacing_half))
    }
  }

  /**
   * Built lazily on first show; the positive button clears the cart and then calls addToCart
   * again, so the pending pizza is added right after the cart is emptied.
   */
  private val confirmClearCartDialog by lazy {
    ValidateDialogFragment.Builder.create(
        onPositiveClick = { dialogFragment ->
          viewModel.clearCart()
          addToCart()
          dialogFragment.dismiss()
        },
        onNegativeClick = { dialogFragment -> dialogFragment.dismiss() })
  }
  /**
   * Lazy, so the getString calls run only when the dialog is first shown, by which point the
   * fragment is attached; the positive button opens the cart screen.
   */
  private val maxBrandLimitDialog by lazy {
    ValidateDialogFragment.Builder.create(
        onPositiveClick = { dialogFragment ->
          openCart()
          dialogFragment.dismiss()
        },
        onNegativeClick = { dialogFragment -> dialogFragment.dismiss() },
        title = getString(R.string.label_max_brand_limit_title),
        description = getString(R.string.label_max_brand_limit_description),
        continueBtnText = getString(R.string.label_max_brand_limit_open_cart))
  }

  /**
   * Does nothing when canAddToCart is false; otherwise it adds the pizza, shows a toast and closes
   * the host activity.
   */
  override fun addToCart() {
    if (viewModel.canAddToCart()) {
      // Bundle.getInt returns 0 for a missing key, so the orMinusOne fallback here, like the 0
      // fallback below, only comes into play when arguments itself is null.
      val categoryId = arguments?.getInt("category_id").orMinusOne()
      val categoryName = arguments?.getString("category_name").orEmpty()
      val brandName = arguments?.getString("brand_name").orEmpty()
      val position = arguments?.getInt("position") ?: 0
      viewModel.addPizzaToCart(categoryId, categoryName, brandName, position)
      showFragmentToast(R.string.alert_item_add_to_cart)
      finishActivity()
    }
  }

  /**
   * The brand and category are set before the pizza, and the pizza before brand data and toppings
   * load; this is called after bindViewModel so that the observers are already registered.
   */
  private fun loadInitialPizza() {
    viewModel.setBrandAndCategory(arguments?.getString("brand_alias"), arguments?.getInt("category_id") ?: -1)
    // The fragment needs a Pizza under "pizza", which newInstance always puts; it is registered as
    // a HALF_N_HALF pan.
    viewModel.setPizza(arguments?.get("pizza") as Pizza, PanType.HALF_N_HALF)
    viewModel.loadBrandData()
    viewModel.loadToppings()
  }

  /**
   * Only the 3009 result calls this, and only when no right pizza existed before, so these three
   * buttons appear once both halves have first been chosen.
   */
  private fun showCustomizeButtons() {
    requireView().findViewById<View>(ViewIds.rightIngredientsCustomizeButton).setVisible(true)
    requireView().findViewById<View>(ViewIds.leftCustomizeButton).setVisible(true)
    requireView().findViewById<View>(ViewIds.leftIngredientsCustomizeButton).setVisible(true)
  }

  private fun showMaxBrandLimitDialog() {
    maxBrandLimitDialog.show(childFragmentManager, "javaClass")
  }

  private fun showConfirmClearCartDialog() {
    confirmClearCartDialog.show(childFragmentManager, "javaClass")
  }

  /**
   * Each select size method updates the same three views: it puts the check drawable in the third
   * compound slot of the chosen label, checks the chosen layout and colours its text pine_green,
   * and clears the other two. The colours are skipped when there is no context.
   */
  private fun selectSmallSize() {
    requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
    requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, 0, 0)
    requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, 0, 0)
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = true
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = false
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = false

    context?.let { context ->
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeSmallTextView).setTextColor(ContextCompat.getColor(context, R.color.pine_green))
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeMediumTextView).setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeLargeTextView).setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
    }
  }

  /**
   * With an empty list the adapter is left as it was and the container is hidden. Otherwise the
   * sauces are replaced before the selection is applied, so the position refers to the new list.
   */
  private fun updateDipSauces(selectedPosition: Int, sauceList: List<Sauce>) {
    if (sauceList.isNotEmpty()) {
      // The cast relies on onViewCreated having set a DippingSauceAdapter on this list.
      val sauceAdapter = requireView().findViewById<RecyclerView>(ViewIds.dipSauceRecyclerView).adapter as DippingSauceAdapter
      sauceAdapter.setSauces(sauceList)
      sauceAdapter.setSelectedPosition(selectedPosition)
    }
    requireView().findViewById<View>(ViewIds.dipSauceContainer).setVisible(sauceList.isNotEmpty())
  }

  private fun notifyLeftIngredientsChanged() {
    view?.findViewById<RecyclerView>(ViewIds.leftIngredientsRecyclerView)?.adapter?.notifyDataSetChanged()
  }

  /**
   * Shows the spinner and dims the image to half alpha even when there is no left pizza. With a
   * pizza, it loads the selected crust's topping image with a LEFT fill transformation, and the
   * load listener restores full alpha and hides the spinner with INVISIBLE, which keeps its layout
   * space.
   */
  private fun showLeftPizza() {
    requireView().findViewById<View>(ViewIds.leftPizzaProgressBar).visible()
    requireView().findViewById<PizzaImageView>(ViewIds.leftPizzaImageView).alpha = 0.5f

    viewModel.getLeftPizza().value?.let { pizza ->
      val crustUrl = viewModel.getSelectedCrust().value?.toppingImageUrl
      val imageView = requireView().findViewById<ImageView>(ViewIds.leftPizzaImageView)
      val imageContext = requireView().findViewById<PizzaImageView>(ViewIds.rightPizzaImageView).context
      // The cache key adds " left" to the pizza image URL, so "x left" and "x right" are cached
      // apart even when both halves share an image.
      imageView.loadBitmap(imageContext, crustUrl, FillSpaceTransformation(FillSpaceTransformation.Direction.LEFT),
          cacheKey = "${pizza.imageUrl} left", listener = { _ ->
        requireView().findViewById<View>(ViewIds.leftPizzaImageView).visible()
        requireView().findViewById<PizzaImageView>(ViewIds.leftPizzaImageView).alpha = 1f
        requireView().findViewById<ProgressBar>(ViewIds.leftPizzaProgressBar).visibility = View.INVISIBLE
      })
      requireView().findViewById<TextView>(ViewIds.leftPizzaToppingTextView).text = pizza.name
      requireView().findViewById<TextView>(ViewIds.leftPizzaToppingDescTextView).text = pizza.description
    }
  }

  /**
   * Only reads the view model's price text; callers that change size or pizzas call recalculate
   * first.
   */
  private fun updatePrice() {
    requireView().findViewById<TextView>(ViewIds.priceTextView).text = viewModel.getPriceText()
  }

  private fun notifyRightIngredientsChanged() {
    view?.findViewById<RecyclerView>(ViewIds.rightIngredientsRecyclerView)?.adapter?.notifyDataSetChanged()
  }

  /**
   * Does nothing until a right pizza exists, so the placeholder layout stays in place. Once a
   * right pizza is set, it draws that pizza's own selected crust image, hides the placeholder and
   * reveals the right layout, the price and the add-to-cart button.
   */
  private fun showRightPizza() {
    viewModel.getRightPizza().value?.let { pizza ->
      requireView().findViewById<View>(ViewIds.rightPizzaProgressBar).visible()
      requireView().findViewById<PizzaImageView>(ViewIds.rightPizzaImageView).alpha = 0.5f

      val crustUrl = pizza.selectedCrust?.toppingImageUrl
      val imageView = requireView().findViewById<ImageView>(ViewIds.rightPizzaImageView)
      val imageContext = requireView().findViewById<PizzaImageView>(ViewIds.rightPizzaImageView).context
      imageView.loadBitmap(imageContext, crustUrl, FillSpaceTransformation(FillSpaceTransformation.Direction.RIGHT),
          cacheKey = "${pizza.imageUrl} right", listener = { _ ->
        requireView().findViewById<View>(ViewIds.rightPizzaImageView).visible()
        requireView().findViewById<PizzaImageView>(ViewIds.rightPizzaImageView).alpha = 1f
        requireView().findViewById<ProgressBar>(ViewIds.rightPizzaProgressBar).visibility = View.INVISIBLE
      })
      requireView().findViewById<TextView>(ViewIds.rightPizzaToppingTextView).text = pizza.name
      requireView().findViewById<TextView>(ViewIds.rightPizzaToppingDescTextView).text = pizza.description

      requireView().findViewById<View>(ViewIds.noRightPizzaLayout).gone()
      requireView().findViewById<View>(ViewIds.rightPizzaLayout).visible()
      requireView().findViewById<View>(ViewIds.priceLayout).visible()
      requireView().findViewById<View>(ViewIds.addToCartButton).visible()
    }
  }

  private fun selectMediumSize() {
    requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, 0, 0)
    requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
    requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, 0, 0)
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = false
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = true
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = false

    context?.let { context ->
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeSmallTextView).setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeMediumTextView).setTextColor(ContextCompat.getColor(context, R.color.pine_green))
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeLargeTextView).setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
    }
  }

  private fun selectLargeSize() {
    requireView().findViewById<TextView>(ViewIds.pizzaSizeSmallTextView).setCompoundDrawableResources(0, 0, 0, 0)
    requireView().findViewById<TextView>(ViewIds.pizzaSizeMediumTextView).setCompoundDrawableResources(0, 0, 0, 0)
    requireView().findViewById<TextView>(ViewIds.pizzaSizeLargeTextView).setCompoundDrawableResources(0, 0, R.drawable.ic_check, 0)
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).isChecked = false
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).isChecked = false
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).isChecked = true

    context?.let { context ->
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeSmallTextView).setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeMediumTextView).setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
      requireView().findViewById<CheckableTextView>(ViewIds.pizzaSizeLargeTextView).setTextColor(ContextCompat.getColor(context, R.color.pine_green))
    }
  }

  /**
   * Starts the cart screen and then finishes the host activity with its transition; it does
   * nothing when the fragment is detached.
   */
  private fun openCart() {
    activity?.let { activity ->
      startActivity(Intent(activity, CartActivity::class.java))
      activity.finishWithTransition()
    }
  }

  /**
   * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
   * re-registered with a new view.
   */
  private fun bindViewModel() {
    viewModel.apply {
      // A new left pizza triggers a recalculation, a redraw, and a size row refresh, and then
      // narrows the dip sauces to the current crust's allowed ids when a crust is selected.
      getLeftPizza().observe(viewLifecycleOwner) {
        recalculate()
        showLeftPizza()
        bindSizePrices()

        getSelectedCrust().value?.availableDipSauceIds?.let(this::filterDipSauces)
      }
      // Null sizes are ignored. For a size, the labels are updated first, then the size is pushed
      // into the view model and recalculated before the price text is read.
      getSelectedSize().observe(viewLifecycleOwner) { selectedSize ->
        if (selectedSize != null) {
          when (getSelectedSize().value) {
            PizzaSize.SMALL -> selectSmallSize()
            PizzaSize.MEDIUM -> selectMediumSize()
            PizzaSize.LARGE -> selectLargeSize()
            else -> {}
          }
          viewModel.updateSize(selectedSize)
          recalculate()
          updatePrice()
        }
      }
      // The crust is stored and its dip sauce ids applied. For a New York crust both halves are
      // updated and both ingredient lists refreshed. Finally the crust grid is redrawn and both
      // pizza images reload, since the images come from crust topping URLs.
      getSelectedCrust().observe(viewLifecycleOwner) { crust ->
        if (crust != null) {
          viewModel.setCrust(crust)
          setAvailableDipSauces(crust.availableDipSauceIds)

          // If its new york crust
          if (crust.isNewYorkCrust == true) {
            updateLeftPizza()
            updateRightPizza()
            notifyLeftIngredientsChanged()
            notifyRightIngredientsChanged()
          }

          updatePrice()
          requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).adapter?.notifyDataSetChanged()

          showLeftPizza()
          showRightPizza()
        }
      }
      // The pair holds the selected sauce position first and the sauce list second, matching the
      // updateDipSauces parameters.
      getDipSauceState().observe(viewLifecycleOwner) { pair ->
        pair?.apply {
          updateDipSauces(first, second)
        }
      }
      getRightPizza().observe(viewLifecycleOwner) {
        showRightPizza()
        updatePrice()
      }
      getPizzaAmount().observe(viewLifecycleOwner) {
        updatePrice()
      }
      getLeftIngredients().observe(viewLifecycleOwner) {
        notifyLeftIngredientsChanged()
      }
      // Both event observers only open their dialog; the dialog buttons decide whether to clear
      // the cart, add the pizza or open the cart.
      getConfirmClearCartEvent().observe(viewLifecycleOwner) {
        showConfirmClearCartDialog()
      }
      getMaxBrandLimitEvent().observe(viewLifecycleOwner) {
        showMaxBrandLimitDialog()
      }
    }
  }

  /**
   * Request codes 3003, 3004 and 3009 match the launches in openLeftPizzaCustomization,
   * openRightPizzaCustomization and openToppingActivity. Results with no data change nothing in
   * the pizza branches, because every extra is read through a null-safe call.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // left half customized
      3003 -> {
        viewModel.setLoading(false)
        // The returned base pizza's crusts and default price are copied onto the other half, the
        // right pizza, so both halves price from the same base.
        data?.getParcelableExtra<Pizza>("base_pizza")?.let { basePizza ->
          viewModel.getRightPizza().value?.apply {
            crusts = basePizza.crusts
            defaultPrice = basePizza.defaultPrice
          }
        }
        data?.getParcelableExtra<Pizza>("pizza")?.let { pizza ->
          if (pizza.brandId == null) pizza.brandId = viewModel.getLeftPizza().value?.brandId
          with(viewModel) {
            // Assigning the value also fires the left pizza observer when the view is started; the
            // explicit recalculate keeps the totals current either way.
            getLeftPizza().value = pizza
            notifyLeftIngredientsChanged()
            recalculate()
          }
        }
        bindSizePrices()
      }
      // right half customized
      3004 -> {
        viewModel.setLoading(false)
        data?.getParcelableExtra<Pizza>("base_pizza")?.let { basePizza ->
          viewModel.getLeftPizza().value?.apply {
            crusts = basePizza.crusts
            defaultPrice = basePizza.defaultPrice
          }
        }
        data?.getParcelableExtra<Pizza>("pizza")?.let { pizza ->
          with(viewModel) {
            // The right half always takes the left half's size, so both halves share one size.
            val size = getLeftPizza().value?.selectedSize
            pizza.selectedSize = size
            getRightPizza().value = pizza
            notifyRightIngredientsChanged()
            recalculate()
          }
        }
        bindSizePrices()
      }
      // both halves picked from the topping screen
      3009 -> {
        data?.getParcelableExtra<PizzaHnH>("half_and_half_pizza")?.let { hnhPizza ->
          hnhPizza.leftPizza?.apply {
            if (brandId == null) {
              brandId = viewModel.getLeftPizza().value?.brandId
            }
          }
          hnhPizza.rightPizza?.apply {
            if (brandId == null) {
              brandId = viewModel.getLeftPizza().value?.brandId
            }
          }

          with(viewModel) {
            // This is checked before the right pizza is assigned, so the customize buttons are
            // shown only on the first topping pick.
            if (getRightPizza().value == null) {
              showCustomizeButtons()
            }
            val leftPizzaSelectedSize = getLeftPizza().value?.selectedSize
            getRightPizza().value = hnhPizza.rightPizza.apply {
              selectedSize = leftPizzaSelectedSize
            }
            updateRightPizzaSelection()
            notifyRightIngredientsChanged()

            // The new left half keeps the current crust, matched by crustAndSizeId, and the
            // current size.
            val leftPizza = hnhPizza.leftPizza
            viewModel.getSelectedCrust().value?.let { crust ->
              leftPizza.setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
            }
            leftPizza.selectedSize = leftPizzaSelectedSize
            val selectedIngredients = getLeftPizza().value?.selectedIngredients
            // Ingredients already chosen on the old left pizza carry over to the new one. Only
            // when there are none does updateLeftPizzaSelection run.
            if (selectedIngredients != null) {
              getLeftPizza().value = leftPizza.apply {
                this.selectedIngredients = selectedIngredients
              }
            } else {
              getLeftPizza().value = leftPizza
              updateLeftPizzaSelection()
            }
          }
          notifyLeftIngredientsChanged()
          viewModel.recalculate()
          updatePrice()
        }
      }
      // The result's right pizza becomes the left half with the current crust applied, while the
      // result's left pizza supplies crusts and default price to the existing right half.
      3010 -> {
        data?.getParcelableExtra<PizzaHnH>("half_and_half_pizza")?.let { hnhPizza ->
          hnhPizza.leftPizza?.apply {
            if (brandId == null) {
              brandId = viewModel.getLeftPizza().value?.brandId
            }
          }
          hnhPizza.rightPizza?.apply {
            if (brandId == null) {
              brandId = viewModel.getLeftPizza().value?.brandId
            }
          }

          with(viewModel) {
            getRightPizza().value?.apply {
              crusts = hnhPizza.leftPizza.crusts
              defaultPrice = hnhPizza.leftPizza.defaultPrice
            }

            getLeftPizza().value = hnhPizza.rightPizza.apply {
              viewModel.getSelectedCrust().value?.let { crust ->
                setSelectedCrustByCrustAndSizeId(crust.crustAndSizeId)
              }
            }
            updateLeftPizzaSelection()
            recalculate()
          }
        }
      }
      // Returns early without a pizza. Otherwise the result replaces the left half, its default
      // ingredients are re-selected from defaultIngredientIds, and the left list is refreshed.
      3011 -> {
        val pizza = data?.getParcelableExtra<Pizza>("pizza") ?: return
        if (pizza.brandId == null) pizza.brandId = viewModel.getLeftPizza().value?.brandId
        with(viewModel) {
          getLeftPizza().value = pizza
          resetDefaultSelectedIngredients(pizza.defaultIngredientIds)
        }
        notifyLeftIngredientsChanged()
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflates without attaching; the fragment manager adds the view to the container.
    return inflater.inflate(R.layout.fragment_pizza_option_hnh, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The labels show medium until the selected size LiveData emits, at which point the size
    // observer overrides them.
    selectMediumSize()
    // The size clicks only write the LiveData; the size observer does the UI update, recalculation
    // and price.
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeSmallLayout).setOnClickListener {
      viewModel.getSelectedSize().value = PizzaSize.SMALL
    }
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeMediumLayout).setOnClickListener {
      viewModel.getSelectedSize().value = PizzaSize.MEDIUM
    }
    requireView().findViewById<CheckableLinearLayout>(ViewIds.pizzaSizeLargeLayout).setOnClickListener {
      viewModel.getSelectedSize().value = PizzaSize.LARGE
    }

    // Each picker change becomes the pizza amount, whose observer refreshes the price.
    requireView().findViewById<PizzaNumberPicker>(ViewIds.pizzaNumberPicker).onValueChanged = { _, newValue ->
      viewModel.getPizzaAmount().value = newValue
    }

    // LiveData observers on viewLifecycleOwner first deliver once the view lifecycle starts, which
    // is after this method ends, so the adapters set further down are in place before
    // updateDipSauces casts one.
    bindViewModel()
    loadInitialPizza()

    requireView().findViewById<TextView>(ViewIds.leftCustomizeButton).setOnClickListener {
      openLeftPizzaCustomization()
    }

    requireView().findViewById<TextView>(ViewIds.leftIngredientsCustomizeButton).setOnClickListener {
      openLeftPizzaCustomization()
    }

    requireView().findViewById<TextView>(ViewIds.rightCustomizeButton).setOnClickListener {
      openRightPizzaCustomization()
    }

    requireView().findViewById<TextView>(ViewIds.rightIngredientsCustomizeButton).setOnClickListener {
      openRightPizzaCustomization()
    }

    requireView().findViewById<PizzaButton>(ViewIds.addToCartButton).setOnClickListener {
      addToCart()
    }

    requireView().findViewById<TextView>(ViewIds.selectToppingButton).setOnClickListener {
      openToppingActivity()
    }

    requireView().findViewById<RecyclerView>(ViewIds.pizzaCrustRecyclerView).apply {
      // The crusts are laid out four per row.
      layoutManager = GridLayoutManager(context, 4)
      adapter = CrustAdapter(viewModel)
    }
    requireView().findViewById<RecyclerView>(ViewIds.dipSauceRecyclerView).apply {
      // A tapped sauce goes to setSelectedDipSauce; nested scrolling is turned off so the sauce
      // list scrolls with its parent.
      adapter = DippingSauceAdapter {
        viewModel.setSelectedDipSauce(it)
      }
      isNestedScrollingEnabled = false
    }

    setIngredientLayoutPadding()
    setupLeftIngredientsList()
    setupRightIngredientsList()
  }

  /**
   * Does nothing without a left pizza. The half-and-half id is sent as -1 for the left half, the
   * New York flag comes from the fragment arguments, and the result returns under request 3003.
   */
  override fun openLeftPizzaCustomization() {
    val intent = Intent(context, PizzaCustomizationActivity::class.java)
    viewModel.getLeftPizza().value?.apply {
      // The cast assumes selectedIngredients holds an ArrayList at runtime.
      selectedIngredients?.let { intent.putExtra("ingredient", it as ArrayList<Ingredient>) }
      intent.putExtra("pizza", this)
      intent.putExtra("base_pizza_half_and_half_id", -1)
      intent.putExtra("pizza_amount", viewModel.getPizzaAmount().value)
      intent.putExtra("pizza_price", viewModel.getPizzaPrice())
      intent.putExtra("isFullPan", false)
      intent.putExtra("base_pizza_half_and_half_price", viewModel.getHalfAndHalfPrice())
      intent.putExtra("is_ny_pizza", arguments?.getBoolean("is_ny_pizza", false))
      intent.putExtra("selected_pizza_size", viewModel.getSelectedSize().value?.id)
      startActivityForResult(intent, 3003)
    }
  }

  /**
   * Unlike the left launch, this one sends the left pizza's halfAndHalfId, the adjusted price, the
   * New York flag from the selected crust and the crust-size id; the result returns under request
   * 3004.
   */
  override fun openRightPizzaCustomization() {
    val intent = Intent(context, PizzaCustomizationActivity::class.java)
    viewModel.getRightPizza().value?.apply {
      selectedIngredients?.let { intent.putExtra("ingredient", it as ArrayList<Ingredient>) }
      intent.putExtra("pizza", this)
      intent.putExtra("base_pizza_half_and_half_id", viewModel.getLeftPizza().value?.halfAndHalfId)
      intent.putExtra("pizza_amount", viewModel.getPizzaAmount().value)
      intent.putExtra("pizza_price", viewModel.getAdjustedPizzaPrice())
      intent.putExtra("isFullPan", false)
      intent.putExtra("base_pizza_half_and_half_price", viewModel.getHalfAndHalfPrice())
      intent.putExtra("is_ny_pizza", viewModel.getSelectedCrust().value?.isNewYorkCrust ?: false)
      intent.putExtra("selected_pizza_size", viewModel.getSelectedSize().value?.id)
      intent.putExtra("topping_crust_size_id", viewModel.getSelectedCrust().value?.crustAndSizeId)
      startActivityForResult(intent, 3004)
    }
  }

  /**
   * Launches only when the left pizza has a halfAndHalfId, converted to Int. The slide transition
   * is applied after the start, and the result returns under 3009.
   */
  override fun openToppingActivity() {
    val intent = Intent(context, PizzaToppingActivity::class.java)
    viewModel.getLeftPizza().value?.halfAndHalfId?.toInt()?.let { pizzaId ->
      intent.putExtra("change_topping_for", ChangeToppingType.PIZZA_HNH.id)
      intent.putExtra("pizza_id", pizzaId)
      intent.putExtra("selected_pizza_size", viewModel.getSelectedSize().value?.id)
      intent.putExtra("is_ny_pizza", viewModel.getSelectedCrust().value?.isNewYorkCrust ?: false)
      intent.putExtra("topping_crust_size_id", viewModel.getSelectedCrust().value?.crustAndSizeId)
      startActivityForResult(intent, 3009)
      activity?.slideInTransition()
    }
  }

  override fun showLoading(isLoading: Boolean) {}

  companion object {
    /**
     * Builds the arguments that loadInitialPizza, addToCart and openLeftPizzaCustomization read;
     * the toppings parameter is stored under "pizza".
     */
    fun newInstance(
      toppings: Pizza,
      isNyPizza: Boolean,
      brandAlias: String?,
      brandName: String?,
      categoryId: Int,
      categoryName: String?,
      position: Int
    ): CalnoRixHnHFragment {
      return CalnoRixHnHFragment().apply {
        arguments = Bundle().apply {
          putParcelable("pizza", toppings)
          putBoolean("is_ny_pizza", isNyPizza)
          putString("brand_alias", brandAlias)
          putString("brand_name", brandName)
          putInt("category_id", categoryId)
          putString("category_name", categoryName)
          putInt("position", position)
        }
      }
    }
  }
}
