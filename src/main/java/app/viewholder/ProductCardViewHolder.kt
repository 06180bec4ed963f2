/*
 * View holder for a product card. It looks up its image, name, price, select and add views,
 * exposes them through getters for the binding code, and keeps flags that decide whether the
 * product can be ordered. Callers set the flags (enabled, multi-brand, selectable) first and then
 * call updateAvailability. That method reads the flags together with the brand's invalid reason,
 * shows or hides the buttons and the not-available label, and sets available.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.ui.AddProductButton
import ui.extensions.setGone
import ui.extensions.setInvisible
import ui.extensions.setVisible

class ProductCardViewHolder(parent: ViewGroup?, @LayoutRes layoutResId: Int)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutResId, parent, false)) {

    private val productImage: PizzaImageView = itemView.findViewById(ViewIds.productImageView)
    private val productName: TextView = itemView.findViewById(ViewIds.productNameTextView)
    private val priceText: TextView = itemView.findViewById(ViewIds.priceTextView)
    private val selectButton: TextView = itemView.findViewById(ViewIds.selectButton)
    private val addButton: AddProductButton = itemView.findViewById(ViewIds.addButton)
    private val notAvailableLabel: TextView = itemView.findViewById(ViewIds.notAvailableLabel)

    /**
     * Nullable; only true counts as selectable in updateAvailability, so null behaves like false.
     */
    private var selectable: Boolean? = true
    /**
     * Holds the result of the last updateAvailability call, and is true until one is made.
     */
    var available: Boolean = true
        private set
    private var multiBrandAllowed = false
    private var enabled = true

    fun getAddButton(): AddProductButton = addButton

    fun getPriceText(): TextView = priceText

    fun getProductImage(): ImageView = productImage

    fun getProductName(): TextView = productName

    fun getSelectButton(): TextView = selectButton

    /**
     * Only stores the flag, which takes effect at the next updateAvailability.
     */
    fun isEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    /**
     * Does nothing, and the argument is ignored.
     */
    fun reset(isProd: Boolean) {
    }

    fun setMultiBrandAllowed(multiBrandAllowed: Boolean) {
        this.multiBrandAllowed = multiBrandAllowed
    }

    fun setSelectable(selectable: Boolean?) {
        this.selectable = selectable
    }

    fun updateAvailability(invalidReason: Brand.InvalidReason?) {
        // A recycled holder may still show the label from an unavailable row.
        notAvailableLabel.setInvisible()
        // Example: enabled true, multiBrandAllowed false, selectable null and no reason. The else
        // branch fails because null is not true, so the buttons are hidden, the label is shown and
        // available is false.
        when(invalidReason) {
            Brand.InvalidReason.OUT_OF_AREA,
            Brand.InvalidReason.OUT_OF_SERVICE -> {
                selectButton.setGone()
                addButton.setGone()
                notAvailableLabel.setVisible()
                available = false
            }
            // A closed brand leaves the buttons' visibility as it is. The buttons are enabled only
            // when the card is enabled and multi-brand is allowed.
            Brand.InvalidReason.CLOSED -> {
                if (enabled && multiBrandAllowed) {
                    selectButton.isEnabled = true
                    addButton.isEnabled = true
                    available = true
                } else {
                    selectButton.isEnabled = false
                    addButton.isEnabled = false
                    available = false
                }
            }
            else -> {
                if (enabled && (selectable == true || multiBrandAllowed)) {
                    selectButton.isEnabled = true
                    addButton.isEnabled = true
                    available = true
                } else {
                    selectButton.setGone()
                    addButton.setGone()
                    notAvailableLabel.setVisible()
                    available = false
                }
            }
        }
    }
}
