package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlenia.android.delivery.entity.Location
import com.minorfoodgroup.one1112.one.R

/**
 * Bottom sheet asking to confirm the deletion of a saved address. Confirming runs onConfirm and
 * closes the sheet; the action is kept in memory only, so a sheet restored after process death
 * just closes.
 */
class BottomDialog : BottomSheetDialogFragment() {

    private var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_bottom_delete_address, container, false)
        val location = arguments?.getParcelable<Location>(KEY_LOCATION)
        view.findViewById<TextView>(R.id.deleteAddressTextView).text = (location?.address ?: location?.name).orEmpty()
        view.findViewById<View>(R.id.deleteAddressConfirmButton).setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.deleteAddressCancelButton).setOnClickListener { dismiss() }
        return view
    }

    companion object {
        private const val KEY_LOCATION = "location"

        fun newInstance(location: Location, onConfirm: () -> Unit): BottomDialog = BottomDialog().apply {
            arguments = bundleOf(KEY_LOCATION to location)
            this.onConfirm = onConfirm
        }
    }
}
