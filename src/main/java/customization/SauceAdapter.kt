/*
 * Shows the view model's sauces as a single-choice list, reading the current value of getSauces
 * each time. selectedPosition decides which row is checked. A click on another row moves the
 * selection, redraws every row and reports the new index to the view model.
 */
package customization

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import com.lanlenia.android.pizza.calnorix.pizzacustomization.SauceViewHolder
import ui.extensions.loadImage

class SauceAdapter(val viewModel: PizzaCustomizationViewModel) :
    RecyclerView.Adapter<SauceViewHolder>() {

    /**
     * It starts at 0, so the first sauce shows as checked before any click, and nothing here reads
     * the view model's own selection back.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SauceViewHolder {
        return SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)
    }

    override fun onBindViewHolder(holder: SauceViewHolder, position: Int) {
        with(holder) {
            itemView.run {
                sauceItemView.isChecked = selectedPosition == position
                setOnClickListener {
                    // A click on the row that is already checked does nothing, so selectSauceAt is
                    // not called again.
                    if (selectedPosition != position) {
                        selectedPosition = position
                        // A full redraw is needed so that the row that was checked before gets
                        // unchecked.
                        notifyDataSetChanged()
                        viewModel.selectSauceAt(position)
                    }
                }
            }
            sauceNameText.text = viewModel.getSauces().value?.get(position)?.name.orEmpty()
            // With no image URL, no image is loaded, so a recycled row keeps the image it showed
            // before.
            viewModel.getSauces().value?.get(position)?.imageUrl?.let {
                sauceImage.loadImage(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getSauces().value?.size ?: 0
    }
}
