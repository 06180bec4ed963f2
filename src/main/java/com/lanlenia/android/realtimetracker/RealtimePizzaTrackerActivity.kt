package com.lanlenia.android.realtimetracker

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.replaceFragment
import extensions.setupLayout
import app.common.SessionKeys
import app.tracking.ui.RealtimeTrackerFragment

@AndroidEntryPoint
class RealtimePizzaTrackerActivity : Hilt_RealtimePizzaTrackerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        setupLayout(this)
        this.title = getString(R.string.label_driver_tracker)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate. Token and user extras may be null.
        if (savedInstanceState == null) {
            replaceFragment(
                this,
                RealtimeTrackerFragment.FACTORY.create(
                    intent.extras?.getParcelable(SessionKeys.getTokenKey()),
                    intent.extras?.getParcelable(SessionKeys.getUserKey())
                ),
                R.id.fragment_container,
                false
            )
        }
    }
}
