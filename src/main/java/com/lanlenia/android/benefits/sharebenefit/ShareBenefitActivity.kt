package com.lanlenia.android.benefits.sharebenefit

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.BenefitType
import navigation.applyLayout
import navigation.goBack
import navigation.navigateTo

class ShareBenefitActivity : Hilt_ShareBenefitActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        initToolbar()
        applyLayout()
        setTitle(R.string.title_share_benefit)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            intent?.extras?.let {
                val fragment = ShareBenefitFragment.newInstance(
                    BenefitType.fromString(intent.getStringExtra("benefit_type")),
                    it.getLong("card_number")
                )
                navigateTo(fragment, R.id.fragment_container)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goBack(this)
    }
}
