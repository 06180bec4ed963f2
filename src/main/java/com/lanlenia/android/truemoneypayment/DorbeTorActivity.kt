/*
 * Hosts a navigation graph and ties the toolbar and the back button to whichever destination is
 * current. onCreate inflates the layout, finds the NavHostFragment and loads the graph with the
 * launching intent's extras as start arguments. It then registers this activity as the destination
 * listener and installs the toolbar as the action bar. Each destination change records the id in
 * the activity-scoped view model. Back and up read that id, so they only act on the phone number
 * destination.
 */
package com.lanlenia.android.truemoneypayment

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CoordinatorToolbarBinding
import extensions.setToolbarNavigationEnabled
import extensions.setToolbarNavigationHidden

@AndroidEntryPoint
class DorbeTorActivity : Hilt_DorbeTorActivity(), NavController.OnDestinationChangedListener {

    private val viewModel by viewModels<DorbeTorViewModel>()
    private lateinit var binding: CoordinatorToolbarBinding
    private lateinit var navController: NavController

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The id is stored first, so that onBackPressed and onSupportNavigateUp see the
        // destination that is now showing.
        viewModel.destinationId.setValue(destination.id)

        if (destination.id == R.id.phoneNumberFragment) {
            binding.toolbar.setToolbarNavigationEnabled()
        } else {
            binding.toolbar.setToolbarNavigationHidden()
        }
    }

    override fun onBackPressed() {
        // Going back is only allowed from the phone number screen
        if (viewModel.isOnPhoneNumberFragment()) {
            super.onBackPressed()
        }
    }

    /**
     * On any other destination this returns false and does nothing, and on the phone number screen
     * it goes through the same check again inside onBackPressed.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (viewModel.isOnPhoneNumberFragment()) {
            onBackPressed()
            return true
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the toolbar is used or the nav host is looked up, because binding
        // is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_true_money)

        navController = (
            supportFragmentManager.findFragmentById(
                R.id.navHostFragment
            ) as NavHostFragment
            ).navController

        // intent.extras may be null, in which case the start destination gets no arguments.
        navController.setGraph(
            R.xml.true_money_nav_graph,
            intent.extras
        )

        // The listener is registered after setGraph, and Navigation calls a newly added listener
        // at once for the current destination, so the start screen still sets the id and the
        // toolbar state.
        navController.addOnDestinationChangedListener(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
