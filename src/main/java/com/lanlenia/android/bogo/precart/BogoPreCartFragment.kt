/*
 * Shows a BogoPizza before it goes into the cart and lets the user change either of its pizzas and
 * the quantity. The BogoPizza comes in through the arguments from newInstance and is passed to the
 * view model in onViewCreated. After that, the header image, quantity picker, pizza list and price
 * text all read from the view model. Tapping a list row opens BogoCalnoRixActivity in edit mode.
 * Its result is written back to the first or second pizza, and then the list is refreshed and the
 * price recalculated. The add button stores the set through the view model and closes the host
 * activity.
 */
package com.lanlenia.android.bogo.precart

import android.app.Activity
import app.ui4.setFragmentActionBarEnabled
import com.lanlenia.android.common.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaButton
import com.lanlenia.PizzaNumberPicker
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import app.common.ProfileKeys
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.slideInTransition
import app.ui4.showFragmentToast
import app.resources3.ViewIds
import common.binding.loadImage
import app.fragment.ext.finishActivity

@AndroidEntryPoint
class BogoPreCartFragment : Hilt_BogoPreCartFragment<BogoPreCartViewModel>() {

    /**
     * Scoped to this fragment. The adapter gets the same instance, so list rows and the price text
     * read the same state.
     */
    override val viewModel by viewModels<BogoPreCartViewModel>()

    companion object {
        // These two codes link a list position to a pizza slot. Code 4001 is the first pizza
        // (position 0) and 4002 is the second (position 1). onActivityResult uses them to pick
        // setFirstPizza or setSecondPizza.
        private const val BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_1 = 4001
        private const val BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_2 = 4002

        // The BogoPizza is stored under bogoPizzaKey. onViewCreated casts it with a non-null cast,
        // so a fragment made without this argument fails when its view is created.
        fun newInstance(bogoPizza: BogoPizza): BogoPreCartFragment {
            return BogoPreCartFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ProfileKeys.Keys.bogoPizzaKey(), bogoPizza)
                }
            }
        }
    }

    private fun onChangePizzaClicked(position: Int) {
        openPizzaOptions(position)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAddToCartClick(view: View) {
        addToCart()
    }

    /**
     * The view model adds the set first. Then the toast shows, and then the host activity
     * finishes, which takes the user off this screen.
     */
    private fun addToCart() {
        viewModel.addToCart()
        showFragmentToast(R.string.alert_item_add_to_cart)
        finishActivity()
    }

    private fun setupAppBarListener() {
        requireView().findViewById<AppBarLayout>(ViewIds.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
                onAppBarOffsetChanged(appBarLayout, i)
            })
        // dummyView is set fully transparent when the listener is installed.
        requireView().findViewById<View>(ViewIds.dummyView).alpha = 0f
    }

    /**
     * A verticalOffset of 0 means the app bar is fully expanded, so the title is cleared. The
     * description title only appears once the offset reaches the full scroll range. For example,
     * with a range of 300, an offset of -300 sets the title, but -150 changes nothing. So
     * mid-scroll positions keep whichever title was set last.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            // The title is only written when it differs, so the many offset callbacks during a
            // scroll don't keep setting the same value.
            if (activity?.title?.isEmpty() != true) {
                activity?.title = ""
            }
        } else {
            val absVerticalOffset = Math.abs(verticalOffset)
            if (absVerticalOffset >= requireView().findViewById<AppBarLayout>(ViewIds.appBarLayout).totalScrollRange) {
                val bogoDescriptionTitle: String = viewModel.getBogoDescriptionTitle()
                if (activity?.title != bogoDescriptionTitle) {
                    activity?.title = bogoDescriptionTitle
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPizzaChanged(integer: Int?) {
        updatePriceText()
    }

    private fun updatePriceText() {
        requireView().findViewById<TextView>(ViewIds.priceTextView).text =
            viewModel.getFormattedPrice()
    }

    /**
     * This runs after onViewCreated, so requireView already returns the inflated layout here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setToolbar(toolbar = toolbar)

        setFragmentActionBarEnabled()

        activity?.title = ""

        setupAppBarListener()
    }

    private fun bindViewModel() {
        viewModel.quantityLiveData.observe(viewLifecycleOwner, ::onPizzaChanged)
    }

    override fun setLoading(isLoading: Boolean) {
        (activity as? BaseActivity)?.setLoadingVisible(isLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bogo_pre_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before any other view model call below, because the image URL, quantity,
        // price and list rows all come from the selected pizza.
        viewModel.setSelectedPizza(arguments?.get(ProfileKeys.Keys.bogoPizzaKey()) as BogoPizza)

        requireView().findViewById<ImageView>(ViewIds.headerImageView)
            .loadImage(viewModel.getBogoDescriptionImageUrl())

        // The picker starts at the view model's quantity. Its changes go to setQuantity, and the
        // quantityLiveData observer then refreshes the price.
        requireView().findViewById<PizzaNumberPicker>(ViewIds.pizzaNumberPicker).value =
            viewModel.getQuantity()
        requireView().findViewById<PizzaNumberPicker>(ViewIds.pizzaNumberPicker).onValueChanged = { oldVal, newVal ->
            viewModel.setQuantity(newVal)
        }

        bindViewModel()
        // Called once directly so the price shows before the quantity changes.
        updatePriceText()

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.adapter = BogoPreCartAdapter(context = recyclerView.context, viewModel)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        (recyclerView.adapter as BogoPreCartAdapter).itemClickListener = ::onChangePizzaClicked

        requireView().findViewById<PizzaButton>(ViewIds.addToCartButton).setOnClickListener { v ->
            onAddToCartClick(v)
        }
    }

    /**
     * Any position other than 0 or 1 falls back to the first request code, so its result would
     * replace the first pizza. slideInTransition runs even when getPizza returns null and no
     * activity was started.
     */
    private fun openPizzaOptions(position: Int) {
        this.activity?.let { activity ->
            val pizza = viewModel.getPizza(position)
            if (pizza != null) {
                val intent = Intent(context, BogoCalnoRixActivity::class.java)
                // The "pizza" extra key must match the one onActivityResult reads back.
                intent.putExtra("pizza", pizza)
                intent.putExtra(ProfileKeys.Keys.editMode(), true)


                startActivityForResult(intent, when (position) {
                    0 -> BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_1
                    1 -> BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_2
                    else -> BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_1
                })
            }

            activity.slideInTransition()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK, the list refresh and price recalculation still run when data is null. In
        // that case neither slot is replaced.
        if (resultCode == Activity.RESULT_OK) {
            data?.let { data ->
                when (requestCode) {
                    BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_1 -> {
                        viewModel.setFirstPizza(data.getParcelableExtra<Pizza>("pizza"))
                    }
                    BOGO_OPEN_PIZZA_OPTIONS_REQUEST_CODE_2 -> {
                        viewModel.setSecondPizza(data.getParcelableExtra<Pizza>("pizza"))
                    }
                }
            }

            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter?.notifyDataSetChanged()

            // The set price is recalculated before updatePriceText so the text shows the new
            // total.
            viewModel.recalculateSetPrice()
            updatePriceText()
        }
    }
}
