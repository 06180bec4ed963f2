package com.lanlenia.android.more.rrbalance

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import extensions.setVisible
import resources.ViewIds
import app.permissions.replaceFragment
import app.permissions.setActionBarEnabled
import app.permissions.slideOutTransition

class RRBalanceActivity : Hilt_RRBalanceActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_fragment_container)
		configure()
		findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
		setActionBarEnabled(this)
		title = getString(R.string.label_rabbit_reward)
		// On recreation the fragment manager restores the existing fragment, so replacing it again
		// would only rebuild the screen and drop its restored state.
		if (savedInstanceState == null) {
			replaceFragment(RRBalanceFragment.create(), R.id.fragment_container)
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		slideOutTransition(this)
	}

}
