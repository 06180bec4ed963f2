package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.PopupCommonBinding
import com.lanlenia.android.common.entity.CommonPopup
import ui.extensions.setVisible

/**
 * The app's common popup: optional icon, title, description (or message) and one or two buttons.
 * The right/positive button runs onPositiveClick; the left/negative one, shown only when there is
 * a negative action, runs onNegativeClick. The actions are kept in memory only: a popup restored
 * after process death just closes on either button.
 */
class CommonPopupDialogFragment : DialogFragment() {

    private var onPositiveClick: ((DialogFragment) -> Unit)? = null
    private var onNegativeClick: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PopupCommonBinding.inflate(inflater, container, false)
        val popup = arguments?.getParcelable<CommonPopup>(KEY_POPUP)
        popup?.icon?.let { binding.iconImageView.setImageResource(it) }
        binding.iconImageView.setVisible(popup?.icon != null)
        binding.titleTextView.text = popup?.title.orEmpty()
        binding.descriptionTextView.text = (popup?.description ?: popup?.message).orEmpty()
        (popup?.positiveButtonText ?: popup?.rightText)?.let { binding.positiveButton.text = it }
        (popup?.negativeButtonText ?: popup?.leftText)?.let { binding.negativeButton.text = it }
        binding.negativeButton.setVisible(onNegativeClick != null)
        binding.positiveButton.setOnClickListener { onPositiveClick?.invoke(this) ?: dismiss() }
        binding.negativeButton.setOnClickListener { onNegativeClick?.invoke(this) ?: dismiss() }
        return binding.root
    }

    companion object {
        private const val KEY_POPUP = "popup"

        fun newInstance(
            popup: CommonPopup,
            onPositiveClick: (DialogFragment) -> Unit,
            onNegativeClick: ((DialogFragment) -> Unit)? = null
        ): CommonPopupDialogFragment = CommonPopupDialogFragment().apply {
            arguments = bundleOf(KEY_POPUP to popup)
            this.onPositiveClick = onPositiveClick
            this.onNegativeClick = onNegativeClick
        }
    }
}
