/*
 * Lets the user customize a pizza's sauce and ingredients. Bundle arguments from newInstance are
 * copied into the view model in onViewCreated, and that copy happens only while the view model
 * holds no pizza. LiveData observers in bindViewModel then redraw the sauce grid, the ingredient
 * lists and the price bar. The done button sends the selected ingredients and the pizza back as
 * the activity result and finishes the activity. The change-topping button opens
 * PizzaToppingActivity, and its result replaces the pizza, reloads the lists and returns at once.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import app.ui4.slideInTransition
import app.ui4.slideOutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.showFragmentMessage
import app.common.RequestCodes
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaButton
import com.lanlenia.android.common.ChangeToppingType
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingActivity
import ui.extensions.applyMargins
import ui.extensions.setGone
import ui.extensions.setVisible
import customization.ExtraIngredientAdapter
import customization.IngredientAdapter
import customization.SauceAdapter

/**
 * The view model is scoped to this fragment through viewModels(), so it outlives view recreation.
 * The null-pizza check in onViewCreated relies on this to avoid overwriting state that is already
 * set.
 */
class PizzaCustomizationFragment : HiltPizzaCustomizationFragment<PizzaCustomizationViewModel>() {

    override val viewModel: PizzaCustomizationViewModel by viewModels()

    override fun showToast(toastMessage: String) {
        showFragmentMessage(toastMessage)
    }

    /**
     * No screen-wide loading state is shown; only the sauce and ingredient progress bars react,
     * through the two methods below.
     */
    override fun setLoading(loading: Boolean) {}

    /**
     * The bar is gone whenever show is false and visible when it is true.
     */
    override fun showIngredientProgress(show: Boolean) {
        view?.findViewById<View>(ViewIds.ingredientProgressbar)?.setGone(!show)
    }

    override fun showSauceProgress(show: Boolean) {
        view?.findViewById<View>(ViewIds.sauceProgressbar)?.setGone(!show)
    }

    /**
     * The lookup is scoped to the price bar because priceTextView is also an ID inside ingredient
     * rows, and a whole-view search could match a row instead.
     */
    override fun updatePriceText() {
        view?.findViewById<View>(ViewIds.lPizzaCustomizationPrice)
            ?.findViewById<TextView>(ViewIds.priceTextView)?.text = viewModel.getFormattedPrice()
    }

    /**
     * A missing pizza counts as customizable. When the pizza is not customizable, the whole
     * section is hidden and neither adapter is notified. The additional-ingredient header is
     * hidden when getRemovedIngredients is null or empty.
     */
    override fun refreshIngredients() {
        val isCustomizable = viewModel.getPizza().value?.customizeIngredient ?: true
        view?.findViewById<View>(ViewIds.ingredientLayout)?.setVisible(isCustomizable)
        if (isCustomizable) {
            view?.findViewById<RecyclerView>(ViewIds.ingredientInToppingRecyclerView)?.adapter?.notifyDataSetChanged()
            view?.findViewById<View>(ViewIds.additionalIngredientTextView)
                ?.setGone(viewModel.getRemovedIngredients().isNullOrEmpty())
            view?.findViewById<RecyclerView>(ViewIds.additionalIngredientRecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun refreshSauces() {
        val isCustomizable = viewModel.getPizza().value?.customizeSauce ?: true
        view?.findViewById<View>(ViewIds.sauceLayout)?.setVisible(isCustomizable)
        // The selected position is set before notifyDataSetChanged so that rebinding rows draws
        // the check on the right sauce.
        if (isCustomizable) {
            (view?.findViewById<RecyclerView>(ViewIds.sauceRecyclerView)?.adapter as? SauceAdapter)?.selectedPosition = (
                viewModel.findSelectedSauceIndex()
            )

            (view?.findViewById<RecyclerView>(ViewIds.sauceRecyclerView)?.layoutManager as? GridLayoutManager)?.spanCount =
                (if (viewModel.getSauces().value?.size == 4) 2 else 3)
            view?.findViewById<RecyclerView>(ViewIds.sauceRecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Null
     * values are skipped by it?.run, except in the min-amount observer.
     */
    private fun bindViewModel() {
        viewModel.apply {
            getSauceLoading().observe(viewLifecycleOwner) {
                it?.run {
                    showSauceProgress(this)
                }
            }

            getSauces().observe(viewLifecycleOwner) {
                it?.run {
                    refreshSauces()
                }
            }

            getIngredientLoading().observe(viewLifecycleOwner) {
                it?.run {
                    showIngredientProgress(this)
                }
            }

            getAllIngredients().observe(viewLifecycleOwner) {
                it?.run {
                    refreshIngredients()
                }
            }

            // A change in the selection only updates the price here; the lists are not redrawn by
            // this observer.
            getSelectedIngredients().observe(viewLifecycleOwner) {
                it?.run {
                    updatePriceText()
                }
            }

            // Every emission shows the maximum-ingredient alert, whatever its value.
            getMinAmountReachedEvent().observe(viewLifecycleOwner) {
                val message = requireContext().getString(R.string.alert_maximum_ingredients_count)
                showToast(message)
            }

            // A new pizza sets the activity title and redraws sauces, ingredients and price
            // together.
            getPizza().observe(viewLifecycleOwner) { pizza ->
                pizza?.run {
                    activity?.title = name
                    refreshSauces()
                    refreshIngredients()
                    updatePriceText()
                }
            }
        }
    }

    /**
     * A pizza is required before any extras are written. If isDefaultWithExtra is false and
     * isStandardPizza is true, no activity is started, but slideInTransition still runs.
     */
    private fun startToppingActivity() {
        val intent = Intent(context, PizzaToppingActivity::class.java)
        if (viewModel.getPizza().value != null) {
            intent.apply {
                putExtra("promotionChanged", viewModel.isPriceOverridden())
                putExtra(
                    "selected_pizza_size",
                    arguments?.getString("selected_pizza_size", PizzaSize.MEDIUM.code)
                )
                putExtra("topping_crust_size_id", arguments?.getInt("topping_crust_size_id"))

                // onViewCreated seeds the crust index from "selection_id" and the sauce id from
                // "promotionId". This branch passes those same values back out as "pizza_id" and
                // "promotionId".
                if (viewModel.isDefaultWithExtra()) {
                    putExtra(
                        "change_topping_for",
                        ChangeToppingType.PROMOTION_SET.code
                    )
                    putExtra(
                        "pizza_id",
                        viewModel.getSelectedCrustIndex()
                    )
                    putExtra("promotionId", viewModel.getSelectedSauceId())
                    // The returned pizza is handled under this request code in onActivityResult.
                    startActivityForResult(this, RequestCodes.ACTIVITY_REQUEST_ORDER_ONE)
                } else if (!viewModel.isStandardPizza()) {

                    putExtra(
                        "change_topping_for",
                        ChangeToppingType.PIZZA_HNH.code
                    )
                    // The sauce index was seeded from "base_pizza_half_and_half_id", so an unset
                    // argument reaches PizzaToppingActivity as -1 when arguments were null.
                    putExtra("pizza_id", viewModel.getSelectedSauceIndex())
                    putExtra("customize_each_pizza_side", true)
                    putExtra("is_ny_pizza", arguments?.getBoolean("is_ny_pizza", false))
                    startActivityForResult(this, RequestCodes.ACTIVITY_REQUEST_ORDER_THREE)
                }
            }
        }

        activity?.apply {
            slideInTransition()
        }
    }

    /**
     * Nothing happens when the selected-ingredient list is null: no result is set and the activity
     * stays open.
     */
    private fun returnResult() {
        viewModel.getSelectedIngredients().value?.run {
            val intent = Intent()
            intent.putParcelableArrayListExtra("ingredient", ArrayList(this))
            // The selection is written into the pizza before it is put into the intent, so the
            // returned pizza carries the same list as the "ingredient" extra.
            viewModel.getPizza().value?.selectedIngredients = this
            intent.putExtra("pizza", viewModel.getPizza().value)
            // "base_pizza" is sent only for non-standard pizzas, and only when a default pizza has
            // been set.
            if (!viewModel.isStandardPizza()) {
                viewModel.getDefaultPizza()?.run {
                    intent.putExtra("base_pizza", this)
                }
            }

            this@PizzaCustomizationFragment.setFragmentResult(Activity.RESULT_OK, intent)
            this@PizzaCustomizationFragment.finishActivity()

            activity?.apply {
                slideOutTransition()
            }
        }
    }

    /**
     * Only RESULT_OK with data is handled. A missing or null pizza extra is ignored and leaves
     * this screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RequestCodes.ACTIVITY_REQUEST_ORDER_ONE) {
                val pizza = data.getParcelableExtra<Pizza>("pizza")
                if (pizza != null) {
                    viewModel.apply {
                        this.getPizza().value = pizza
                        // The list is cleared in place, and returnResult reads this same list. The
                        // caller therefore receives the new pizza with an empty ingredient
                        // selection.
                        this.getSelectedIngredients().value?.clear()
                        loadSauces()
                        loadIngredients()
                        // The total becomes the new pizza's full-pan price, or 0 if the pizza is
                        // null.
                        setTotalPrice(
                            this.getPizza().value?.getFullPanPrice() ?: 0
                        )
                        refreshIngredients()
                        updatePriceText()
                        this@PizzaCustomizationFragment.returnResult()
                    }
                }
            } else if (requestCode == RequestCodes.ACTIVITY_REQUEST_ORDER_THREE) {
                val halfAndHalf = data.getParcelableExtra<PizzaHnH>("half_and_half_pizza")
                if (halfAndHalf != null) {
                    viewModel.apply {
                        // The left half becomes the default pizza, which returnResult sends as
                        // "base_pizza". The right half becomes the current pizza, and the total is
                        // recalculated from it first.
                        setDefaultPizza(halfAndHalf.leftPizza)
                        recalculateTotalPrice(halfAndHalf.rightPizza)
                        getPizza().value = halfAndHalf.rightPizza

                        this.getSelectedIngredients().value?.clear()
                        loadSauces()
                        loadIngredients()
                        refreshIngredients()
                        updatePriceText()
                        this@PizzaCustomizationFragment.returnResult()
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
        return inflater.inflate(R.layout.fragment_pizza_customization, container, false)
    }

    /**
     * Seeding runs only while the view model has no pizza. Bundle.getInt returns 0 for an absent
     * key, so the ?: defaults apply only when arguments is null. For example, a missing
     * "pizza_amount" gives quantity 0, not 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.getPizza().value == null) viewModel.apply {
            setTotalPrice(arguments?.getInt("pizza_price") ?: 0)
            setQuantity(arguments?.getInt("pizza_amount") ?: 1)
            getPizza().value = arguments?.getParcelable<Pizza>("pizza")
            setStandardPizza(arguments?.getBoolean("isFullPan") ?: true)
            getSelectedIngredients().value = arguments?.getParcelableArrayList("ingredient")
            setOriginalPrice(
                arguments?.getInt("base_pizza_half_and_half_price")
                    ?: 0
            )
            // The key names do not match the setters: the half-and-half id feeds the sauce index,
            // "promotionId" the sauce id, "selection_id" the crust index and "is_ny_pizza"
            // setEdited.
            setSelectedSauceIndex(
                arguments?.getInt("base_pizza_half_and_half_id") ?: -1
            )
            setPriceOverridden(arguments?.getBoolean("promotionChanged") ?: false)
            setSelectedSauceId(arguments?.getInt("promotionId") ?: 0)
            setSelectedCrustIndex(arguments?.getInt("selection_id") ?: 0)
            setExtraPrice(arguments?.getInt("minimum_price"))
            setEdited(arguments?.getBoolean("is_ny_pizza", false) ?: false)
        }

        // One divider decoration is shared by both ingredient lists. Its drawable is replaced only
        // when the resource loads.
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let { ContextCompat.getDrawable(it, R.drawable.recyclerview_divider) }?.run {
            dividerItemDecoration.setDrawable(this)
        }
        view?.findViewById<RecyclerView>(ViewIds.sauceRecyclerView)?.apply {
            // The grid starts at 3 columns; refreshSauces may switch it to 2.
            layoutManager = GridLayoutManager(context, 3)
            adapter = SauceAdapter(viewModel)
            isNestedScrollingEnabled = false
        }

        // This list uses ExtraIngredientAdapter. The additional-ingredient list below uses
        // IngredientAdapter, and refreshIngredients shows or hides its header.
        view?.findViewById<RecyclerView>(ViewIds.ingredientInToppingRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ExtraIngredientAdapter(viewModel)
            isNestedScrollingEnabled = false
            applyMargins(
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                0,
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                0
            )
            addItemDecoration(dividerItemDecoration)
        }

        view?.findViewById<RecyclerView>(ViewIds.additionalIngredientRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = IngredientAdapter(viewModel)
            isNestedScrollingEnabled = false
            applyMargins(
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                0,
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                0
            )
            addItemDecoration(dividerItemDecoration)
        }

        // The done button is looked up inside the price bar, like the price text.
        view?.findViewById<View>(ViewIds.lPizzaCustomizationPrice)
            ?.findViewById<PizzaButton>(ViewIds.doneButton)?.apply {
                setOnClickListener { returnResult() }
            }


        view?.findViewById<TextView>(ViewIds.changeToppingButton)?.setOnClickListener {
            startToppingActivity()
        }

        // Visibility is set once, after seeding, and is not updated by the observers.
        view?.findViewById<View>(ViewIds.changeToppingButton)?.setVisible(viewModel.hasCustomSelection())
        // Observers are attached before the loads start, so the sauce and ingredient data they
        // produce reaches refreshSauces and refreshIngredients.
        bindViewModel()

        viewModel.apply {
            loadSauces()
            loadIngredients()
        }
    }

    /**
     * Null values for ingredients, minimumPrice and toppingCrustSizeId leave their keys out of the
     * bundle. onViewCreated then reads 0 for "minimum_price", so a null minimumPrice reaches
     * setExtraPrice as 0.
     */
    companion object Factory {
        fun newInstance(
            pizzaPrice: Int,
            pizzaAmount: Int, promotionId: Int, minimumPrice: Int?, promotionChanged: Boolean, pizza: Pizza, ingredients: List<Ingredient>?,
            isFullPan: Boolean, selectedCrustIndex: Int, baseHalfAndHalfId: Int, baseHalfAndHalfPrice: Int,
            isNyPizza: Boolean,
            selectedPizzaSize: PizzaSize,
            toppingCrustSizeId: Int?
        ) = PizzaCustomizationFragment().apply {
            arguments = Bundle().apply {
                ingredients?.run {
                    putParcelableArrayList("ingredient", ArrayList(this))
                }
                putParcelable("pizza", pizza)
                putInt("pizza_price", pizzaPrice)
                putInt("promotionId", promotionId)
                putInt("pizza_amount", pizzaAmount)
                putBoolean("promotionChanged", promotionChanged)
                putBoolean("isFullPan", isFullPan)
                putInt("selection_id", selectedCrustIndex)
                putInt("base_pizza_half_and_half_id", baseHalfAndHalfId)
                putInt("base_pizza_half_and_half_price", baseHalfAndHalfPrice)
                minimumPrice?.run {
                    putInt("minimum_price", this)
                }
                putBoolean("is_ny_pizza", isNyPizza)
                putString("selected_pizza_size", selectedPizzaSize.code)
                toppingCrustSizeId?.run {
                    putInt("topping_crust_size_id", this)
                }
            }
        }
    }
}
