package com.lanlenia.android.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R

/**
 * Confirmation dialog asked before the cart is changed (clear the cart, open the cart when the
 * brand limit is reached, remove a brand's items...). Texts left null keep the layout's defaults.
 * The click actions are kept in memory only: a dialog restored after process death has none and
 * the buttons just close it.
 */
class ValidateDialogFragment : DialogFragment() {

    private var onPositiveClick: ((ValidateDialogFragment) -> Unit)? = null
    private var onNegativeClick: ((ValidateDialogFragment) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_validate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        args?.getString(KEY_TITLE)?.let { ViewCompat.requireViewById<TextView>(view, R.id.validateTitleTextView).text = it }
        args?.getString(KEY_DESCRIPTION)?.let { ViewCompat.requireViewById<TextView>(view, R.id.validateDescriptionTextView).text = it }
        args?.getString(KEY_CONTINUE)?.let { ViewCompat.requireViewById<Button>(view, R.id.validateContinueButton).text = it }
        ViewCompat.requireViewById<Button>(view, R.id.validateContinueButton).setOnClickListener {
            onPositiveClick?.invoke(this) ?: dismiss()
        }
        ViewCompat.requireViewById<Button>(view, R.id.validateCancelButton).setOnClickListener {
            onNegativeClick?.invoke(this) ?: dismiss()
        }
    }

    companion object Builder {
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_CONTINUE = "continue_button_text"

        fun create(
            onPositiveClick: (ValidateDialogFragment) -> Unit,
            onNegativeClick: ((ValidateDialogFragment) -> Unit)? = null,
            title: String? = null,
            description: String? = null,
            continueBtnText: String? = null,
        ): ValidateDialogFragment = ValidateDialogFragment().apply {
            this.onPositiveClick = onPositiveClick
            this.onNegativeClick = onNegativeClick
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESCRIPTION, description)
                putString(KEY_CONTINUE, continueBtnText)
            }
        }
    }
}
