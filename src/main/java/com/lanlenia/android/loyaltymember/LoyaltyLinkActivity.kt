/*
 * Hosts a single LoyaltyLinkFragment and gives it the boolean extra stored under
 * AppConstants.keyR, or false when that extra is absent. Back presses go to the fragment's onBack.
 */
package com.lanlenia.android.loyaltymember

import android.os.Bundle
import com.lanlenia.android.common.base.BaseActivity
import app.ui4.getBooleanExtra
import app.common.AppConstants
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.findFragment
import com.lanlenia.android.loyaltymember.LoyaltyLinkFragment

@AndroidEntryPoint
class LoyaltyLinkActivity : Hilt_LoyaltyLinkActivity() {

    /**
     * super is not called, so a press does nothing unless the fragment tagged "javaClass" is a
     * LoyaltyLinkFragment.
     */
    override fun onBackPressed() {
        val fragment = findFragment("javaClass")
        if (fragment is LoyaltyLinkFragment) {
            fragment.onBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loyalty_link)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {

            val fragment = LoyaltyLinkFragment.FACTORY.newInstance(
                    getBooleanExtra(
                        AppConstants.keyR, false
                    )
                )

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "javaClass")
                .commit()
        }
    }
}
