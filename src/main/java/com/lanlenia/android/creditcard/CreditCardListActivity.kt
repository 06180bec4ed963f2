/*
 * Hosts the credit card list: onCreate sets up the toolbar, light status bar, title and
 * background, and on a fresh start adds a CreditCardListFragment whose flag is the
 * CodeKeys.codeKeyName extra, false when absent. Back presses go to that fragment's no-card dialog
 * when it is found; otherwise the activity finishes.
 */
package com.lanlenia.android.creditcard

import navigation.setLightStatusBar
import app.ui4.replaceFragment
import app.ui4.findFragment
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import app.common.CodeKeys
import ui.extensions.setVisible
import app.resources3.ViewIds

class CreditCardListActivity : Hilt_CreditCardListActivity() {

    override fun onBackPressed() {
        val fragment = findFragment(
            CreditCardListFragment::class.java.toString()
        )
        if (fragment is CreditCardListFragment) {
            fragment.showNoCardSelectedDialog()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setLightStatusBar()
        title = getString(R.string.label_credit_cards)
        if (savedInstanceState == null) {
            replaceFragment(
                CreditCardListFragment.newInstance(intent.getBooleanExtra(CodeKeys.codeKeyName, false)),
                R.id.fragment_container,
                true
            )
        }
        findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
    }

}
