/*
 * Puts the search fragment into the container only on first creation, and adds the slide-out
 * transition when back leaves the screen.
 */
package com.lanlenia.android.search

import android.os.Bundle
import app.ui4.replaceFragment
import app.ui4.slideOutTransition
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the product search screen.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // After recreation the fragment manager restores the search fragment.
        if (savedInstanceState == null) {
            replaceFragment(SearchFragment.newInstance(), R.id.fragment_container)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed so the transition applies to the exit that back has just
        // started.
        slideOutTransition()
    }
}
