/*
 * Hosts a single LoyaltyLinkSuccessFragment and creates it on first launch with the boolean extra
 * under AppConstants.keyR, defaulting to false. The back button runs that fragment's
 * finishOrOpenMain.
 */
package com.lanlenia.android.loyaltymember

import android.os.Bundle
import com.lanlenia.android.common.base.BaseActivity
import app.ui4.getBooleanExtra
import app.common.AppConstants
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.findFragment
import com.lanlenia.android.loyaltymember.LoyaltyLinkSuccessFragment

@AndroidEntryPoint
class LoyaltyLinkSuccessActivity : Hilt_LoyaltyLinkSuccessActivity() {

    /**
     * The press is consumed without calling super, so nothing happens unless the fragment tagged
     * "javaClass" is a LoyaltyLinkSuccessFragment.
     */
    override fun onBackPressed() {
        val fragment = findFragment("javaClass")
        if (fragment is LoyaltyLinkSuccessFragment) {
            fragment.finishOrOpenMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loyalty_link_success)

        // The fragment is added only when there is no saved state, since a recreated activity gets
        // its fragment back from the fragment manager.
        if (savedInstanceState == null) {

            val fragment = LoyaltyLinkSuccessFragment.newInstance(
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
