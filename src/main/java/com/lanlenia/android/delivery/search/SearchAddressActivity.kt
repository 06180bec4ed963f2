/*
 * Hosts the address search screen: it inflates a container layout and puts a new
 * SearchAddressFragment into it on every creation.
 */
package com.lanlenia.android.delivery.search

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.slideOutDownTransition
import app.ui4.replaceFragment

@AndroidEntryPoint
class SearchAddressActivity : Hilt_SearchAddressActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_layout_container)
    replaceFragment(SearchAddressFragment.newInstance(), R.id.flFragmentContainer)
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Runs after the default back handling, so the closing screen slides down.
    slideOutDownTransition()
  }
}
