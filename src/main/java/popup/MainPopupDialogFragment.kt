/*
 * Shows a popup from the fragment's arguments as a translucent dialog, stretched to full width,
 * sized to its content and dimming the screen behind it. newInstance stores the popup under argKey
 * and keeps the link callback in a field. onActivityCreated sizes the window, fills the views and
 * wires the clicks. Tapping the container, the close button or the action button always closes the
 * dialog. When the popup has a buttonLink, the action button first opens it through the callback,
 * or through MainActivity.openLink if no callback is set, and then calls trackDismiss.
 */
package popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import app.databinding.PopupBinding2
import app.util.viewBinding
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.main.popup.PopupViewModel
import common.binding.loadImage
import ui.extensions.setGone

class MainPopupDialogFragment : BaseMainDialogFragment() {

    private val binding by viewBinding(PopupBinding2::inflate)

    private val viewModel: PopupViewModel by createViewModelLazy(PopupViewModel::class, { viewModelStore })

    // Set by newInstance for this instance only; null when the system recreated the fragment,
    // which then opens the link through the main screen that shows it.
    private var onButtonLinkClicked: ((String) -> Unit)? = null

    companion object {

        /**
         * Used by both newInstance and onActivityCreated, so the popup is written and read under
         * the same key.
         */
        val argKey = "popup"

        fun newInstance(popup: Popup, onButtonLinkClicked: (String) -> Unit): MainPopupDialogFragment {
            val popupDialogFragment = MainPopupDialogFragment()
            popupDialogFragment.onButtonLinkClicked = onButtonLinkClicked
            popupDialogFragment.arguments = Bundle().apply {
                putParcelable(argKey, popup)
            }
            return popupDialogFragment
        }
    }

    /**
     * The height wraps the content, and the transparent background lets only the layout draw.
     * Assigning flags leaves FLAG_DIM_BEHIND as the only window flag, with a dim amount of 0.7.
     */
    private fun configureWindow() {
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params: WindowManager.LayoutParams = window.attributes
            params.dimAmount = 0.7f
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
    }

    private fun bindButtons(buttonLink: String?) {
        binding.popupContainer.setOnClickListener { dismissOnClick(it) }
        binding.popupCloseButton.setOnClickListener { dismissOnCloseClick(it) }
        binding.popupButtonTextView.setOnClickListener { onButtonLinkClick(buttonLink, it) }
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun dismissOnCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The MainActivity fallback runs only when the callback field is null, because invoke returns
     * Unit and never null. If the activity is not a MainActivity, nothing opens. With a null link,
     * nothing opens and trackDismiss is skipped, yet the dialog still closes.
     */
    private fun onButtonLinkClick(buttonLink: String?, view: View) {
        buttonLink?.let {
            onButtonLinkClicked?.invoke(it) ?: (activity as? MainActivity)?.openLink(it)
            provideViewModel().trackDismiss()
        }
        dismissAllowingStateLoss()
    }

    /**
     * buttonText is assigned even when null. The one isHideCloseButton value, with null read as
     * false, is passed to setGone for both the gradient and the close button.
     */
    private fun bindPopup(popup: Popup) {
        binding.popupButtonTextView.text = popup.buttonText
        binding.popupDescriptionTextView.text = popup.description
        binding.popupTitleTextView.text = popup.title

        binding.popupImageView.loadImage(popup.image)

        binding.ivPopupGradient.setGone(popup.isHideCloseButton ?: false)
        binding.popupCloseButton.setGone(popup.isHideCloseButton ?: false)
    }

    override fun provideViewModel(): PopupViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureWindow()
        // Without a popup argument nothing is bound and no view responds to taps.
        arguments?.getParcelable<Popup>(argKey)?.let { popup ->
            bindPopup(popup)
            bindButtons(popup.buttonLink)
        }
    }

    override fun onDismissAllowedChanged(allowed: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the dialog takes this
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

}
