/*
 * Shows a notice that the profile has no phone number, as a dialog fragment whose view is a
 * Compose tree. Its only button closes the dialog.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.permissions.BaseDialogFragment
import com.minorfoodgroup.one1112.one.R
import theme.AppTheme
import app.util.createComposeView

class MissingPhoneFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView {
            AppTheme {
                // The strings are resolved with getString at composition. uppercase() is
                // locale-independent.
                ConfirmDialog(title = getString(R.string.profile_missing_phone_number_title),
                    message = getString(R.string.profile_missing_phone_number_description),
                    positiveText = getString(R.string.label_ok).uppercase(),
                    onPositiveClicked = {
                        dismissAllowingStateLoss()
                    })
            }
        }
    }
}
