/*
 * Lists the pizzas of one category for the current pan type. Every value is read from
 * CategoryViewModel by (panSize, categoryIndex, position) instead of from a held list. Changing
 * panSize triggers a full rebind, and getItemCount asks the view model again, so the count can
 * differ between pan types. Full-pan rows load the plain image, while half-and-half rows load the
 * left half and reveal a dash view. The select button reports the row, category and pan type
 * through onPizzaClick, with a debounce on taps.
 */
package app.menucategory.adapter

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.mainmenu.PizzaViewHolder
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.ui.FillSpaceTransformation
import com.lanlenia.android.menucategory.CategoryViewModel
import ui.extensions.applyMargins
import ui.extensions.lastClickTime
import ui.extensions.loadBitmap
import ui.extensions.loadWithStrategy
import ui.extensions.setGone
import ui.extensions.setVisible

class PizzaSizeAdapter constructor(
    private val viewModel: CategoryViewModel,
    private val categoryIndex: Int,
    private var onPizzaClick: ((pizzaPosition: Int, categoryPosition: Int, PanType) -> Unit)?
) : RecyclerView.Adapter<PizzaViewHolder>() {

    /**
     * Only a real change triggers a refresh, so PanSectionViewHolder can assign the same value
     * repeatedly without forcing a redraw.
     */
    var panSize: PanType = PanType.FULL_PAN
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount() = viewModel.getPizzaCount(panSize, categoryIndex)

    override fun onBindViewHolder(holder: PizzaViewHolder, position: Int) {
        // The category name appears once, as a heading above the first pizza.
        holder.menuTitleTextView.setVisible(holder.adapterPosition == 0)

        // Assign the category title
        holder.menuTitleTextView.text = viewModel.getBrand().value?.menu?.getOrNull(categoryIndex)?.name

        // Selectable, highlight, availability and invalid-reason state are all read from the view
        // model on each bind, so a rebind shows its current flags.
        holder.setSelectable(viewModel.isFirstLoad)
        holder.setHighlighted(viewModel.isExtendedService)
        holder.updateSelectState(viewModel.isPizzaDeliveryAvailable(panSize, categoryIndex, position))
        holder.bindInvalidReason(viewModel.getBrand().value?.invalidReason)

        holder.itemView.applyMargins(bottom = 0)

        when (panSize) {
            PanType.FULL_PAN -> {
                holder.dashImageView.setGone()

                val imageView = holder.pizzaImageView
                // Clearing the image first keeps a recycled row from showing the previous pizza
                // while the new URL loads.
                imageView.setImageBitmap(null)
                // ColorDrawable(0) is a fully transparent placeholder.
                imageView.loadWithStrategy(viewModel.getPizzaImageUrl(panSize, categoryIndex, position), ColorDrawable(0))
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            else -> {
                holder.dashImageView.setGone()

                val imageView = holder.pizzaImageView
                // Clear the previous image before loading the left half
                imageView.setImageBitmap(null)
                // The dash view is hidden first and is made visible by the block passed to
                // loadBitmap. The signature appends " left" to the URL, so it differs from the key
                // for the full image of the same URL.
                imageView.loadBitmap(
                    context = holder.itemView.context,
                    url = viewModel.getPizzaImageUrl(panSize, categoryIndex, position),
                    transformation = FillSpaceTransformation(FillSpaceTransformation.Direction.LEFT),
                    placeholder = ColorDrawable(0),
                    signature = "${viewModel.getPizzaImageUrl(panSize, categoryIndex, position)} left",
                    block = { holder.dashImageView.setVisible() }
                )
            }
        }

        // The price text is the escaped symbol, a space, then the view model's price for this
        // position.
        holder.setPrice("\u0e3f ${viewModel.getPizzaPrice(panSize, categoryIndex, position)}")
        holder.setPizzaName(viewModel.getPizzaName(panSize, categoryIndex, position))
        holder.setDescription(viewModel.getPizzaDescription(panSize, categoryIndex, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaViewHolder {
        val holder = PizzaViewHolder(parent)

        // A tap counts only if more than 500 ms have passed since the previous tap, and the
        // timestamp is updated on every tap, even an ignored one. For example, with taps at 1000
        // ms and 1300 ms, the second gives 300 and is dropped but moves lastClickTime to 1300. A
        // third tap at 1700 is 400 later, so it is dropped too.
        holder.selectButton.setOnClickListener { u ->
            if (SystemClock.elapsedRealtime() - u.lastClickTime > 500) {
                u.isEnabled = false
                // layoutPosition is read at tap time rather than at creation, so it matches where
                // the row currently sits.
                onPizzaClick?.invoke(holder.layoutPosition, categoryIndex, panSize)
                u.isEnabled = true
            }

            u.lastClickTime = SystemClock.elapsedRealtime()
        }

        return holder
    }
}

// The holder's views, which PizzaViewHolder exposes through getter functions.
private val PizzaViewHolder.menuTitleTextView get() = getMenuTitleTextView()
private val PizzaViewHolder.dashImageView get() = getDashImageView()
private val PizzaViewHolder.pizzaImageView get() = getPizzaImageView()
private val PizzaViewHolder.selectButton get() = getSelectButton()
