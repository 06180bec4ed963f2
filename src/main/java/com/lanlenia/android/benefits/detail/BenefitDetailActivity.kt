/*
 * Hosts the benefit detail screen in an empty container, building the fragment from the
 * "benefit_type" string extra and the optional "card_number" extra.
 */
package com.lanlenia.android.benefits.detail

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.BenefitType
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.replaceFragment

@AndroidEntryPoint
class BenefitDetailActivity : Hilt_BenefitDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(
                fragment = BenefitDetailFragment.newInstance(
                    benefitType = BenefitType.fromString(intent.getStringExtra("benefit_type")),
                    cardNumber = intent.extras?.getLong("card_number")
                ),
                containerId = R.id.fragment_container,
            )
        }
    }
}
