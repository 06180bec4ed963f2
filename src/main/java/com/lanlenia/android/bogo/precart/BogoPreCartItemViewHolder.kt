/*
 * Inflates the given layout with the parent's context without attaching it, and wraps it as a
 * plain holder.
 */
package com.lanlenia.android.bogo.precart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BogoPreCartItemViewHolder(viewGroup: ViewGroup?, @LayoutRes itemView: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup?.context).inflate(itemView, viewGroup, false))
