/*
 * Shows the intro page and forwards its Next tap to the activity-scoped onboarding view model as
 * NextIntent. The view model, not the fragment, moves the flow on.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentIntroBinding
import com.lanlenia.android.onboarding.OnBoardingIntent
import com.lanlenia.android.onboarding.OnBoardingViewModel

/**
 * First onboarding page: the intro animation and Next, which OnBoardingActivity answers with the
 * location check.
 */
class IntroFragment : Fragment() {

    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against container without attaching, so the root keeps its layout parameters
        // while the fragment manager adds it.
        val binding = FragmentIntroBinding.inflate(inflater, container, false)
        binding.nextButton.setOnClickListener { viewModel.dispatch(OnBoardingIntent.NextIntent) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this page reports it again as the current
        // analytics screen; the activity travels inside the intent.
        viewModel.dispatch(OnBoardingIntent.OnSetAnalyticScreenAsOnBoardingIntroIntent(requireActivity()))
    }

    companion object {
        fun newInstance() = IntroFragment()
    }
}
