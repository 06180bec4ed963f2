/*
 * Binds one pizza row in a RecyclerView by caching its child views and exposing setters for the
 * name, description and price. Two private flags, set by setSelectable and updateSelectState,
 * decide how bindInvalidReason treats a CLOSED brand, so call those two first on each bind.
 * Availability is shown by toggling the price, button and not-available views and the row's
 * enabled flag.
 */
package app.mainmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.entity.Brand

import app.resources3.ViewIds

import ui.extensions.setGone
import ui.extensions.setVisible

/**
 * The layout defaults to viewholder_pizza and is inflated without attaching to parent, as
 * RecyclerView requires.
 */
class PizzaViewHolder(parent: ViewGroup?, @LayoutRes id: Int = R.layout.viewholder_pizza) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(id, parent, false)) {

    private val priceTextView: TextView = itemView.findViewById<TextView>(ViewIds.priceTextView)
    private val pizzaNameTextView: TextView = itemView.findViewById<TextView>(ViewIds.pizzaNameTextView)
    private val descriptionTextView: TextView = itemView.findViewById<TextView>(ViewIds.pizzaDescriptionTextView)
    /**
     * Both images are looked up as PizzaImageView but stored under the wider ImageView type.
     */
    private val pizzaImageView: ImageView = itemView.findViewById<PizzaImageView>(ViewIds.pizzaImageView)
    private val dashImageView: ImageView = itemView.findViewById<PizzaImageView>(ViewIds.pizzaDashImageView)
    private val selectButton = itemView.findViewById<TextView>(ViewIds.selectButton)
    private val notAvailableGroup = itemView.findViewById<Group>(ViewIds.productNotAvailableGroup)
    private val priceUnitLabel = itemView.findViewById<TextView>(ViewIds.priceUnitLabel)
    private val menuTitleTextView = itemView.findViewById<TextView>(ViewIds.menuTitleTextView)

    /**
     * When this is true, updateSelectState keeps the row active even when told it is disabled.
     */
    private var isSelectableMode = false
    /**
     * Starts true, so in selectable mode a CLOSED brand shows as available before any
     * updateSelectState call.
     */
    private var isEnabledMode = true

    fun getMenuTitleTextView() = menuTitleTextView

    fun getDashImageView() = dashImageView

    fun getPizzaImageView() = pizzaImageView

    fun getSelectButton() = selectButton

    fun updateSelectState(isEnabled: Boolean) : Unit = with(selectButton) {

        val defaultPadding = context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2).toInt()
        val normalPadding = context.resources.getDimension(R.dimen.activity_horizontal_margin).toInt()

        // The row is hidden only when it is disabled and not in selectable mode. For example,
        // isEnabled false with isSelectableMode true takes the else branch and stays active.
        // Padding is the same in both branches.
        if (!isEnabled and !isSelectableMode) {

            itemView.isEnabled = false

            setPadding(normalPadding, defaultPadding, normalPadding, defaultPadding)

            priceTextView.setGone()
            selectButton.setGone()
            selectButton.isEnabled = false

            notAvailableGroup.setVisible()

        } else {

            itemView.isEnabled = true

            setPadding(normalPadding, defaultPadding, normalPadding, defaultPadding)

            priceTextView.setVisible()
            selectButton.setVisible()
            selectButton.isEnabled = true

            notAvailableGroup.setGone()

        }
        isEnabledMode = isEnabled
    }

    fun bindInvalidReason(invalidReason : Brand.InvalidReason?) {
        // A null reason, or any reason not matched below, leaves the views unchanged.
        when (invalidReason) {
            // Out-of-area and out-of-service rows always hide the price, unit label and button,
            // whatever the mode flags say.
            Brand.InvalidReason.OUT_OF_AREA , Brand.InvalidReason.OUT_OF_SERVICE -> {
                priceTextView.setGone()

                priceUnitLabel.setGone()

                selectButton.setGone()
                notAvailableGroup.setVisible()

                itemView.isEnabled = false
            }
            Brand.InvalidReason.CLOSED -> {

                // CLOSED stays available only when the last updateSelectState passed true and
                // selectable mode is on.
                if (isEnabledMode and isSelectableMode) {
                    priceTextView.setVisible()

                    priceUnitLabel.setVisible()

                    selectButton.setVisible()
                    selectButton.isEnabled = true
                    itemView.isEnabled = true

                    notAvailableGroup.setGone()
                } else {
                    priceTextView.setGone()

                    priceUnitLabel.setGone()


                    selectButton.setGone()
                    notAvailableGroup.setVisible()

                    itemView.isEnabled = false
                }
            }
            else -> {}
        }

    }

    fun setDescription(description: String) = with(descriptionTextView) {
        text = description
        setGone(description.isEmpty())
    }

    fun setHighlighted(isHighlighted: Boolean) = with(itemView) {
    }

    fun setPizzaName(name: String) = with(pizzaNameTextView) {
        text = name
    }

    fun setPrice(price: String) = with(priceTextView) {
        text = price
    }

    /**
     * Only stores the flag; it takes effect on the next updateSelectState or bindInvalidReason
     * call.
     */
    fun setSelectable(isSelecting: Boolean) {
        isSelectableMode = isSelecting
    }
}
