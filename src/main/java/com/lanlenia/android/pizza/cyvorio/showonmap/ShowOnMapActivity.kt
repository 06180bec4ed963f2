/*
 * Hosts the store map screen. It inflates a fragment container, sets the toolbar title to the
 * pick-store label and enables the action bar. On first creation only, it reads a store id from
 * the launching extras and places a ShowOnMapFragment for that id.
 */
package com.lanlenia.android.pizza.cyvorio.showonmap

import android.os.Bundle
import app.ui4.getExtra
import app.common.CookieKeys
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition
import com.minorfoodgroup.one1112.one.R

class ShowOnMapActivity : Hilt_ShowOnMapActivity() {

    /**
     * Plays the slide-out transition after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        setUpToolbar()
        title = getString(R.string.label_pick_store)
        setActionBarEnabled()

        // Only add the fragment on first creation; it is restored otherwise
        if (savedInstanceState == null) {
            // The extra is accepted as any Number and narrowed to Int, so both Int and Long extras
            // work. A missing or non-numeric extra gives null, and then no fragment is added.
            val storeId = (getExtra(CookieKeys.storeIdKey) as? Number)?.toInt()

            storeId?.let {
                replaceFragment(ShowOnMapFragment.newInstance(it),
                    R.id.fragment_container,
                    true
                )
            }
        }
    }
}
