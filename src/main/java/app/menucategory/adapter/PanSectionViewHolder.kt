/*
 * Renders one pizza section: two toggle buttons for full pan or half-and-half, plus a nested pizza
 * list driven by PizzaSizeAdapter. bind shows the content only when the cart is unavailable,
 * resets the toggle to full pan, wires both buttons and installs a fresh adapter for this row's
 * position. updatePanSelection restyles the two buttons and passes the chosen PanType to that
 * adapter, which then rebinds its items for the new pan type.
 */
package app.menucategory.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.databinding.PizzasCollectionBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.PanType
import com.lanlenia.android.menucategory.CategoryViewModel
import ui.extensions.animateAlpha
import ui.extensions.setCompoundDrawableResources
import ui.extensions.setVisible

/**
 * onPanSizeSelected is not called here; it is only passed on to each PizzaSizeAdapter this holder
 * creates.
 */
class PanSectionViewHolder(
    val binding: PizzasCollectionBinding,
    val viewModel: CategoryViewModel,
    var onPanSizeSelected: ((pizzaIndex: Int, categoryIndex: Int, type: PanType) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The two branches mirror each other. The chosen button gets the active background, text
     * colour and icon, and is animated with animateAlpha; the other button gets the inactive ones.
     * The as? cast turns the adapter update into a no-op when the list has no PizzaSizeAdapter
     * yet, as on the first bind.
     */
    private fun updatePanSelection(type: PanType) {
        // Starting a delayed transition on the root makes the style changes below animate instead
        // of applying instantly.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)

        when (type) {
            PanType.FULL_PAN -> {
                binding.fullPanButton.setBackgroundResource(R.drawable.pizza_section_button)
                binding.halfPanButton.setBackgroundResource(R.drawable.pizza_section_button_inactive)

                binding.root.context?.let {
                    binding.fullPanButton.setTextColor(ContextCompat.getColor(it, R.color.pizza_section_text_color))
                    binding.halfPanButton.setTextColor(ContextCompat.getColor(it, R.color.pizza_section_text_color_inactive))
                }

                binding.fullPanButton.animateAlpha(400, null)

                binding.fullPanButton.setCompoundDrawableResources(
                    R.drawable.ic_fullpan_active,
                    0,
                    0,
                    0
                )
                binding.halfPanButton.setCompoundDrawableResources(
                    R.drawable.ic_halfpan_inactive,
                    0,
                    0,
                    0
                )
                (binding.pizzasRecyclerView.adapter as? PizzaSizeAdapter)?.panSize = PanType.FULL_PAN
            }
            PanType.HALF_N_HALF -> {
                binding.halfPanButton.setBackgroundResource(R.drawable.pizza_section_button)
                binding.fullPanButton.setBackgroundResource(R.drawable.pizza_section_button_inactive)

                binding.root.context?.let {
                    binding.halfPanButton.setTextColor(ContextCompat.getColor(it, R.color.pizza_section_text_color))
                    binding.fullPanButton.setTextColor(ContextCompat.getColor(it, R.color.pizza_section_text_color_inactive))
                }

                binding.halfPanButton.animateAlpha(400, null)

                binding.fullPanButton.setCompoundDrawableResources(
                    R.drawable.ic_fullpan_inactive,
                    0,
                    0,
                    0
                )
                binding.halfPanButton.setCompoundDrawableResources(
                    R.drawable.ic_halfpan_active,
                    0,
                    0,
                    0
                )
                (binding.pizzasRecyclerView.adapter as? PizzaSizeAdapter)?.panSize = PanType.HALF_N_HALF
            }
        }
    }

    /**
     * This runs on every bind, so a recycled row always returns to full pan and gets a new
     * adapter. updatePanSelection runs before the new adapter is installed, so it can update only
     * a previous adapter. The new adapter starts at FULL_PAN by default.
     */
    fun bind() {
        // The section's content is hidden while the cart is available.
        binding.container.setVisible(!viewModel.isCartAvailable())
        updatePanSelection(PanType.FULL_PAN)

        binding.fullPanButton.setOnClickListener { updatePanSelection(PanType.FULL_PAN)  }
        binding.halfPanButton.setOnClickListener { updatePanSelection(PanType.HALF_N_HALF) }

        // categoryIndex is fixed to layoutPosition at bind time. If this row moves, the adapter
        // keeps the old index until the next bind.
        binding.pizzasRecyclerView.apply {
            adapter = PizzaSizeAdapter(
                viewModel = viewModel,
                categoryIndex = layoutPosition,
                onPizzaClick = onPanSizeSelected
            )

            // With no item animator, the full refresh triggered by a pan switch redraws items
            // without change animations.
            itemAnimator = null
        }
    }
}

// The binding's fields under the names this holder uses (PizzasCollectionBinding keeps them as
// title, subtitle and content views).
private val PizzasCollectionBinding.fullPanButton get() = titleTextView
private val PizzasCollectionBinding.halfPanButton get() = subtitleTextView
private val PizzasCollectionBinding.container get() = contentLayout
