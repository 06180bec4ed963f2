/*
 * Shows the location-access page and turns its two taps into intents on the onboarding view model
 * the activity shares. The fragment decides nothing itself; the view model handles each outcome.
 */
package givelocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.GiveLocationFragmentBinding
import com.lanlenia.android.onboarding.OnBoardingIntent
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.minorfoodgroup.one1112.one.R

/**
 * Onboarding page asking for location access: give access (the permission prompt) or skip (pick
 * the address on the map).
 */
class GiveLocationFragment : Fragment() {

    /**
     * activityViewModels returns the instance the activity and IntroFragment also use, so intents
     * sent here reach the same onboarding flow.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so root layout attributes that need one are not applied; the
        // fragment manager attaches the returned view.
        val binding = GiveLocationFragmentBinding.inflate(inflater)
        binding.root.findViewById<View>(R.id.nextButton)
            .setOnClickListener { viewModel.dispatch(OnBoardingIntent.GiveLocationAccessIntent) }
        binding.root.findViewById<View>(R.id.skipTextView)
            .setOnClickListener { viewModel.dispatch(OnBoardingIntent.SkipIntent) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not once, so coming back to this page records the screen again.
        viewModel.dispatch(OnBoardingIntent.OnSetAnalyticScreenAsOnBoardingRequestLocationAccessScreenIntent(requireActivity()))
    }

    companion object {
        fun newInstance() = GiveLocationFragment()
    }
}
