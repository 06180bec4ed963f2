/*
 * Shows a confirmation dialog for deleting the account, drawn with Compose inside the app theme.
 * The host passes two callbacks. The confirm button and the link in the message each run their
 * callback and then close the dialog, while cancel only closes it.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.permissions.BaseDialogFragment
import app.util.createComposeView
import theme.AppTheme
import com.minorfoodgroup.one1112.one.R

// A dialog the system restores gets the defaults: its buttons only close it.
class DeleteAccountDialog(
    private val onPositiveClicked: () -> Unit = {},
    private val onClickableMessageClicked: () -> Unit = {}
) : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return createComposeView {
            AppTheme {
                // Closing uses dismissAllowingStateLoss, so it still works after the host has
                // saved its state. Each callback runs before the dismiss call, so it fires even
                // though the dialog then goes away.
                ConfirmDialog(
                    title = getString(R.string.profile_delete_your_account_title),
                    secondaryText = getString(R.string.label_cancel),
                    positiveText = getString(R.string.button_confirm),
                    onPositiveClicked = {
                        onPositiveClicked()
                        dismissAllowingStateLoss()
                    },
                    secondaryAction = { dismissAllowingStateLoss() },
                    message = getString(R.string.profile_delete_your_account_description_1),
                    linkText = getString(R.string.profile_delete_your_account_description_2),
                    linkAction = {
                        onClickableMessageClicked()
                        dismissAllowingStateLoss()
                    },
                )
            }
        }
    }
}
