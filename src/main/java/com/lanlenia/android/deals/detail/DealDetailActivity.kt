/*
 * Hosts DealDetailFragment in an empty container layout and passes it the Deal from the launching
 * intent, which may be null; pressing back plays a slide-out transition after the default back
 * handling.
 */
package com.lanlenia.android.deals.detail

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.deals.entity.Deal
import dagger.hilt.android.AndroidEntryPoint
import app.common.PreferenceKeys
import app.ui4.slideOutTransition
import app.ui4.replaceFragment

@AndroidEntryPoint
class DealDetailActivity : Hilt_DealDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)

        // The fragment is added only on first creation, so a restored instance is not replaced by
        // a fresh one on recreation.
        if (savedInstanceState == null) {
            val deal = intent.getParcelableExtra<Deal>(PreferenceKeys.preferenceKey)
            replaceFragment(DealDetailFragment.newInstance(deal), R.id.fragment_container)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }
}
