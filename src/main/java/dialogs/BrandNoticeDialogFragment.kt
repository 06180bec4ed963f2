package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.minorfoodgroup.one1112.one.R

/**
 * The multi-brand notice shown on a brand page (layout fragment_multi_brand_dialog). The close
 * button and the close icon run onClose; the action is kept in memory only, so a dialog restored
 * after process death just closes.
 */
class BrandNoticeDialogFragment : DialogFragment() {

    private var onClose: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_multi_brand_dialog, container, false)
        view.findViewById<View>(R.id.close_button).setOnClickListener { close() }
        view.findViewById<View>(R.id.closeIcon).setOnClickListener { close() }
        return view
    }

    private fun close() {
        onClose?.invoke(this) ?: dismiss()
    }

    companion object {
        fun create(onClose: (DialogFragment) -> Unit): BrandNoticeDialogFragment = BrandNoticeDialogFragment().apply {
            this.onClose = onClose
        }
    }
}
