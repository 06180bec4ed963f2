/*
 * Bottom sheet that shows brands from MenuViewModel in a three-column grid and reports the tapped
 * brand to an optional listener. onCreate applies the sheet theme and onCreateView sets the peek
 * height and inflates the binding. onViewCreated then sets up the adapter and grid, the click
 * handler and the LiveData observer; all three need the binding, so they must run after inflation.
 * The brand list is observed with the view lifecycle, so updates stop when the view is destroyed.
 */
package app.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.DialogRestaurantsBinding
import app.decoration.GridSpacingDecoration
import app.menu.adapter.BrandAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.menu.MenuViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The listener comes in through the constructor. After a brand is tapped, it is called once the
 * sheet starts dismissing; a sheet the system restores has none, and a tap only closes it.
 */
class RestaurantDialogFragment(private val restaurantDialogListener: RestaurantSelectListener? = null) : HiltBottomSheetDialogFragment() {

    private lateinit var binding: DialogRestaurantsBinding

    /**
     * viewModels() scopes the view model to this fragment, so each sheet instance gets its own.
     */
    private val viewModel: MenuViewModel by viewModels()

    private val restaurantAdapter = BrandAdapter()

    interface RestaurantSelectListener {
        fun onRestaurantSelected(restaurant: Brand)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = resources.getDimension(R.dimen.dialog_restaurant_peek_height).toInt()
        binding = DialogRestaurantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupItemClickListener()
        observeRestaurants()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = restaurantAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        val space = recyclerView.resources.getDimension(R.dimen.restaurant_items_spacing).toInt()
        val horizontalMargin = recyclerView.resources.getDimension(R.dimen.common_space_tiny).toInt()
        // The decoration gets the same span count of 3 as the layout manager; change both together
        // when changing the column count.
        recyclerView.addItemDecoration(GridSpacingDecoration(3, space, false, horizontalMargin))
        // When the root has no layout params yet, it falls back to match-width, wrap-height
        // params. The height is then fixed to the max-height dimension, so the sheet keeps that
        // height whatever the number of brands.
        binding.root.layoutParams = (binding.root.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply { height = resources.getDimension(R.dimen.dialog_restaurant_max_height).toInt() }
    }

    private fun observeRestaurants() {
        viewModel.getBrands().observe(viewLifecycleOwner) { restaurants ->
            restaurantAdapter.submitList(restaurants)
        }
    }

    private fun setupItemClickListener() {
        // The adapter is a field that outlives the view, so this lambda replaces any handler set
        // by an earlier view.
        restaurantAdapter.onBrandClick = { restaurant ->
            dismiss()
            restaurantDialogListener?.onRestaurantSelected(restaurant)
        }
    }

}
