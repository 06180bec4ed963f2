/*
 * Shows the real-time tracker screen. It inflates a fragment container, sets up the toolbar and
 * title, and on first creation places a RealtimeTrackerFragment built from the token and user
 * parcelables in the launching intent's extras.
 */
package com.lanlenia.android.realtimetracker

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import app.common.SessionKeys
import app.tracking.ui.RealtimeTrackerFragment

@AndroidEntryPoint
class RealtimePizzaTrackerActivity : Hilt_RealtimePizzaTrackerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled()
        this.title = getString(R.string.label_driver_tracker)
        // A restored activity gets its fragment back from the fragment manager, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(
                RealtimeTrackerFragment.newInstance(
                    intent.extras?.getParcelable(SessionKeys.tokenKey),
                    intent.extras?.getParcelable(SessionKeys.userKey)
                ),
                R.id.fragment_container,
                false
            )
        }
    }
}
