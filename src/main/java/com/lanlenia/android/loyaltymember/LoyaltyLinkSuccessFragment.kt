/*
 * Shows the loyalty link success screen in Compose and routes its Done button. newInstance stores
 * one close flag in the arguments. Done reaches finishOrOpenMain through onDoneClick, which reads
 * the flag back to choose between finishing with a result and launching MainActivity.
 */
package com.lanlenia.android.loyaltymember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.common.AppConstants
import app.common.HeaderKeys
import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import theme.AppTheme
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.main.MainActivity

class LoyaltyLinkSuccessFragment : HiltLoyaltyMemberFragment() {

    companion object {
        fun newInstance(flagCloseAppIfClickDone: Boolean): LoyaltyLinkSuccessFragment {
            val fragment = LoyaltyLinkSuccessFragment()
            val args = Bundle().apply {
                putBoolean(AppConstants.keyR, flagCloseAppIfClickDone)
            }
            fragment.arguments = args
            return fragment
        }
    }

    // Opens MainActivity on the menu tab with a cleared back stack and closes this screen
    private fun openMainActivity() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With CLEAR_TOP, activities above an existing MainActivity in the task are closed rather
        // than a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finishActivity()
    }

    // With the close flag set, returns RESULT_OK to the caller; otherwise goes to the main screen
    fun finishOrOpenMain() {
        // Absent arguments give null here, which fails the comparison with true and so opens the
        // main screen.
        if (arguments?.getBoolean(AppConstants.keyR) == true) {
            setFragmentResult(Activity.RESULT_OK)
            finishActivity()
        } else {
            openMainActivity()
        }
    }

    private fun onDoneClick() {
        finishOrOpenMain()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Passes onDoneClick as a function reference so the Compose screen calls back
                    // into the fragment.
                    LoyaltySuccessScreen(::onDoneClick)
                }
            }
        }
    }

}
