/*
 * Shows an indeterminate ProgressBar, built in code, as the dialog's whole content, with no layout
 * file.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * Blocking progress dialog: an indeterminate spinner and nothing else.
 */
class ProgressDialogFragment2 : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context).apply { isIndeterminate = true }
}
