/*
 * Runs the pizza customization screen: a three-column sauce grid, the pizza's ingredient list, an
 * additional-ingredient list and a price bar with a done button. The fragment-scoped view model
 * holds all state. Fragment arguments seed it once, and the three adapters read and change it
 * directly. LiveData observers then refresh the matching views. Done hands the edited ingredients
 * and pizza back as the fragment result and finishes the activity. Change topping opens the
 * topping picker, and a successful pick replaces the pizza, clears the edits and reloads sauces
 * and ingredients.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.app.Activity
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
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
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaButton
import com.lanlenia.android.bogo.calnorix.pizzacustomization.adapter.BogoAdditionalIngredientAdapter
import com.lanlenia.android.bogo.calnorix.pizzacustomization.adapter.BogoIngredientAdapter
import com.lanlenia.android.bogo.calnorix.pizzacustomization.adapter.BogoSauceAdapter
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingActivity
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import constants.IntentKeys
import app.common.RequestCodes
import app.ui4.showFragmentMessage
import app.ui4.slideInTransition
import ui.extensions.applyMargins
import ui.extensions.setGone
import ui.extensions.setVisible

class BogoPizzaCustomizationFragment : BaseFragment() {

    companion object {
        /**
         * Packs the pizza, its price and any preselected ingredients into the arguments. The
         * ingredient key is left out when the list is null, so reading it back in onViewCreated
         * yields null rather than an empty list.
         */
        fun newInstance(
            pizza: Pizza,
            pizzaPrice: Int,
            selectedIngredient: List<Ingredient>?
        ): BogoPizzaCustomizationFragment {
            return BogoPizzaCustomizationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("pizza", pizza)
                    putInt("pizza_price", pizzaPrice)
                    if (selectedIngredient != null) {
                        putParcelableArrayList("ingredient", ArrayList(selectedIngredient))
                    }
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so it outlives view recreation; that is why onViewCreated checks
     * whether the pizza is already set before seeding from arguments.
     */
    private val vm: BogoPizzaCustomizationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pizza_customization, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vm) {
            // Seeds the view model only while its pizza is still null, so a recreated view keeps
            // the user's edits instead of resetting to the original arguments.
            if (getPizza().value == null) with(arguments) {
                getPizza().value = this?.getParcelable("pizza")
                // A missing arguments bundle falls back to an extra price of 0.
                setExtraPrice(this?.getInt("pizza_price") ?: 0)
                getEditedIngredients().value = this?.getParcelableArrayList("ingredient")
            }
        }

        // One divider instance is shared by both ingredient lists; the custom drawable is applied
        // only when a context exists and the drawable resolves, otherwise the default divider
        // stays.
        val itemDecoration =
            DividerItemDecoration(context,
                RecyclerView.VERTICAL).apply {
                context?.let {
                    ContextCompat.getDrawable(it, R.drawable.recyclerview_divider)?.apply {
                        setDrawable(this)
                    }
                }
            }

        requireView().findViewById<RecyclerView>(R.id.sauceRecyclerView).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = BogoSauceAdapter(vm)
            isNestedScrollingEnabled = false
        }
        requireView().findViewById<RecyclerView>(R.id.ingredientInToppingRecyclerView).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = BogoIngredientAdapter(vm)
            isNestedScrollingEnabled = false
            val defaultMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            applyMargins(defaultMargin, 0, defaultMargin, 0)
            addItemDecoration(itemDecoration)
        }
        requireView().findViewById<RecyclerView>(R.id.additionalIngredientRecyclerView).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = BogoAdditionalIngredientAdapter(vm)
            isNestedScrollingEnabled = false
            val defaultMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            applyMargins(defaultMargin, 0, defaultMargin, 0)
            addItemDecoration(itemDecoration)
        }
        // The done button and the price text both live inside the price bar layout, so they are
        // looked up through it.
        requireView().findViewById<View>(R.id.lPizzaCustomizationPrice)
            .findViewById<PizzaButton>(R.id.doneButton)
            .setOnClickListener { onDoneClick(it) }
        requireView().findViewById<TextView>(R.id.changeToppingButton)
            .setOnClickListener { onChangeToppingClick(it) }
        // The change-topping button is shown only when vm.isAvailable() returns false.
        requireView().findViewById<TextView>(R.id.changeToppingButton)
            .setVisible(!vm.isAvailable())
        // Observers are attached before the loads start, so each load's loading flag and result
        // reach the refresh methods through LiveData.
        observeViewModel()
        vm.loadSauces()
        vm.loadIngredients()
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    private fun onChangeToppingClick(view: View) {
        openToppingPicker()
    }

    private fun onDoneClick(view: View) {
        returnSelectionResult()
    }

    /**
     * Launches the topping picker flagged as BOGO, but only while a pizza is set; the pick comes
     * back in onActivityResult under REQUEST_CODE_ONE.
     */
    private fun openToppingPicker() {
        val intent = Intent(context, BogoPizzaToppingActivity::class.java).apply {
            putExtra(IntentKeys.KEY_IS_BOGO, true)
        }
        vm.getPizza().value?.let { pz ->
            pz.itemId
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_ONE)
            activity?.slideInTransition()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so none fires after the view is destroyed,
     * where the requireView() calls in the handlers would throw.
     */
    private fun observeViewModel() {
        with(vm) {
            getLoading().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observeSauceLoading)
            getSauces().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observeSauceList)
            getIngredientsLoading().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observeIngredientLoading)
            getSelectedIngredients().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observeSelectedIngredients)
            // Changes to the edited ingredient list drive only the price text.
            getEditedIngredients().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observeTotalPrice)
            getEvent().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observeMaxIngredientsAlert)
            getPizza().observe(viewLifecycleOwner, this@BogoPizzaCustomizationFragment::observePizza)
        }
    }

    private fun observeSauceLoading(sauceLoading: Boolean?) {
        if (sauceLoading != null) {
            setSauceLoading(sauceLoading)
        }
    }

    private fun observeSauceList(sauces: List<*>?) {
        if (sauces != null) {
            refreshSauceList()
        }
    }

    private fun observeIngredientLoading(ingredientLoading: Boolean?) {
        if (ingredientLoading != null) {
            setIngredientLoading(ingredientLoading)
        }
    }

    private fun observeSelectedIngredients(selectedIngredients: List<*>?) {
        if (selectedIngredients != null) {
            refreshIngredientSections()
        }
    }

    private fun observeTotalPrice(enabled: List<Ingredient>?) {
        if (enabled != null) {
            updatePriceText()
        }
    }

    /**
     * The event carries no data; each emission shows the maximum-ingredients message once.
     */
    private fun observeMaxIngredientsAlert(alert: Unit) {
        showToast(requireContext().getString(R.string.alert_maximum_ingredients_count))
    }

    /**
     * A new pizza sets the activity title and redraws the sauces, the ingredient sections and the
     * price.
     */
    private fun observePizza(pizza: Pizza?) {
        if (pizza != null) {
            activity?.title = pizza.name
            refreshSauceList()
            refreshIngredientSections()
            updatePriceText()
        }
    }

    /**
     * With no edited ingredient list the method returns early, so no result is set and the
     * activity stays open.
     */
    private fun returnSelectionResult() {
        val updatedIngredients = vm.getEditedIngredients().value ?: return

        val resultIntent = Intent().apply {
            putParcelableArrayListExtra("ingredient", ArrayList(updatedIngredients))

            // Keep the pizza selection consistent with the ingredient choices
            val pizzaFromVm = vm.getPizza().value
            // Writes the edited list onto the pizza held by the view model, so the "pizza" extra
            // carries the same ingredients as the "ingredient" extra.
            pizzaFromVm?.let { pz ->
                pz.selectedIngredients = updatedIngredients
            }
            putExtra("pizza", vm.getPizza().value)
        }
        setFragmentResult(Activity.RESULT_OK, resultIntent)
        finishActivity()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the topping picker request is handled; cancels and other
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_ONE) {
            data?.let { dataIntent ->
                vm.getPizza().value = dataIntent.getParcelableExtra<Pizza>("pizza")
                // The extra price becomes the new pizza's full pan price, or 0 if the result
                // carried no pizza.
                vm.setExtraPrice(vm.getPizza().value?.getFullPanPrice() ?: 0)
                // Clearing the list in place does not post a new LiveData value, so the price
                // observer does not fire; updatePriceText is therefore called explicitly below.
                vm.getEditedIngredients().value?.clear()
                vm.loadSauces()
                vm.loadIngredients()
                updatePriceText()
            }
        }
    }

    /**
     * The progress bar is visible only while loading is true.
     */
    fun setSauceLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.sauceProgressbar)
            .setGone(!isLoading)
    }

    /**
     * Pushes the view model's selected sauce index into the adapter before rebinding every row, so
     * the checked state matches the view model.
     */
    fun refreshSauceList() {
        val rv = requireView().findViewById<RecyclerView>(R.id.sauceRecyclerView)
        (rv.adapter as? BogoSauceAdapter)?.setSelectedIndex(vm.getSelectedSauceIndex())
        rv.adapter?.notifyDataSetChanged()
    }

    fun updatePriceText() {
        requireView().findViewById<View>(R.id.lPizzaCustomizationPrice)
            .findViewById<TextView>(R.id.priceTextView)
            .text = vm.getTotalPrice()
    }

    fun setIngredientLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.ingredientProgressbar)
            .setGone(!isLoading)
    }

    fun refreshIngredientSections() {
        // With no pizza the ingredient section stays visible; a pizza whose customizeIngredient is
        // false hides the whole ingredient layout.
        val useIngredients = vm.getPizza().value?.customizeIngredient ?: true
        val editable = requireView().findViewById<View>(R.id.ingredientLayout)
        editable.setVisible(useIngredients)
        if (useIngredients) {
            val adapter1 = requireView().findViewById<RecyclerView>(R.id.ingredientInToppingRecyclerView).adapter
            adapter1?.notifyDataSetChanged()

            // The additional-ingredient header shows only when at least one ingredient has been
            // removed; a null list counts as empty.
            val showAdditionalHeader = vm.getRemovedIngredients()?.isNotEmpty() == true
            requireView().findViewById<View>(R.id.additionalIngredientTextView)
                .setGone(!showAdditionalHeader)

            val adapter2 = requireView().findViewById<RecyclerView>(R.id.additionalIngredientRecyclerView).adapter
            adapter2?.notifyDataSetChanged()
        }
    }

    fun showToast(text: String) = showFragmentMessage(text)
    override fun getViewModel(): BogoPizzaCustomizationViewModel = vm
}
