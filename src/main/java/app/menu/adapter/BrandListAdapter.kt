/*
 * Shows one brand's highlighted items, with one holder layout for every row chosen by
 * isPromotionLayout. Each bind sets the image, name, price and buttons according to the item's
 * promotion group type, then checks delivery availability for the brand's store. Only rows with
 * delivery available get cart hooks on their add button, and among those only deals get the
 * promotion click. Setting items, setting data or a location change redraws every row. The
 * cartActionListener setter turns the listener into the CartCallbacks that binds and clicks read.
 */
package app.menu.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.BrandHighlightedItemConstants
import app.resources3.ViewIds
import app.viewholder.ProductCardViewHolder
import app.viewholder.ProductViewHolder
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartActionListener
import com.lanlenia.android.cart.CartCallbacks
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.delivery.entity.Location
import ui.extensions.loadWithStrategy
import com.lanlenia.android.common.ui.AddProductButton

class BrandListAdapter(
    private val enabled: Boolean,
    val brand: Brand,
    private val isPromotionLayout: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the brand, the item found at the bind-time adapterPosition, the holder's availability
     * and the bind position; only deal rows with delivery available fire it.
     */
    var promotionClickListener: ((Brand, BrandHighlightedItems, Boolean, Int) -> Unit)? = null
    /**
     * Same arguments as promotionClickListener, but fired when a product-group row is tapped, in
     * either holder type.
     */
    var productClickListener: ((Brand, BrandHighlightedItems, Boolean, Int) -> Unit)? = null
    /**
     * Cart hooks for validation, selection and shown quantity, usually set through
     * cartActionListener; while null, increase checks answer false and the shown quantity is 0.
     */
    var cart: CartCallbacks? = null
    /**
     * Every assignment, even of the same list, redraws all rows, because there is no diffing.
     */
    var items: List<BrandHighlightedItems>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Passed to each holder as whether multiple brands are allowed.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Every position gets the same layout id, and that id doubles as the view type that
     * onCreateViewHolder compares against.
     */
    override fun getItemViewType(viewType: Int): Int {
        return if (isPromotionLayout)
            R.layout.viewholder_brand_promotion
        else
            R.layout.viewholder_brand_products
    }

    /**
     * A missing item or missing store conditions counts as available; for example, a position past
     * the end returns true.
     */
    fun isDeliveryAvailableAt(position: Int): Boolean {
        return items?.getOrNull(position)?.storeConditions?.let { it.isDeliveryAvailable(brand.storeId) } ?: true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductCardViewHolder) {
            holder.setMultiBrandAllowed(isEnabled)
            holder.reset(brand.isExtendedService)
            holder.setSelectable(brand.valid)
            // Availability here is read at holder.adapterPosition, while the rest of the bind uses
            // position; the two can differ while updates are pending.
            holder.setEnabledFlag(isDeliveryAvailableAt(holder.adapterPosition))
            holder.updateAvailability(brand.invalidReason)

            // Uses get, not getOrNull, so position is taken to lie within items, which
            // getItemCount ensures during a normal bind.
            items?.get(position)?.let { item ->
                holder.productImage.loadWithStrategy(item.imageUrl.orEmpty())
                holder.productName.text = item.name
                // Clears a click left on this recycled view by an earlier bind; only product rows
                // set a new one in the when below, and deals may get one later.
                holder.itemView.setOnClickListener(null)
                // Deals show the promotion price and the select button. Products show the product
                // price and the select button in the promotion layout, otherwise the add button.
                // Promotion-to-product rows show the add button. Other types set only the
                // promotion price.
                when (item.type) {
                    BrandHighlightedItemConstants.PROMOTION_GROUP_DEAL -> {
                        holder.priceText.text = item.promotion_price
                        holder.selectButton.visibility = View.VISIBLE
                        holder.addButton.visibility = View.GONE
                    }
                    BrandHighlightedItemConstants.PROMOTION_GROUP_PRODUCT -> {
                        holder.priceText.text = item.product_price
                        if (isPromotionLayout) {
                            holder.selectButton.visibility = View.VISIBLE
                            holder.addButton.visibility = View.GONE
                        } else {
                            holder.selectButton.visibility = View.GONE
                            holder.addButton.visibility = View.VISIBLE
                        }
                        holder.itemView.setOnClickListener { view ->
                            onProductItemClicked(item, holder, position, view)
                        }
                    }
                    BrandHighlightedItemConstants.PROMOTION_GROUP_PROMOTION_PRODUCT -> {
                        holder.priceText.text = item.promotion_to_product_price
                        holder.selectButton.visibility = View.GONE
                        holder.addButton.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.priceText.text = item.promotion_price
                    }
                }
                // Rows where delivery is unavailable get no cart hooks and no deal click in this
                // bind.
                if (isDeliveryAvailableAt(position)) {
                    // The count listener is cleared before productCount is assigned and set again
                    // afterwards, so any callback the assignment might trigger reaches no listener
                    // left from an earlier bind.
                    holder.addButton.setOnProductCountChanged(null)
                    // Answers whether an increase from oldValue to newValue may go ahead; true
                    // only when onItemValidated exists and returns true, read from cart at the
                    // time of the increase.
                    holder.addButton.setOnPreProductCountIncrease { oldValue, newValue ->
                        cart?.onItemValidated?.invoke(position, oldValue, newValue) == true
                    }
                    // The shown quantity is taken once, at bind time, from onQuantityChanged for
                    // this item.
                    holder.addButton.productCount = cart?.onQuantityChanged?.invoke(item) ?: 0
                    holder.addButton.setOnProductCountChanged { count ->
                        cart?.onItemSelected?.invoke(position, count)
                    }
                    if (item.type == BrandHighlightedItemConstants.PROMOTION_GROUP_DEAL) {
                        // Both positions are captured: the listener looks the item up at
                        // adapterPosition but reports position.
                        bindItemClick(holder.itemView, holder.adapterPosition, holder.isAvailable, position)
                    }
                }
            }
        } else if (holder is ProductViewHolder) {
            // Same steps as the card branch; a product row's tap goes through
            // onPromotionItemClicked, which fires productClickListener exactly as the card's
            // helper does.
            holder.setMultiBrandAllowed(isEnabled)
            holder.reset(brand.isExtendedService)
            holder.setSelectable(brand.valid)
            holder.setEnabledFlag(isDeliveryAvailableAt(holder.adapterPosition))
            holder.updateAvailability(brand.invalidReason)

            items?.get(position)?.let { item ->
                holder.productImage.loadWithStrategy(item.imageUrl.orEmpty())
                holder.productName.text = item.name
                holder.itemView.setOnClickListener(null)
                when (item.type) {
                    BrandHighlightedItemConstants.PROMOTION_GROUP_DEAL -> {
                        holder.priceText.text = item.promotion_price
                        holder.selectButton.visibility = View.VISIBLE
                        holder.addButton.visibility = View.GONE
                    }
                    BrandHighlightedItemConstants.PROMOTION_GROUP_PRODUCT -> {
                        holder.priceText.text = item.product_price
                        if (isPromotionLayout) {
                            holder.selectButton.visibility = View.VISIBLE
                            holder.addButton.visibility = View.GONE
                        } else {
                            holder.selectButton.visibility = View.GONE
                            holder.addButton.visibility = View.VISIBLE
                        }
                        holder.itemView.setOnClickListener { view ->
                            onPromotionItemClicked(item, holder, position, view)
                        }
                    }
                    BrandHighlightedItemConstants.PROMOTION_GROUP_PROMOTION_PRODUCT -> {
                        holder.priceText.text = item.promotion_to_product_price
                        holder.selectButton.visibility = View.GONE
                        holder.addButton.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.priceText.text = item.promotion_price
                    }
                }
                if (isDeliveryAvailableAt(position)) {
                    holder.addButton.setOnProductCountChanged(null)
                    holder.addButton.setOnPreProductCountIncrease { oldValue, newValue ->
                        cart?.onItemValidated?.invoke(position, oldValue, newValue) == true
                    }
                    holder.addButton.productCount = cart?.onQuantityChanged?.invoke(item) ?: 0
                    holder.addButton.setOnProductCountChanged { count ->
                        cart?.onItemSelected?.invoke(position, count)
                    }
                    if (item.type == BrandHighlightedItemConstants.PROMOTION_GROUP_DEAL) {
                        bindItemClick(holder.itemView, holder.adapterPosition, holder.isAvailable, position)
                    }
                }
            }
        }
    }

    /**
     * The promotion layout id gives a card holder; any other id gives a product holder. Minimum
     * height is 0.375 of the parent's measured width, so 1080 px gives 405 px and an unmeasured
     * parent gives 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.viewholder_brand_promotion) {
            ProductCardViewHolder(parent, viewType).apply {
                itemView.minimumHeight = (parent.measuredWidth * ASPECT_RATIO).toInt()
            }
        } else {
            ProductViewHolder(parent, viewType).apply {
                itemView.minimumHeight = (parent.measuredWidth * ASPECT_RATIO).toInt()
            }
        }
    }

    /**
     * Captures bind-time values, so a later click reports the availability and positions from that
     * bind.
     */
    private fun createItemClickListener(
        adapterPosition: Int,
        isAvailable: Boolean,
        position: Int
    ): View.OnClickListener = View.OnClickListener { view ->
        handleItemClick(adapterPosition, isAvailable, position, view)
    }

    /**
     * getOrNull drops the click when adapterPosition is stale, for example -1 or past the end.
     */
    private fun handleItemClick(adapterPosition: Int, isAvailable: Boolean, position: Int, view: View) {
        items?.getOrNull(adapterPosition)?.let { item ->
            promotionClickListener?.invoke(brand, item, isAvailable, position)
        }
    }

    /**
     * Both click helpers ignore view and read holder.isAvailable when the click happens, not when
     * the row was bound.
     */
    private fun onPromotionItemClicked(items: BrandHighlightedItems, holder: ProductViewHolder, position: Int, view: View) {
        productClickListener?.invoke(brand, items, holder.isAvailable, position)
    }

    private fun onProductItemClicked(items: BrandHighlightedItems, holder: ProductCardViewHolder, position: Int, view: View) {
        productClickListener?.invoke(brand, items, holder.isAvailable, position)
    }

    private fun bindItemClick(view: View, adapterPosition: Int, isAvailable: Boolean, position: Int) {
        if (brand.alias == "PZ") {
            view.findViewById<TextView>(ViewIds.selectButton).setOnClickListener(createItemClickListener(adapterPosition, isAvailable, position))
        } else {
            view.setOnClickListener(createItemClickListener(adapterPosition, isAvailable, position))
        }
    }

    /**
     * The location itself is not read; every row is rebound, so delivery availability is checked
     * again.
     */
    fun onLocationChanged(location: Location) = notifyDataSetChanged()

    // CategoryActivity's names for the members above.
    var data: List<BrandHighlightedItems>?
        get() = items
        set(value) {
            // Goes through the items setter, so it redraws as well.
            items = value
        }

    var onPromotionClick: ((Brand, BrandHighlightedItems, Boolean, Int) -> Unit)?
        get() = promotionClickListener
        set(value) {
            promotionClickListener = value
        }

    var onProductClick: ((Brand, BrandHighlightedItems, Boolean, Int) -> Unit)?
        get() = productClickListener
        set(value) {
            productClickListener = value
        }

    // Taken as the CartCallbacks it stands for, when assigned.
    var cartActionListener: CartActionListener? = null
        set(value) {
            field = value
            // A null listener also sets cart to null, and assigning cart directly afterwards
            // replaces the hooks while this field keeps the old listener.
            cart = value?.toCartCallbacks()
        }

    /**
     * Same as onLocationChanged.
     */
    fun setOnLocationChanged(location: Location) = onLocationChanged(location)

    companion object {
        // Row minimum height as a fraction of the list's measured width.
        private const val ASPECT_RATIO = 0.375
    }
}

// The holders' views and flags, which they expose through getter and setter functions.
private val ProductCardViewHolder.productImage get() = getProductImage()
private val ProductCardViewHolder.productName get() = getProductName()
private val ProductCardViewHolder.priceText get() = getPriceText()
private val ProductCardViewHolder.selectButton get() = getSelectButton()
private val ProductCardViewHolder.addButton get() = getAddButton()
/**
 * Reads the holder's available flag each time it is accessed, such as at click time.
 */
private val ProductCardViewHolder.isAvailable get() = available
private fun ProductCardViewHolder.setEnabledFlag(enabled: Boolean) = isEnabled(enabled)
private val ProductViewHolder.productImage get() = getProductImage()
private val ProductViewHolder.productName get() = getProductName()
private val ProductViewHolder.priceText get() = getPriceText()
private val ProductViewHolder.selectButton get() = getSelectButton()
private val ProductViewHolder.addButton get() = getAddButton()
private val ProductViewHolder.isAvailable get() = available
private fun ProductViewHolder.setEnabledFlag(enabled: Boolean) = isEnabled(enabled)
/**
 * Null removes the count listener; the bind does this before assigning productCount.
 */
private fun AddProductButton.setOnProductCountChanged(listener: ((Int) -> Unit)?) {
    onProductCountChanged = listener
}
/**
 * The listener's Boolean answer decides whether the increase is allowed.
 */
private fun AddProductButton.setOnPreProductCountIncrease(listener: (Int, Int) -> Boolean) {
    onPreProductCountIncrease = listener
}
