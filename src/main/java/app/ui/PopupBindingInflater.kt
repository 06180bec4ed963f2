/*
 * Wraps PopupCommonBinding.inflate as a singleton function value taking a LayoutInflater.
 */
package app.ui

import android.view.LayoutInflater
import app.databinding.PopupCommonBinding

private object PopupBindingInflater : (LayoutInflater) -> PopupCommonBinding {
    override fun invoke(layoutInflater: LayoutInflater) = PopupCommonBinding.inflate(layoutInflater)
}
