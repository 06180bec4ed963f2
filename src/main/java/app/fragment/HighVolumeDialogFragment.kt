/*
 * Shows a full-width dialog over a dimmed backdrop with a single Continue button. create stores
 * the callback in a companion lateinit before returning a new fragment, and isContinueSet checks
 * whether that has happened. With no callback, Continue just dismisses and cancelling does nothing
 * more; once set, both Continue and cancel hand the fragment to the callback, and it stays set for
 * every later instance.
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

/**
 * Used to show high volume message.
 */
class HighVolumeDialogFragment : TracedViewModelFragment<MenuViewModel>() {

    override val viewModel: MenuViewModel by viewModels()

    companion object {

        // Shared by all instances in the companion; unset in a new process until create runs
        // again.
        private lateinit var onContinueClicked: (DialogFragment) -> Unit

        fun create(onContinueClicked: (DialogFragment) -> Unit): HighVolumeDialogFragment {
            this.onContinueClicked = onContinueClicked
            return HighVolumeDialogFragment()
        }

        /**
         * Handles clicks on the "Continue" button.
         *
         * @param view the view that was originally clicked
         */
        private fun HighVolumeDialogFragment.handleContinueClick(view: View) {
            // When set, does not dismiss; the callback receives the dialog and must close it.
            if (isContinueSet()) onContinueClicked(this) else dismiss()
        }

        // Checks the shared companion property, so one create call anywhere makes this true for
        // all instances from then on.
        private fun isContinueSet(): Boolean = this::onContinueClicked.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent, untitled theme, so the transparent window shows only the layout.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_fragment_high_volume, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen width, height taken from the layout's content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog?.window
        if (window != null) {
            val windowParams = window.attributes
            windowParams.dimAmount = 0.7f
            windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Replaces all existing window flags with the dim flag alone; dimAmount 0.7 darkens
            // what lies behind by seventy percent.
            window.attributes = windowParams
        }
        // Binding waits for onViewCreated because the button is looked up through the fragment's
        // view.
        bindButtons()
    }

    private fun HighVolumeDialogFragment.bindButtons() {
        (view?.findViewById<View>(ViewIds.continueButton) as TextView).setOnClickListener {
            handleContinueClick(it)
        }
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Guarded because reading an unset lateinit callback would throw.
        if (isContinueSet()) onContinueClicked(this)
    }
}
