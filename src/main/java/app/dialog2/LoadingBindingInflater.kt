package app.dialog2

import android.view.LayoutInflater
import app.databinding.LoadingDialogCreateAddressBinding

/**
 * A function that knows how to inflate LoadingDialogCreateAddressBinding from an inflater.
 */
internal object LoadingBindingInflater :
        (
                LayoutInflater) -> LoadingDialogCreateAddressBinding {
    /**
     * Inflates without a parent container, so the layout's root params are not applied against any
     * parent.
     */
    override fun invoke(inflater: LayoutInflater): LoadingDialogCreateAddressBinding {
        return LoadingDialogCreateAddressBinding.inflate(inflater)
    }
}
