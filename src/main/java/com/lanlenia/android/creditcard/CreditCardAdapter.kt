/*
 * Binds card rows in a RecyclerView by asking CreditCardListViewModel for every value by position,
 * including the item count, and reports taps and long presses through optional callbacks that the
 * owner assigns.
 */
package com.lanlenia.android.creditcard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setVisible
import ui.extensions.setGone
import ui.extensions.setMarginsAll

class CreditCardAdapter(private val viewModel: CreditCardListViewModel) :
    RecyclerView.Adapter<CreditCardViewHolder>() {

    var onItemClick: ((Int) -> Unit)? = null
    var onItemLongClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = viewModel.getCardCount()

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        holder.expDateTextView.setVisible()
        holder.topLine.setGone(position == 0)
        holder.cardNumberTextView.text = viewModel.getCardLabel(position)
        holder.expDateTextView.text = viewModel.getExpiryText(position)
        holder.iconImageView.setImageResource(R.drawable.ic_credit_card_inactive)

        if (viewModel.isCardDefault(position)) {
            // INVISIBLE rather than GONE keeps the check mark's space, so rows without the default
            // card keep the same layout as the default one.
            holder.selectedImageView.visibility = View.VISIBLE
        } else {
            holder.selectedImageView.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position)
        }

        holder.itemView.setOnLongClickListener {
            // With no long-click callback the elvis yields false, leaving the event unconsumed;
            // once a callback runs, returning true marks the event handled.
            onItemLongClick?.invoke(position) ?: return@setOnLongClickListener false
            return@setOnLongClickListener true
        }

        holder.itemView.setMarginsAll(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        return CreditCardViewHolder(parent, R.layout.viewholder_creditcard)
    }

}
