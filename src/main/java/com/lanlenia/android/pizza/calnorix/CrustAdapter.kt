/*
 * Shows the crusts from CalnoRixViewModel.eligibleCrusts as a checkable list, reading each row's
 * data from the view model by position. The checked row follows the view model's selected crust,
 * and a tap selects that crust in the view model and rebinds every row.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.CheckableTextView
import com.lanlenia.RoundedImageView
import ui.extensions.loadWithStrategy
import app.resources3.ViewIds

class CrustAdapter(private val viewModel: CalnoRixViewModel) :
    RecyclerView.Adapter<CrustViewHolder>() {

    override fun getItemCount(): Int {
        // A null crust list shows no rows.
        return viewModel.eligibleCrusts()?.size ?: 0
    }

    override fun onBindViewHolder(holder: CrustViewHolder, position: Int) {
        val view = holder.itemView

        val crustItemView = view.findViewById<CheckableLinearLayout>(ViewIds.crustItemView)
        // With no crust selected yet the first row shows as checked; otherwise a row is checked
        // when its crust id equals the selected crust's id.
        crustItemView.setChecked(
            if (viewModel.crust.value == null) {
                position == 0
            } else {
                viewModel.crust.value?.id == viewModel.getCrustAt(position)?.id
            }
        )

        val crustImageView = view.findViewById<RoundedImageView>(ViewIds.crustImageView)
        // An empty URL is passed when the crust or its image URL is missing.
        crustImageView.loadWithStrategy(viewModel.getCrustAt(position)?.toppingImageUrl ?: "")

        val crustNameTextView =
            view.findViewById<CheckableTextView>(ViewIds.crustNameTextView)
        crustNameTextView.text = viewModel.getCrustAt(position)?.name

        view.setOnClickListener { v: View -> onCrustClicked(position, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrustViewHolder {
        return CrustViewHolder(parent, R.layout.viewholder_crust)
    }

    private fun onCrustClicked(position: Int, view: View) {
        viewModel.selectCrust(selectedPriceIndex = position)
        // Every row is rebound so both the old and new checked states refresh.
        notifyDataSetChanged()
    }
}
