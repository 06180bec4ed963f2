/*
 * Screen that holds the add-card fragment in a container and sets up the toolbar, action bar and
 * title. It plays a slide-out transition when back is pressed.
 */
package com.lanlenia.android.addcreditcard

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled

class AddCreditCardActivity : Hilt_AddCreditCardActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled()
        title = getString(R.string.label_add_cards)
        // On recreation the restored fragment is kept, so a new one is added only on first
        // creation.
        if (savedInstanceState == null) {
            replaceFragment(
                AddCreditCardFragment.newInstance(),
                R.id.fragment_container
            )
        }
    }
}
