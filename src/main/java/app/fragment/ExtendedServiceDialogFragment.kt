/*
 * Shows a full-width dialog over a dimmed backdrop with Back and Continue buttons. create stores
 * the back callback in the companion before returning a new fragment, so the callback must be set
 * before the dialog is used; onViewCreated then styles the window and binds the buttons. Back
 * passes the fragment to the callback and then dismisses it, Continue only dismisses, and
 * cancelling passes the fragment to the callback.
 */
package app.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.resources3.ViewIds
import app.ui2.TracedViewModelFragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.menu.MenuViewModel

class ExtendedServiceDialogFragment : TracedViewModelFragment<MenuViewModel>() {

    override val viewModel: MenuViewModel by viewModels()

    companion object {
        // Stored in the companion, so it is shared by every instance; until create or
        // setOnBackClick runs, a back click or cancel invokes nothing.
        private var onBackClick: (DialogFragment) -> Unit = {}

        // The latest call of create or setOnBackClick decides the callback for every instance,
        // including ones already showing.
        fun create(onBackClick: (DialogFragment) -> Unit): ExtendedServiceDialogFragment {
            this.onBackClick = onBackClick
            return ExtendedServiceDialogFragment()
        }

        /**
         * Handles clicks on the "Back" button.
         *
         * @param view the view that was originally clicked
         */
        private fun ExtendedServiceDialogFragment.handleBackClick(view: View) {
            // The callback gets the fragment before dismiss runs.
            onBackClick(this)
            dismiss()
        }

        /**
         * Handles clicks on the "Continue" button.
         *
         * @param view the view that was originally clicked
         */
        private fun ExtendedServiceDialogFragment.handleContinueClick(view: View) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_fragment_extendted_service, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width fills the screen and height follows the inflated layout.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog?.window
        if (window != null) {
            val windowParams = window.attributes
            windowParams.dimAmount = 0.7f
            // Assigning replaces every existing window flag, leaving only the dim; 0.7 darkens the
            // content behind by seventy percent.
            windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = windowParams
        }
        // Runs here because bindButtons finds the buttons through the fragment's view, which
        // exists only after onCreateView.
        bindButtons()
    }

    private fun ExtendedServiceDialogFragment.bindButtons() {
        (view?.findViewById<View>(ViewIds.backButton) as TextView).setOnClickListener { handleBackClick(it) }
        (view?.findViewById<View>(ViewIds.continueButton) as TextView).setOnClickListener { handleContinueClick(it) }
    }

    override fun setLoading(loading: Boolean) {
    }

    fun setOnBackClick(newBackClick: (DialogFragment) -> Unit) {
        // Writes the companion field, so the new callback also reaches other instances.
        onBackClick = newBackClick
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBackClick(this)
    }
}
