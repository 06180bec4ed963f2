/*
 * Shows a full-width rating dialog with a star bar, a comment field and a submit button, and
 * passes the star count and comment to a callback. onViewCreated first sizes and dims the window,
 * then attaches the rating listener and the submit click handler. The values are read from the
 * views at the moment submit is pressed, not as the user types.
 */
package app.rating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaEditText
import com.lanlenia.android.rating.RatingDialogViewModel
import app.resources3.ViewIds

class RatingDialogFragment : BaseViewModelFragment() {

    override val viewModel by viewModels<RatingDialogViewModel>()

    companion object {
        // Held statically, so the callback from the latest newInstance call serves every instance.
        // Submitting before any newInstance call (a dialog the system restored) only dismisses it.
        private var onSubmitSurveyClicked: (DialogFragment, Int, String) -> Unit = { dialog, _, _ -> dialog.dismiss() }

        fun newInstance(onSubmitSurveyClicked: (DialogFragment, Int, String) -> Unit): RatingDialogFragment {
            this.onSubmitSurveyClicked = onSubmitSurveyClicked
            return RatingDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses a translucent theme with no title bar, so the window settings applied in
        // configureWindow are not covered by a title area.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        initRatingBar()
        this.view!!.findViewById<TextView>(ViewIds.submitSurveyButton).setOnClickListener {
            onSubmitClicked(it)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) = Unit

    private fun initRatingBar() {
        view!!.findViewById<AppCompatRatingBar>(ViewIds.ratingBar)
            .setOnRatingBarChangeListener(::onRatingChanged)
    }

    /**
     * fromUser is ignored, so the reset below fires this listener again: a drag to 0 sets the bar
     * to 1, and the second call sees 1, skips the reset and stops.
     */
    private fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        view!!.findViewById<TextView>(ViewIds.submitSurveyButton).isEnabled = true
        // A rating below one star is not allowed
        if (rating < 1) {
            bar.rating = 1f
        }
    }

    /**
     * The view parameter is the clicked button, while the rating and comment are read from the
     * fragment's own view.
     */
    private fun onSubmitClicked(view: View) {
        val listener = onSubmitSurveyClicked
        // toInt truncates, so a rating of 3.5 is reported as 3.
        val rating = this.view!!.findViewById<AppCompatRatingBar>(ViewIds.ratingBar).rating.toInt()
        val comment =
            this.view!!.findViewById<PizzaEditText>(ViewIds.commentEditText).text.toString()
        // The fragment does not dismiss itself on submit, so closing it is left to the callback,
        // which receives this dialog as its first argument.
        listener.invoke(this, rating, comment)
    }

    private fun configureWindow() {
        // If there is no dialog or window yet, the window settings are skipped.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning the edited attributes back makes the window apply the new dim settings.
            attributes = attributes.apply {
                dimAmount = 0.7f
                // Replacing flags with only FLAG_DIM_BEHIND makes the 0.7 dimAmount take effect,
                // which darkens the content behind the dialog by 70 percent.
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }
}
