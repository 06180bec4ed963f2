/*
 * Shows a bottom sheet that cannot be cancelled, with a three-part description and a button that
 * dismisses it. onCreateView inflates the binding and keeps it in a lateinit field, which
 * onViewCreated reads through setupDescription, so that order is required.
 */
package app.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding.DialogPickupBinding
import com.minorfoodgroup.one1112.one.R

/**
 * Used to show pickup message.
 */
class PickupDialogFragment : HiltBottomSheetFragment() {

    private lateinit var binding: DialogPickupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogPickupBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDescription()
    }

    private fun setupDescription() {
        with(binding) {
            // Turns off cancelling, so back press and outside taps do not close the sheet; the
            // button's dismiss does.
            isCancelable = false

            val pickupText = SpannableStringBuilder().apply {
                append(resources.getString(R.string.dialog_pickup_description_start))
                append(" ")
                // Start of the middle part: with a start text of five characters, the appended
                // space makes this 6.
                val colorStart = length
                append(resources.getString(R.string.dialog_pickup_description_middle))
                // Colors only the middle text; exclusive bounds keep the later space and end text
                // from taking the color.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pine_green
                        )
                    ),
                    colorStart,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(" ")
                append(resources.getString(R.string.dialog_pickup_description_end))
            }
            pickupTextView.text = pickupText

            pickupButton.setOnClickListener {
                dismiss()
            }
        }
    }

}
