/*
 * A plain holder that inflates the given layout against the parent without attaching it, so
 * RecyclerView can add the view itself.
 */
package com.lanlenia.android.bogo.calnorix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false))
