/*
 * Shows a two-column grid of pizzas for changing a topping and returns the chosen one to the
 * hosting activity. newInstance packs the caller's choices into the arguments bundle.
 * onViewCreated registers the LiveData observers, copies those arguments into the view model,
 * calls loadItems and then builds the grid. Each non-null list emission hides the progress bar and
 * refreshes the whole grid. A tap travels through the adapter to onPizzaSelected, which reads the
 * half-and-half list or the plain list depending on changeToppingType, sets an OK result and
 * finishes the activity.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.ChangeToppingType
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.animateAlpha
import ui.extensions.setGone
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.resources3.ViewIds
import app.common.BundleKey
import app.pizza.ui.SpacingItemDecoration

@AndroidEntryPoint
class PizzaToppingFragment : HiltPizzaToppingFragment<PizzaToppingViewModel>() {

    override val viewModel: PizzaToppingViewModel by viewModels()

    companion object {
        // Nullable arguments are stored only when they are non-null. The change type and pizza
        // size are stored as their value strings, which createViewModel turns back into enums with
        // fromValue.
        fun newInstance(
            changeToppingFor: ChangeToppingType,
            paymentKey: Int?,
            pizzaId: Int?,
            promotionId: Int?,
            shouldDisplayOnlyHalfAndHalfEligiblePizzas: Boolean?,
            isNyPizza: Boolean,
            selectedPizzaSize: PizzaSize,
            selectedToppingCrustSizeId: Int?
        ): PizzaToppingFragment {
            return PizzaToppingFragment().apply {
                val settingsBundle = Bundle().apply {
                    putString("change_topping_for", changeToppingFor.value)
                    paymentKey?.let { putInt(BundleKey.ORDER_POSITION.value, it) }
                    pizzaId?.let { putInt("pizza_id", it) }
                    promotionId?.let { putInt("promotionId", it) }
                    shouldDisplayOnlyHalfAndHalfEligiblePizzas?.let {
                        putBoolean("should_display_only_half_and_half_eligible_pizza", it)
                    }
                    putBoolean("is_ny_pizza", isNyPizza)
                    putString("selected_pizza_size", selectedPizzaSize.value)
                    selectedToppingCrustSizeId?.let { putInt("topping_crust_size_id", it) }
                }
                arguments = settingsBundle
            }
        }
    }

    /**
     * Looks up the tapped position in the list that matches changeToppingType. A half-and-half
     * choice goes out as a PizzaHnH extra and is tracked by its right half. A plain or
     * promotion-set choice has its default crust set before it is put in as a pizza extra.
     */
    fun onPizzaSelected(selectedPosition: Int) {
        viewModel.run {
            val intent = Intent()

            when (changeToppingType) {
                ChangeToppingType.PIZZA_HNH -> {
                    hnhPizzas.value?.get(selectedPosition)?.let {
                        intent.putExtra("half_and_half_pizza", it)
                        trackPizzaSelected(it.rightPizza)
                    }
                }
                ChangeToppingType.PIZZA, ChangeToppingType.PROMOTION_SET -> {
                    intent.putExtra(
                        "pizza",
                        pizzas.value?.get(selectedPosition)?.apply { setDefaultSelectedCrust() }
                    )
                }
                else -> {}
            }
            // Any other change type, or a list that is still empty of data, also reaches this
            // point, so the activity finishes with RESULT_OK and an intent that carries no pizza.
            setFragmentResult(Activity.RESULT_OK, intent)
            finishActivity()
        }
    }

    /**
     * Rebinds every cell, because the adapter reads straight from the view model, and then calls
     * animateAlpha on the list with 380.
     */
    fun refreshRecyclerView() {
        (view?.findViewById<RecyclerView>(ViewIds.recyclerView) as RecyclerView)
            .apply { adapter?.notifyDataSetChanged() }
            .animateAlpha(380L)
    }

    /**
     * The progress bar is hidden whenever isLoading is false and shown otherwise.
     */
    override fun setLoading(isLoading: Boolean) {
        (view?.findViewById<View>(ViewIds.listProgressbar)).setGone(!isLoading)
    }

    // region UI Binding
    private fun bindViewModel() {
        viewModel.run {
            pizzas.observe(viewLifecycleOwner) {
                onPizzaListChanged(it)
            }
            hnhPizzas.observe(viewLifecycleOwner) {
                onPizzaHnHListChanged(it)
            }
        }
    }

    /**
     * A null list is ignored, so the progress bar stays visible until a real list arrives. Both
     * observers share this hide-then-refresh step.
     */
    private fun onPizzaListChanged(pizzaList: List<Pizza>?) {
        pizzaList ?: return
        setLoading(false)
        refreshRecyclerView()
    }

    private fun onPizzaHnHListChanged(pizzaHnHList: List<PizzaHnH>?) {
        pizzaHnHList ?: return
        setLoading(false)
        refreshRecyclerView()
    }
    // endregion

    // region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pizza_option_topping, container, false)
    }

    /**
     * The observers are registered before createViewModel calls loadItems, and the adapter is
     * attached last, in setupViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
        createViewModel()
        setupViews()
    }
    // endregion

    // region Functions
    private fun createViewModel() {
        viewModel.run {
            arguments?.getString("change_topping_for")?.let {
                changeToppingType = ChangeToppingType.fromValue(it)
            }
            // When the bundle exists, getInt and getBoolean return 0 or false for a missing key.
            // Each let here therefore still runs and assigns that default when newInstance left an
            // argument out.
            arguments?.getInt(BundleKey.ORDER_POSITION.value)?.let { categoryId = it }
            arguments?.getInt("pizza_id")?.let { pizzaId = it }
            arguments?.getInt("promotionId")?.let { promotionId = it }
            arguments?.getBoolean("should_display_only_half_and_half_eligible_pizza")?.let {
                displayOnlyHalfAndHalfEligible = it
            }
            arguments?.getBoolean("is_ny_pizza")?.let { isNyPizza = it }
            arguments?.getString("selected_pizza_size")?.let {
                pizzaSize = PizzaSize.fromValue(it)
            }
            arguments?.getInt("topping_crust_size_id")?.let { crustAndSizeId = it }

            // This is called only after every argument has been copied, so loadItems runs with all
            // of them already in the view model.
            loadItems()
        }
    }

    private fun setupViews() {
        (view?.findViewById<RecyclerView>(ViewIds.recyclerView) as RecyclerView).apply {
            // Clicks go to onPizzaSelected with the position the cell was bound at.
            adapter = PizzaToppingAdapter(viewModel)
                .also { it.onItemClickListener = { onPizzaSelected(it) } }
            // The grid has two columns, scrolls vertically and is not reversed.
            layoutManager = GridLayoutManager(
                context,
                2,
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(SpacingItemDecoration(context, R.dimen.pizza_list_grid_spacing_half))
        }
    }
    // endregion
}
