package com.lanlenia.android.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R

/**
 * Warning the cart screen asks to confirm before it refreshes and validates the cart again. The
 * click actions are kept in memory only: a dialog restored after process death has none and the
 * buttons just close it.
 */
class CartWarningDialogFragment : DialogFragment() {

    private var onConfirmClick: ((DialogFragment) -> Unit)? = null
    private var onCancelClick: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_cart_warning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<Button>(view, R.id.cartWarningConfirmButton).setOnClickListener {
            onConfirmClick?.invoke(this) ?: dismiss()
        }
        ViewCompat.requireViewById<Button>(view, R.id.cartWarningCancelButton).setOnClickListener {
            onCancelClick?.invoke(this) ?: dismiss()
        }
    }

    companion object {
        fun newInstance(
            onConfirmClick: (DialogFragment) -> Unit,
            onCancelClick: (DialogFragment) -> Unit
        ): CartWarningDialogFragment = CartWarningDialogFragment().apply {
            this.onConfirmClick = onConfirmClick
            this.onCancelClick = onCancelClick
        }
    }
}
