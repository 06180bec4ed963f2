/*
 * Hosts SelectStoreFragment in a single container and passes it two intent flags. Back presses go
 * through the fragment first, so an expanded list or an open store detail closes before the
 * activity finishes.
 */
package com.lanlenia.android.selectstore

import android.os.Bundle
import app.ui4.replaceFragment
import app.ui4.findFragment
import app.ui4.setActionBarEnabled
import navigation.setLightStatusBar
import com.minorfoodgroup.one1112.one.R
import app.common.AppConstants
import app.common.CookieKeys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectStoreActivity : Hilt_SelectStoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setLightStatusBar()
        setActionBarEnabled()

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would duplicate it. When an extra is missing,
        // location updates default to on and change-branch defaults to off.
        if (savedInstanceState == null) {
            replaceFragment(SelectStoreFragment.newInstance(
                    enableLocationUpdates = intent.getBooleanExtra(CookieKeys.getUseLocationKey(), true),
                    isChangeBranch = intent.getBooleanExtra(AppConstants.getMoreInfoKey(), false)
                ),
                R.id.fragment_container,
                true
            )
        }
    }

    override fun onBackPressed() {
        // The fragment is looked up by the string form of its class; if none is found, both checks
        // below fail and the activity finishes.
        val fragment = findFragment(SelectStoreFragment::class.java.toString()
        )

        // Each back press undoes one layer: the expanded list collapses first, then the detail
        // closes, and only then does the activity finish.
        if (fragment is SelectStoreFragment && fragment.isStoreListExpanded()) {
            fragment.collapseSearch()
            return
        }

        if (fragment is SelectStoreFragment && fragment.isStoreDetailVisible()) {
            fragment.hideStoreDetail()
            return
        }

        finish()
    }
}
