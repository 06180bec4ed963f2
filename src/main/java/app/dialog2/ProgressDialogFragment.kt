package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R

/**
 * Blocking progress shown while an address is loaded or saved (the text tells which). It cannot
 * be cancelled by the user; dismissProgress closes it, even after the state is saved.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_create_address_loading, container, false)
        val saveInProgress = arguments?.getBoolean(KEY_SAVE_IN_PROGRESS) ?: false
        view.findViewById<TextView>(R.id.tvCreateAddressLoadingDialog).setText(
            if (saveInProgress) R.string.label_saving_address else R.string.label_loading_address
        )
        return view
    }

    fun dismissProgress() {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_SAVE_IN_PROGRESS = "save_in_progress"

        fun newInstance(saveInProgress: Boolean): ProgressDialogFragment = ProgressDialogFragment().apply {
            arguments = bundleOf(KEY_SAVE_IN_PROGRESS to saveInProgress)
        }
    }
}
