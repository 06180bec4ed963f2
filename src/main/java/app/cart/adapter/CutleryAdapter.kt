/*
 * Lists cutlery options, each with a circle-cropped icon, a name and a switch that is on when
 * quantity is 1. Assigning options refreshes the list. Flipping a switch sets that option's
 * quantity to 1 or 0 and passes a list holding the updated option to onChangedSwitchOption.
 */
package app.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.cart.CutleryOption

class CutleryAdapter(private val onChangedSwitchOption: (List<CutleryOption>) -> Unit) : RecyclerView.Adapter<CutleryAdapter.CutleryViewHolder>() {

    var options: List<CutleryOption> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: CutleryViewHolder, position: Int) {
        // Each bind makes a new mutable list that holds the same option objects. The quantity
        // written in the switch listener therefore also changes the object inside options.
        val options = this.options.toMutableList()
        Glide
                .with(holder.iconView.context)
                .load(options[position].imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.iconView)
        // The old listener is removed before isChecked is set. Otherwise setting the state of a
        // recycled holder would fire the previous row's listener and report a change the user
        // never made.
        holder.toggleSwitch.setOnCheckedChangeListener(null)
        // Only a quantity of exactly 1 shows as checked; a quantity of 0 or 2, for example, shows
        // as off.
        holder.toggleSwitch.isChecked = options[position].quantity == 1
        holder.nameView.text = options[position].name
        holder.toggleSwitch.setOnCheckedChangeListener { toggleView, isTrue ->
            val option = options[position]
            option.quantity = if (isTrue) { 1 } else { 0 }
            options[position] = option
            onChangedSwitchOption(options)
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CutleryViewHolder {
        return CutleryViewHolder(parent, R.layout.viewholder_cutlery)
    }

    class CutleryViewHolder(viewGroup: ViewGroup, layoutId: Int) : androidx.recyclerview.widget.RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)) {
        val iconView: ImageView = itemView.findViewById(R.id.cutleryIcon)
        val nameView: TextView = itemView.findViewById(R.id.name)
        val toggleSwitch: Switch = itemView.findViewById(R.id.toggle)
    }
}
