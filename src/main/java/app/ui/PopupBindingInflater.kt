package app.ui

import android.view.LayoutInflater
import app.databinding.PopupCommonBinding as DialogFragmentCommonPopupBinding

/**
 * Used where a (LayoutInflater) -> binding factory is expected. It inflates with no parent.
 */
private object PopupBindingInflater : (LayoutInflater) -> DialogFragmentCommonPopupBinding {
    override fun invoke(layoutInflater: LayoutInflater) = DialogFragmentCommonPopupBinding.inflate(layoutInflater)
}
