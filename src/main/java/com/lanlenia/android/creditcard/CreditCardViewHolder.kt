/*
 * Holds the views of one card row, inflating the given layout against the parent without attaching
 * it. Each child view is looked up lazily on first access, so findViewById runs at most once per
 * view per holder.
 */
package com.lanlenia.android.creditcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

class CreditCardViewHolder(parent: ViewGroup?, layoutId: Int) :
  RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

  val topLine: View by lazy { itemView.findViewById(R.id.topLine) }
  val iconImageView: ImageView by lazy { itemView.findViewById(R.id.iconImageView) }
  /**
   * Private, unlike the other views, so only this class can reach it.
   */
  private val creditCardDotTextView: TextView by lazy { itemView.findViewById(R.id.creditCardDotTextView) }
  val cardNumberTextView: TextView by lazy { itemView.findViewById(R.id.cardNumberTextView) }
  val expDateTextView: TextView by lazy { itemView.findViewById(R.id.expDateTextView) }
  val selectedImageView: ImageView by lazy { itemView.findViewById(R.id.selectedImageView) }
}
