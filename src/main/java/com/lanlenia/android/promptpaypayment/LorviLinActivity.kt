/*
 * Hosts the LorviLin payment screen. On first creation it builds LorviLinFragment from the "order"
 * extra and places it in fragment_container under the tag "javaClass". Back presses go to that
 * fragment's navigateToMain, which is found by the same tag.
 */
package com.lanlenia.android.promptpaypayment

import android.os.Bundle
import app.ui4.setActionBarEnabled
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.Order
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.findFragment
import app.ui4.replaceFragment

@AndroidEntryPoint
class LorviLinActivity : Hilt_LorviLinActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prompt_pay)
        setUpToolbar()
        setTitle(getString(R.string.label_payment_method_lorvilin))
        setActionBarEnabled(true)
        // On recreation the fragment manager restores the tagged fragment, so skipping this avoids
        // adding a second one.
        if (savedInstanceState == null) {
            intent.extras?.let { extras ->
                val fragment = LorviLinFragment.newInstance(extras.getParcelable<Order>("order"))
                replaceFragment(fragment, R.id.fragment_container, tag = "javaClass")
            }
        }
    }

    /**
     * super is not called, so back never finishes directly; without the tagged fragment it does
     * nothing.
     */
    override fun onBackPressed() {
        (findFragment("javaClass") as? LorviLinFragment)?.navigateToMain()
    }
}
