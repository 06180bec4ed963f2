/*
 * Holds one promotion row in a RecyclerView, inflating the given layout and looking up its views
 * once. Text and image setters fill the row, while invalidReason and visible switch it between an
 * available group and an unavailable layout and enable or disable the select button and the row.
 * The invalidReason setter reads visible, available and selectable, so those must be set before
 * it. Setting visible later changes the visibility again but leaves the enabled states as they
 * were.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Brand
import extensions.disable
import ui.extensions.loadWithStrategy
import app.resources3.ViewIds

class PromotionViewHolder(
    group: ViewGroup?,
    @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(
    LayoutInflater.from(group?.context).inflate(
        layoutRes, group, false
    )
) {

    var invalidReason: Brand.InvalidReason? = null
        set(reason) {
            when (reason) {
                Brand.InvalidReason.CLOSED -> {
                    // A closed brand still shows as available when the row is both visible and
                    // available; otherwise it is shown unavailable and disabled.
                    if (visible && available) {
                        availableGroup.visibility = View.VISIBLE
                        unavailableLayout.visibility = View.INVISIBLE
                        selectButton.isEnabled = true
                        itemView.isEnabled = true
                    } else {
                        availableGroup.visibility = View.GONE
                        unavailableLayout.visibility = View.VISIBLE
                        selectButton.isEnabled = false
                        itemView.isEnabled = false
                    }
                }
                Brand.InvalidReason.OUT_OF_AREA -> {
                    // Decided by the value last passed to setSelectable, which defaults to false.
                    if (selectable) {
                        availableGroup.visibility = View.VISIBLE
                        unavailableLayout.visibility = View.INVISIBLE
                        selectButton.isEnabled = true
                        itemView.isEnabled = true
                    } else {
                        availableGroup.visibility = View.GONE
                        unavailableLayout.visibility = View.VISIBLE
                        selectButton.disable()
                        itemView.isEnabled = false
                    }
                }
                Brand.InvalidReason.OUT_OF_SERVICE -> {
                    availableGroup.visibility = View.GONE
                    unavailableLayout.visibility = View.VISIBLE
                    selectButton.disable()
                    itemView.isEnabled = false
                }
                // A null reason changes no view, so the row keeps whatever state the previous
                // reason or the visible setter left.
                null -> {}
            }
            field = reason
        }

    private var selectable = false

    var available = false

    /**
     * The initializer writes the backing field without calling the setter, so construction never
     * touches the views looked up further down.
     */
    var visible = true
        set(visible) {
            // setPadding takes pixels, so these values are not scaled by screen density.
            selectButton.setPadding(16, 6, 16, 6)
            if (visible || visible && available) {
                availableGroup.visibility = View.VISIBLE
                unavailableLayout.visibility = View.INVISIBLE
            } else {
                // Unlike the invalidReason paths, the available group becomes INVISIBLE rather
                // than GONE here, so it still takes up layout space.
                availableGroup.visibility = View.INVISIBLE
                unavailableLayout.visibility = View.VISIBLE
            }
            field = visible
        }

    val titleView: TextView =
        itemView.findViewById(ViewIds.menuTitleTextView)

    private val priceView: TextView =
        itemView.findViewById(ViewIds.priceTextView)

    private val promotionNameView: TextView =
        itemView.findViewById(ViewIds.promotionNameTextView)

    val descriptionView: TextView =
        itemView.findViewById(ViewIds.promotionDescriptionTextView)

    private val imageView: ImageView =
        itemView.findViewById(ViewIds.promotionImageView)

    private val selectButton: TextView =
        itemView.findViewById(ViewIds.selectButton)

    private val availableGroup: Group =
        itemView.findViewById(ViewIds.promotionAvailableGroup)

    private val unavailableLayout: LinearLayout =
        itemView.findViewById(ViewIds.promotionNotAvailableLayout)

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setImageUrl(value: String) {
        imageView.loadWithStrategy(value, placeholder = AppCompatResources.getDrawable(imageView.context, R.drawable.place_holder))
    }

    fun setPromotionName(value: String) {
        promotionNameView.text = value
    }

    fun setPrice(value: String) {
        priceView.text = value
    }

}
