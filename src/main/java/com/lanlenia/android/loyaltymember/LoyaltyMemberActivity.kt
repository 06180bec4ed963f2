/*
 * Hosts a single LoyaltyMemberFragment, added under the "javaClass" tag on first creation. Back
 * presses call that fragment's closeScreen.
 */
package com.lanlenia.android.loyaltymember

import android.os.Bundle
import com.lanlenia.android.common.base.BaseActivity
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.findFragment

@AndroidEntryPoint
class LoyaltyMemberActivity : Hilt_LoyaltyMemberActivity() {

    /**
     * Without a super call, back does nothing when the tagged fragment is missing or of another
     * type.
     */
    override fun onBackPressed() {
        val fragment = findFragment("javaClass")
        if (fragment is LoyaltyMemberFragment) {
            fragment.closeScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loyalty_member)

        // Skipped on recreation, because the restored fragment is already in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LoyaltyMemberFragment.create(), "javaClass")
                .commit()
        }
    }
}
