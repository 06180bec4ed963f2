/*
 * Hosts SpeedyOrderFragment in an empty fragment container.
 */
package com.lanlenia.android.recentorder

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.replaceFragment
import app.ui.speedyorder.SpeedyOrderFragment

@AndroidEntryPoint
class RecentOrderActivity : Hilt_RecentOrderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)

        // Only the first creation adds the fragment, because after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(SpeedyOrderFragment.newInstance(), R.id.fragment_container, false)
        }
    }
}
