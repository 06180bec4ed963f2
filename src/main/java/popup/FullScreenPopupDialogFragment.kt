/*
 * Shows a popup, read back from the fragment's arguments, as a dialog that fills the whole screen
 * on a white background with the content behind dimmed. newInstance puts the popup into the
 * arguments and keeps the link callback in a field. onActivityCreated then sizes the window, fills
 * the views from the popup and wires the clicks. When isDismissScreenDisabled is true, tapping the
 * background or the image does nothing, and the order button leaves the dialog open. Otherwise
 * each of these taps closes it.
 */
package popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import app.databinding.FullScreenPopupBinding
import app.util.viewBinding
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.main.popup.PopupViewModel
import common.binding.loadImage
import ui.extensions.setGone

class FullScreenPopupDialogFragment : BaseFullScreenDialogFragment() {

    private val binding by viewBinding(FullScreenPopupBinding::inflate)

    /**
     * Scoped to this fragment's own viewModelStore, so each dialog instance gets its own
     * PopupViewModel, which provideViewModel hands to the base class.
     */
    private val viewModel: PopupViewModel by createViewModelLazy(PopupViewModel::class, { viewModelStore })

    // Set by newInstance for this instance only; null when the system recreated the fragment,
    // and then the button calls nothing.
    private var onButtonLinkClicked: ((String) -> Unit)? = null

    companion object {

        /**
         * The popup goes into the arguments under the "popup" key, and onActivityCreated reads it
         * back with that same literal, so the two must stay equal.
         */
        fun newInstance(popup: Popup, onButtonLinkClicked: (String) -> Unit): FullScreenPopupDialogFragment {
            val popupDialogFragment = FullScreenPopupDialogFragment()
            popupDialogFragment.onButtonLinkClicked = onButtonLinkClicked
            popupDialogFragment.arguments = Bundle().apply {
                putParcelable("popup", popup)
            }
            return popupDialogFragment
        }
    }

    /**
     * Does nothing while there is no dialog or window. Assigning flags replaces whatever flags the
     * window had, leaving FLAG_DIM_BEHIND as the only one, with a dim amount of 0.7.
     */
    private fun configureWindow() {
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            val params: WindowManager.LayoutParams = window.attributes
            params.dimAmount = 0.7f
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
    }

    /**
     * Example: with isDismissScreenDisabled true, only addToCartButton gets a listener, and
     * tapping it runs the callback but keeps the dialog shown.
     */
    private fun bindButtons(isDismissScreenDisabled: Boolean, buttonLink: String?) {
        if (!isDismissScreenDisabled) {
            binding.rootLayout.setOnClickListener { dismissOnClick(it) }
            binding.pizzaImageView.setOnClickListener { dismissOnCloseClick(it) }
        }
        binding.addToCartButton.setOnClickListener { onButtonLinkClick(buttonLink, isDismissScreenDisabled, it) }
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun dismissOnCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * A null link or a null callback skips the call, but the dialog still closes unless dismissal
     * is disabled.
     */
    private fun onButtonLinkClick(buttonLink: String?, isDismissScreenDisabled: Boolean, view: View) {
        buttonLink?.let { onButtonLinkClicked?.invoke(it) }
        if (!isDismissScreenDisabled) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * A null or empty buttonText keeps the text the layout gives the button. The one
     * isHideCloseButton value, with null read as false, is passed to setGone for both closeButton
     * and pizzaImageView.
     */
    private fun bindPopup(popup: Popup) {
        binding.pizzaToppingImageView.loadImage(popup.image)
        binding.productTypeTextView.text = popup.title
        binding.pizzaToppingTextView.text = popup.description
        popup.buttonText?.let {
            if (it.isNotEmpty()) binding.addToCartButton.text = it
        }

        binding.closeButton.setGone(popup.isHideCloseButton ?: false)
        binding.pizzaImageView.setGone(popup.isHideCloseButton ?: false)
    }

    override fun provideViewModel(): PopupViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // open fullscreen
        configureWindow()
        // Without a popup argument the views stay unfilled and no click listener is set.
        arguments?.getParcelable<Popup>("popup")?.let { popup ->
            bindPopup(popup)
            bindButtons(popup.isDismissScreenDisabled ?: false, popup.buttonLink)
        }
    }

    override fun onDismissAllowedChanged(allowed: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

}
