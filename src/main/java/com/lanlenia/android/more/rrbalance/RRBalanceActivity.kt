/*
 * Hosts the balance screen in a fragment container. It sets up the toolbar, shows the background
 * image, enables the action bar and sets the title, then plays a slide-out transition on back.
 */
package com.lanlenia.android.more.rrbalance

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import ui.extensions.setVisible
import app.resources3.ViewIds
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition

class RRBalanceActivity : Hilt_RRBalanceActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_fragment_container)
		setUpToolbar()
		findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
		setActionBarEnabled()
		title = getString(R.string.label_rabbit_reward)
		// Adds the fragment only on first creation. After recreation the restored fragment is kept
		// and no second copy is stacked.
		if (savedInstanceState == null) {
			replaceFragment(RRBalanceFragment.create(), R.id.fragment_container)
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		slideOutTransition()
	}

}
