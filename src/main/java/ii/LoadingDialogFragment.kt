package ii

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Blocking loading dialog of BaseActivity: an indeterminate spinner the user cannot cancel.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    /** True from show until the dialog is dismissed: a second show before the first is carried out would add the fragment twice. */
    private var shown = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (shown) return
        shown = true
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context).apply { isIndeterminate = true }

    companion object {
        fun newInstance() = LoadingDialogFragment()
    }
}
