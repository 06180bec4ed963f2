/*
 * Lists the crusts that the view model returns for the current size, and keeps the chosen crust in
 * the view model's crust LiveData. Binding checks a row whose name matches the chosen crust, or
 * row 0 when nothing is chosen. Each checked row writes its crust back to the LiveData, so the
 * first bind sets a default. A click stores the tapped crust and redraws every row.
 */
package com.lanlenia.android.bogo.calnorix

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pizza.calnorix.CrustViewHolder
import android.widget.ImageView
import android.widget.TextView
import com.lanlenia.CheckableLinearLayout
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy

class CrustAdapter(val viewModel: BogoCalnoRixViewModel) : RecyclerView.Adapter<CrustViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrustViewHolder {
        return CrustViewHolder(parent, R.layout.viewholder_crust)
    }

    override fun getItemCount(): Int {
        // A null crust list counts as zero rows.
        return viewModel.getCrustsForSize()?.size ?: 0
    }

    override fun onBindViewHolder(holder: CrustViewHolder, position: Int) {
        holder.itemView.apply {
            // For example, with an empty LiveData only row 0 is checked, and with "Thin" chosen
            // only the row named "Thin" is checked; because matching is by name, two crusts that
            // share a name would both show as checked.
            crustItemView.isChecked = if(viewModel.getCrustLiveData().value == null) {
                position == 0
            } else {
                viewModel.getCrustLiveData().value?.name == viewModel.getCrustAt(position)?.name
            }


            if(crustItemView.isChecked) {
                // Rewriting the LiveData during binding turns the row-0 default into a real
                // selection, and it notifies observers again on each bind of the checked row.
                viewModel.getCrustLiveData().value = viewModel.getCrustAt(position)
            }

            // A crust without an image URL passes an empty string to the loader.
            crustImageView.loadWithStrategy(viewModel.getCrustAt(position)?.toppingImageUrl ?: "")

            crustNameTextView.text = viewModel.getCrustAt(position)?.name

            setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignore repeated clicks within 500 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                        v.isEnabled = false
                        viewModel.getCrustLiveData().value = viewModel.getCrustAt(position)
                        // Rebinding every row clears the check on the previously chosen crust; the
                        // position used is the one captured at bind time.
                        notifyDataSetChanged()
                        v.isEnabled = true
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
    }
}

// Views of viewholder_crust (formerly Kotlin synthetic properties).
private val View.crustItemView: CheckableLinearLayout get() = findViewById(R.id.crustItemView)
/**
 * Each access runs a fresh findViewById on the row; nothing is cached.
 */
private val View.crustImageView: ImageView get() = findViewById(R.id.crustImageView)
private val View.crustNameTextView: TextView get() = findViewById(R.id.crustNameTextView)
