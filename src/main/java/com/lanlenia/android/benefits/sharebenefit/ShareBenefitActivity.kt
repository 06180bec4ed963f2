/*
 * Hosts the share-benefit screen: on first creation it builds a ShareBenefitFragment from the
 * launching intent's benefit type string and card number and places it in the fragment container,
 * and on back it plays a slide-out transition after the default handling.
 */
package com.lanlenia.android.benefits.sharebenefit

import android.os.Bundle
import app.ui4.replaceFragment
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.BenefitType
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition

class ShareBenefitActivity : Hilt_ShareBenefitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled()
        setTitle(R.string.title_share_benefit)
        // A restored activity skips this because the system re-creates the fragment already added.
        if (savedInstanceState == null) {
            // Without extras no fragment is added, and a missing card number reads as 0.
            intent?.extras?.let {
                val fragment = ShareBenefitFragment.newInstance(
                    BenefitType.fromString(intent.getStringExtra("benefit_type")),
                    it.getLong("card_number")
                )
                replaceFragment(fragment, R.id.fragment_container)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }
}
