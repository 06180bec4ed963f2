package lorvilin.howtopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util.createComposeView

/**
 * Dialog showing the LorviLin how-to-pay steps; its dismiss action closes it.
 */
class HowToPayDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createComposeView { DismissDialogContent(this).Content() }

    fun onDismiss() {
        dismiss()
    }
}
