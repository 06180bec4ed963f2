/*
 * Hosts the add-friend benefit screen. It sets the container layout, light status bar, toolbar,
 * close icon and title, then places AddFriendBenefitFragment using the card number passed in the
 * launching intent.
 */
package com.lanlenia.android.benefits.addfriendbenefit

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import navigation.setLightStatusBar

@AndroidEntryPoint
class AddFriendBenefitActivity : Hilt_AddFriendBenefitActivity() {

  /**
   * The slide-out animation runs after the default back handling so that it applies to the
   * finishing activity.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    slideOutTransition()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_fragment_container)
    setLightStatusBar()
    setUpToolbar()

    this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    setTitle(R.string.title_add_friend_benefit)
    // On recreation the fragment manager restores the existing fragment, so adding another here
    // would stack a duplicate.
    if (savedInstanceState == null) {

      // With no extras nothing is shown. A missing card_number key makes getLong return 0.
      intent.extras?.let {
        replaceFragment(
            AddFriendBenefitFragment.newInstance(it.getLong("card_number")),
            R.id.fragment_container
        )
      }
    }
  }
}
