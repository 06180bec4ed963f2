/*
 * Holds one sauce cell for the sauce grid. It inflates the layout resource it is given and caches
 * the checkable container, the image view and the name label, so the adapter can bind each cell
 * without repeated view lookups. The three getters return those cached views.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.RoundedImageView

class SauceViewHolder : RecyclerView.ViewHolder {
    private var itemLayout: CheckableLinearLayout
    private var imageView: RoundedImageView
    private var nameTextView: TextView

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    constructor(parent: ViewGroup?, itemLayoutRes: Int) : super(
        LayoutInflater.from(parent?.context).inflate(itemLayoutRes, parent, false)
    ) {
        itemLayout = itemView.findViewById(R.id.sauceItemView)
        imageView = itemView.findViewById(R.id.sauceImageView)
        itemView.findViewById<ImageView>(R.id.sauceSelectedImageView)
        nameTextView = itemView.findViewById(R.id.sauceNameTextView)
    }

    fun getSauceItemView(): CheckableLinearLayout {
        return itemLayout
    }

    fun getSauceImageView(): RoundedImageView {
        return imageView
    }

    fun getSauceNameView(): TextView {
        return nameTextView
    }
}
