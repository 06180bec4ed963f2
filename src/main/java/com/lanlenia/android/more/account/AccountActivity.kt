/*
 * Hosts the account section's navigation graph and restyles a shared toolbar to match whichever
 * screen is showing. onCreate inflates the layout, installs the toolbar, finds the NavController
 * and registers the activity as its destination listener, so every navigation reaches
 * onDestinationChanged. The toolbar back icon and the system back both end in onBackPressed, which
 * adds a slide-out transition. The two public navigate methods act only while the account screen
 * is current and otherwise do nothing.
 */
package com.lanlenia.android.more.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.otpverification.OtpVerificationFlow
import com.lanlenia.android.common.model.AccountDeletion
import app.ui4.slideOutTransition
import ui.extensions.setTintColor
import ui.extensions.setVisible

class AccountActivity : Hilt_AccountActivity(), NavController.OnDestinationChangedListener {

    /**
     * Assigned in onCreate, so calling either navigate method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    private fun setupBackButton() =
        findViewById<AppCompatImageView>(ViewIds.ivAccountBack).setOnClickListener(::onBackButtonClicked)

    private fun onBackButtonClicked(view: View) = onBackPressed()

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Toolbar colour, back icon, icon tint and title visibility depend on the destination
        var iconRes = R.drawable.ic_arrow_left_green
        var isTitleVisible = false
        var toolbarColor = -1
        // Declared as val, so each when branch must assign it exactly once.
        val iconTint: Int
        // Destination ids not matched below fall to the else branch, which sets both iconTint and
        // iconRes to -1 and leaves toolbarColor at -1.
        when (destination.id) {
            R.id.accountDeletionNoticeFragment -> {
                toolbarColor = ContextCompat.getColor(this, R.color.white)
                iconRes = R.drawable.ic_close_white_24dp
                iconTint = ContextCompat.getColor(this, R.color.pine_green)
            }
            R.id.accountFragment -> {
                toolbarColor = ContextCompat.getColor(this, R.color.pine_green)
                iconTint = ContextCompat.getColor(this, R.color.white)
                isTitleVisible = true
            }
            R.id.otpVerificationFragment -> {
                toolbarColor = ContextCompat.getColor(this, android.R.color.transparent)
                iconTint = ContextCompat.getColor(this, R.color.pine_green)
            }
            else -> {
                iconTint = -1
                iconRes = -1
            }
        }

        // These four calls run for every destination, so each navigation fully replaces the
        // previous toolbar styling.
        findViewById<Toolbar>(ViewIds.lAccountToolbar).setBackgroundColor(toolbarColor)
        findViewById<AppCompatImageView>(ViewIds.ivAccountBack).setImageResource(iconRes)
        findViewById<AppCompatImageView>(ViewIds.ivAccountBack).setTintColor(iconTint)
        findViewById<TextView>(ViewIds.tvAccountTitle).setVisible(isTitleVisible)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super has handled the back press, whether it came from the toolbar icon or
        // the system back.
        slideOutTransition()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_account)
        setUpToolbar(R.id.lAccountToolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        navController = findNavController(R.id.fcvAccountNavHostFragment)
        AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // The listener is also invoked immediately if the graph already has a current destination,
        // so the toolbar is styled before the first navigation.
        navController.addOnDestinationChangedListener(this)
        findViewById<PizzaImageView>(ViewIds.pivAccountImageBackground).setVisible()
        setupBackButton()
    }

    fun navigateToAccountDeletionNotice() {
        val currentDestination = navController.currentDestination

        // An action defined on accountFragment cannot be resolved from another destination, where
        // navigate would throw, so a second tap after leaving the screen is ignored.
        if (currentDestination?.id == R.id.accountFragment) {
            val action = AccountFragmentDirections.toAccountDeletionNotice()
            navController.navigate(action)
        }
    }

    fun navigateToOtpVerification(user: User, deletion: AccountDeletion?) {
        val currentDestination = navController.currentDestination

        if (currentDestination?.id == R.id.accountFragment) {
            // Marks the flow as starting from the account screen; deletion may be null.
            val action = AccountFragmentDirections.toOtpVerification(
                user = user,
                otpVerificationFlow = OtpVerificationFlow.FROM_ACCOUNT,
                accountDeletion = deletion
            )

            navController.navigate(action)
        }
    }
}
