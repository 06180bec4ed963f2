/*
 * Binds a shopping cart list of mixed Item kinds into five row layouts, and sends every quantity
 * change, removal and promotion action to CartViewModel. getItemViewType sorts each item into a
 * view type, and onCreateViewHolder turns that type into a holder and layout. onBindViewHolder
 * then checks both the holder class and the item class before filling the row. Promotion sets and
 * buy-one-get-one sets get nested recyclers whose adapters receive promotionCountListener or
 * pizzaCountListener at bind time. Replacing items rebinds every row, so the positions captured in
 * click closures are refreshed together.
 */
package app.cart.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.ContextDrawables
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.util.loadHalfImage
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import ui.extensions.loadWithStrategy
import ui.extensions.setGone
import ui.extensions.setLayoutGravity
import ui.extensions.setVisible
import cart.BogoSetViewHolder
import cart.MenuProductViewHolder
import cart.PizzaProductViewHolder
import cart.ProductViewHolder
import cart.SetViewHolder
import app.common.LabelKeys

class CartAdapter(
        private val viewModel: CartViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; a code returned by one
     * must be handled by the other, and an unknown code falls back to the plain item layout.
     */
    private val TYPE_SET = 1
    private val TYPE_ITEM = 2
    private val TYPE_PIZZA = 3
    private val TYPE_PIZZA_HNH = 4
    private val TYPE_BOGO = 6

    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row is rebound; changing
     * the contents without reassigning the property bypasses this setter and redraws nothing.
     */
    var items: List<Item> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Handed to each CartBogoSetAdapter created in onBindViewHolder; because it is read at bind
     * time, a later reassignment only reaches rows bound afterwards.
     */
    var pizzaCountListener: ((Int, Int) -> Unit)? = null
    /**
     * Read at bind time and given to each PromotionSetAdapter, so changing it only affects rows
     * bound after the change.
     */
    var promotionCountListener: ((Int, Int) -> Unit)? = null

    /**
     * Returns viewModel.getItemIndex for the item at this position; this is the value every
     * updateItemQuantity call and nested adapter in this class receives.
     */
    private fun getItemMaxQuantity(position: Int): Int {
        return viewModel.getItemIndex(items[position])
    }

    /**
     * Attached to the set container; the cast to Promotion holds because only the Promotion branch
     * of onBindViewHolder attaches it.
     */
    private fun onPromotionClicked(item: Item, position: Int, view: View) {
        viewModel.addPromotionToCart(item as Promotion, position)
    }

    /**
     * Remove-button counterpart of onPromotionClicked, making the same addPromotionToCart call.
     */
    private fun onPromotionTapped(item: Item, position: Int, view: View) {
        viewModel.addPromotionToCart(item as Promotion, position)
    }

    /**
     * Same pattern for recent-order promotions, attached only in the RecentOrderPromotion branch,
     * so the cast holds.
     */
    private fun onRecentPromotionClicked(item: Item, position: Int, view: View) {
        viewModel.addRecentPromotionToCart(item as RecentOrderPromotion, position)
    }

    private fun onRecentPromotionTapped(item: Item, position: Int, view: View) {
        viewModel.addRecentPromotionToCart(item as RecentOrderPromotion, position)
    }

    /**
     * Sends a quantity of 0 from the pizza row's remove button; onBrandItemClicked and
     * onProductClicked make the same call for their rows.
     */
    private fun onPizzaClicked(item: Item, position: Int, view: View) {
        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), 0)
    }

    private fun onBrandItemClicked(item: Item, position: Int, view: View) {
        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), 0)
    }

    private fun onProductClicked(item: Item, position: Int, view: View) {
        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), 0)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // getOrNull maps an out-of-range position to TYPE_ITEM instead of throwing; checks run top
        // to bottom, so an item matching several types takes the first one, and recent-order
        // pizzas and promotions share the view types of their menu counterparts.
        return when (val item = items.getOrNull(position)) {
            is Pizza -> TYPE_PIZZA
            is RecentOrderPizza -> TYPE_PIZZA
            is PizzaHnH -> TYPE_PIZZA_HNH
            is RecentOrderPizzaHnH -> TYPE_PIZZA_HNH
            is Product -> TYPE_ITEM
            is Promotion -> TYPE_SET
            is BogoPizza -> TYPE_BOGO
            is RecentOrderPromotion -> TYPE_SET
            is BrandHighlightedItems -> TYPE_ITEM
            else -> TYPE_ITEM
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is on the holder class first, then the item class; an item matching none of its
        // holder's branches, such as an unlisted Item subtype sent to MenuProductViewHolder,
        // leaves the recycled view showing what it last held.
        when (holder) {
            is SetViewHolder -> {
                // Availability is stored on the holder before the nested adapter is built, so the
                // Promotion branch can pass it on as selectable.
                holder.available = viewModel.isItemDeliveryAvailable(item)

                if (item is Promotion) {
                    holder.setNameText.text = item.name
                    holder.setPriceText.text = item.getDisplayCartPrice()
                    holder.setPriceText.setVisible()
                    holder.removeText.setLayoutGravity(Gravity.LEFT)
                    holder.setItemRecycler.apply {
                        layoutManager = LinearLayoutManager(holder.itemView.context)
                        // A fresh PromotionSetAdapter is created on each bind with the current
                        // listener and this row's index from getItemMaxQuantity.
                        adapter = PromotionSetAdapter(viewModel, getItemMaxQuantity(position), item).also {
                            it.clickListener = promotionCountListener
                            it.selectable = holder.available
                        }
                    }
                    holder.removeSetContainer.setOnClickListener { onPromotionClicked(item, position, it) }
                    holder.removeButton.setOnClickListener { onPromotionTapped(item, position, it) }
                } else if (item is RecentOrderPromotion) {
                    holder.setNameText.text = item.name
                    holder.setPriceText.setVisible()
                    // The price is formatted through the label_thb string resource with the raw
                    // price as its argument, while the Promotion branch uses getDisplayCartPrice.
                    holder.setPriceText.text = holder.itemView.context.resources.getString(R.string.label_thb, item.price)
                    holder.removeText.setLayoutGravity(Gravity.LEFT)
                    // A new inner adapter is built on every bind.
                    holder.setItemRecycler.apply {
                        layoutManager = LinearLayoutManager(holder.itemView.context)
                        adapter = PromotionSetAdapter(viewModel, getItemMaxQuantity(position), item).also { it.clickListener = promotionCountListener }
                    }
                    holder.removeSetContainer.setOnClickListener { onRecentPromotionClicked(item, position, it) }
                    holder.removeButton.setOnClickListener { onRecentPromotionTapped(item, position, it) }
                }
            }

            is BogoSetViewHolder -> {
                if (item is BogoPizza) {
                    // getSingleSetPrice is formatted with the same label_thb resource used for
                    // recent promotions.
                    holder.priceText.text = holder.itemView.context.resources.getString(R.string.label_thb, item.getSingleSetPrice())
                    // The divider is added only when the recycler has no adapter yet, so rebinding
                    // never stacks extra dividers.
                    if (holder.itemRecycler.adapter == null) holder.itemRecycler.apply {
                        layoutManager = LinearLayoutManager(holder.itemView.context)
                        context?.let { recyclerContext ->
                            ContextDrawables.getDrawable(recyclerContext, R.drawable.line_divider)?.let {
                                addItemDecoration(ListDividerDecoration(it))
                            }
                        }
                    }
                    // The adapter is replaced on every bind, while the layout manager and divider
                    // set in the block above stay with the holder.
                    holder.itemRecycler.adapter = CartBogoSetAdapter(viewModel, getItemMaxQuantity(position)).also { it.clickListener = pizzaCountListener }
                    // The callback is cleared before productCount is set, so that a notifying
                    // setter cannot reach the callback left by a previous item on this recycled
                    // holder; the new callback is attached only afterwards.
                    holder.quantityButton.onProductCountChanged = null
                    holder.quantityButton.productCount = item.quantity
                    // Each change sends the new count with this row's index; position is captured
                    // here and stays correct because a list replacement rebinds all rows.
                    holder.quantityButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                }
            }

            is MenuProductViewHolder -> {
                if (item is Product) {
                    holder.available = viewModel.isItemDeliveryAvailable(item)

                    holder.menuImage.loadWithStrategy(item.imageUrl.orEmpty())

                    holder.nameText.text = item.name
                    holder.priceText.text = item.getDisplayPrice()

                    // Menu product rows show no description; it is emptied and hidden on every
                    // bind.
                    holder.descriptionText.text = ""
                    holder.descriptionText.setGone()
                    holder.addButton.isEnabled = holder.available
                    // Same clear, set and reattach order as the buy-one-get-one row.
                    holder.addButton.onProductCountChanged = null
                    // A null quantity is shown as 1.
                    holder.addButton.productCount = item.quantity ?: 1
                    holder.addButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                    holder.removeButton.setOnClickListener { onProductClicked(item, position, it) }
                } else if (item is BrandHighlightedItems) {
                    holder.available = viewModel.isItemDeliveryAvailable(item)

                    holder.menuImage.loadWithStrategy(item.imageUrl.orEmpty())

                    holder.nameText.text = item.name
                    // The price is chosen by item.type: a product type shows product_price, a
                    // promotion-to-product type shows promotion_to_product_price, and any other
                    // type falls back to product_price.
                    holder.priceText.text = when {
                        item.type == LabelKeys.productType -> item.product_price
                        item.type == LabelKeys.promotionToProductType -> item.promotion_to_product_price
                        else -> item.product_price
                    }

                    holder.descriptionText.text = ""
                    holder.descriptionText.setGone()
                    holder.addButton.isEnabled = holder.available
                    holder.addButton.onProductCountChanged = null
                    holder.addButton.productCount = item.quantity
                    holder.addButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                    holder.removeButton.setOnClickListener { onBrandItemClicked(item, position, it) }
                }
            }

            is PizzaProductViewHolder -> {
                if (item is Pizza) {
                    holder.available = viewModel.isItemDeliveryAvailable(item)

                    // The image comes from the selected crust's topping image; a null crust or
                    // null URL becomes an empty string through orEmpty.
                    holder.pizzaImage.loadWithStrategy(item.selectedCrust?.toppingImageUrl.orEmpty())

                    holder.nameText.text = item.title
                    holder.priceText.text = item.getDisplayFullPanPrice()

                    holder.descriptionText.text = item.getPizzaSubDescription()
                    holder.addButton.isEnabled = holder.available
                    // Cleared before the count is set, as in the other rows.
                    holder.addButton.onProductCountChanged = null
                    holder.addButton.productCount = item.quantity
                    holder.addButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                    holder.removeButton.setOnClickListener { onPizzaClicked(item, position, it) }
                } else if (item is RecentOrderPizza) {
                    holder.available = viewModel.isItemDeliveryAvailable(item)
                    holder.pizzaImage.loadWithStrategy(item.selectedCrust.toppingImageUrl.orEmpty())

                    holder.nameText.text = item.name
                    holder.priceText.text = item.displayPrice

                    holder.descriptionText.text = item.buildIngredientSummary()
                    holder.addButton.isEnabled = holder.available
                    holder.addButton.onProductCountChanged = null
                    holder.addButton.productCount = item.quantity
                    holder.addButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                }
            }

            is ProductViewHolder -> {
                if (item is PizzaHnH) {
                    // loadHalfImage fills the left and right image views from this half-and-half
                    // item.
                    loadHalfImage(holder.itemView.context,
                            item,
                            holder.leftImage,
                            holder.rightImage)

                    holder.nameText.text = item.name
                    holder.priceText.text = item.displayPrice

                    // yellow_text_color is resolved to a color int and passed to
                    // getPizzaHnHDescription, which builds the description text.
                    holder.itemView.context?.let {
                        holder.descriptionText.text = item.getPizzaHnHDescription(ContextCompat.getColor(it, R.color.yellow_text_color))
                    }
                    // Half-and-half rows enable the count button unconditionally; no delivery
                    // availability check is made for them.
                    holder.addButton.isEnabled = true
                    holder.addButton.onProductCountChanged = null
                    // A null quantity is shown as 1.
                    holder.addButton.productCount = item.quantity ?: 1
                    holder.addButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                } else if (item is RecentOrderPizzaHnH) {
                    loadHalfImage(holder.itemView.context,
                            item,
                            holder.leftImage,
                            holder.rightImage)

                    holder.nameText.text = item.title
                    holder.priceText.text = item.displayPrice

                    holder.itemView.context?.let {
                        holder.descriptionText.text = item.getPizzaHnHDescription(ContextCompat.getColor(it, R.color.yellow_text_color))
                    }

                    holder.addButton.isEnabled = true
                    holder.addButton.onProductCountChanged = null
                    holder.addButton.productCount = item.quantity
                    holder.addButton.onProductCountChanged = {
                        viewModel.updateItemQuantity(item, getItemMaxQuantity(position), it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type maps to one holder class and layout; any other code gets the plain item
        // row.
        return when (viewType) {
            TYPE_SET -> SetViewHolder(parent, R.layout.viewholder_cart_set)
            TYPE_ITEM -> MenuProductViewHolder(parent, R.layout.viewholder_cart_item)
            TYPE_PIZZA -> PizzaProductViewHolder(parent, R.layout.viewholder_cart_item_pizza)
            TYPE_PIZZA_HNH -> ProductViewHolder(parent, R.layout.viewholder_cart_item_pizza_hnh)
            TYPE_BOGO -> BogoSetViewHolder(parent, R.layout.viewholder_cart_bogo_set)
            else -> MenuProductViewHolder(parent,
                    R.layout.viewholder_cart_item)
        }
    }
}
