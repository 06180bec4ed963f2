/*
 * Shows the pizza list from BogoPizzaToppingViewModel in a two-column grid and acts on a tap. In
 * change mode the tapped pizza goes back to the caller as an OK result. Otherwise
 * BogoCalnoRixActivity is started with both the pizza from the arguments and the tapped one. The
 * arguments built in newInstance are read by the view model for mode and pizza, and are copied
 * again into the outgoing intent.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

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
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import app.common.OrderKeys
import app.common.ProfileKeys
import app.common.PizzaKeys
import dagger.hilt.android.AndroidEntryPoint
import app.pizza.ui.SpacingItemDecoration
import ui.extensions.animateAlpha
import ui.extensions.setGone
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.resources3.ViewIds
import app.util.orMinusOne

@AndroidEntryPoint
class BogoPizzaToppingFragment : ToppingBaseFragment() {
    override val viewModel: BogoPizzaToppingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pizza_option_topping, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before loadPizzas so that the list, when it arrives, hides
        // the progress bar and redraws the grid.
        observePizzas()
        val viewModel = viewModel

        // This must run before getTitleRes, because the title depends on the change-mode flag read
        // here.
        arguments?.let { viewModel.loadArguments(it) }
        activity?.title = requireContext().getString(viewModel.getTitleRes())

        viewModel.loadPizzas()

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        // The adapter gets the view model rather than a list, so a new list reaches the grid only
        // through notifyDataSetChanged in refreshList.
        val adapter = PizzaToppingAdapter(this.viewModel).apply {
            onItemClickListener = this@BogoPizzaToppingFragment::onPizzaSelected
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                recyclerView.context,
                R.dimen.pizza_list_grid_spacing_half
            )
        )
    }

    override fun setLoading(loading: Boolean) {
        view?.findViewById<View>(ViewIds.listProgressbar).setGone(!loading)
    }

    private fun observePizzas() {
        viewModel.getPizzas()
            .observe(viewLifecycleOwner) { pizzas ->
                if (pizzas != null) {
                    setLoading(false)
                    refreshList()
                }
            }
    }

    override fun refreshList() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)

        val adapter = recyclerView.adapter
        // The whole list is replaced at once, so the entire grid is redrawn.
        adapter?.notifyDataSetChanged()

        recyclerView.animateAlpha(380)
    }

    /**
     * position is the index of the tapped grid item in the view model's pizza list.
     */
    override fun onPizzaSelected(position: Int) {
        viewModel.apply {
            if (isChangeMode()) {
                val returnIntent = Intent()
                // If the list is null this block is skipped, and an intent without extras is still
                // returned with RESULT_OK.
                getPizzas().value?.get(position)?.let { selectedPizza ->
                    selectMediumCrust(selectedPizza)
                    // The medium crust is chosen and quantity is reset to 1 before the pizza is
                    // put into the intent, so the receiver gets those values.
                    selectedPizza.quantity = 1
                    returnIntent.putExtra("pizza", selectedPizza)
                    returnIntent.putExtra("brand_alias", arguments?.getSerializable("brand_alias"))
                    returnIntent.putExtra("brand_name", arguments?.getString("brand_name") ?: "")
                    arguments?.getInt("category_id").orMinusOne().let {
                        returnIntent.putExtra(
                            "category_id",
                            it
                        )
                    }
                    returnIntent.putExtra("category_name", arguments?.getString("category_name") ?: "")
                    // position falls back to 0 only when arguments is null.
                    returnIntent.putExtra("position", arguments?.getInt("position") ?: 0)
                }
                // The result is set before the activity finishes so that the caller receives it.
                this@BogoPizzaToppingFragment.setFragmentResult(Activity.RESULT_OK, returnIntent)
                this@BogoPizzaToppingFragment.finishActivity()
            } else {
                // Carries the pizza received in the arguments under getPizzaKey and the tapped
                // pizza under getBogoPizzaKey, plus the same brand, category and position extras.
                val rootIntent = Intent(context, BogoCalnoRixActivity::class.java)
                getPizzas().value?.get(position)?.let { pizza ->
                    selectMediumCrust(pizza)
                    pizza.quantity = 1
                    rootIntent.putExtra(PizzaKeys.getPizzaKey(), getSelectedPizza())
                    rootIntent.putExtra(PizzaKeys.getBogoPizzaKey(), pizza)
                    rootIntent.putExtra(OrderKeys.keySource(), arguments?.getSerializable(OrderKeys.keySource()))
                    rootIntent.putExtra("brand_alias", arguments?.getSerializable("brand_alias"))
                    rootIntent.putExtra("brand_name", arguments?.getString("brand_name") ?: "")
                    arguments?.getInt("category_id").orMinusOne().let {
                        rootIntent.putExtra(
                            "category_id",
                            it
                        )
                    }
                    rootIntent.putExtra("category_name", arguments?.getString("category_name") ?: "")
                    rootIntent.putExtra("position", arguments?.getInt("position") ?: 0)
                }
                // Finishing this activity removes it from the back stack, so going back from the
                // next screen does not return here.
                activity?.let { it.finish() }
                startActivity(rootIntent)
            }
        }
    }

    companion object {
        /**
         * The keys written here must match those read in loadArguments, onPizzaSelected and the
         * activity. category_id and position are plain ints, so 0 cannot be told apart from an
         * absent value.
         */
        fun newInstance(
            pizza: Pizza?,
            changeMode: Boolean,
            source: Source?,
            brandAlias: String?,
            brandName: String?,
            categoryId: Int,
            categoryName: String?,
            position: Int
        ) =
            BogoPizzaToppingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ProfileKeys.keyPizza(), pizza)
                    putBoolean(ProfileKeys.keyChangeMode(), changeMode)
                    putSerializable(OrderKeys.keySource(), source)
                    putString("brand_alias", brandAlias)
                    putString("brand_name", brandName)
                    putInt("category_id", categoryId)
                    putString("category_name", categoryName)
                    putInt("position", position)
                }
            }
    }
}
