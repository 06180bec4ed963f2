/*
 * Hosts the sign-in navigation graph and turns view model events into navigation, on-screen state
 * and a result for the launching activity. onCreate sets up the toolbar and NavController, hands
 * the intent extras to the view model and then subscribes to its LiveData. Several handlers
 * navigate, so the observers are attached only after navController is set. Destination changes
 * switch between showing the close button and showing the toolbar. Child results for the two
 * request codes finish this activity and pass RESULT_OK upward, while other results that carry
 * data go to the view model.
 */
package com.lanlenia.android.authentication

import analytics.FacebookLogin
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.authentication.entity.User
import com.lanlenia.android.authentication.ui.signin.SignInFragmentDirections
import com.lanlenia.retrofit.ErrorResponse
import dagger.hilt.android.AndroidEntryPoint
import views.hide
import ui.extensions.setVisible
import views.show
import ui.extensions.showSnackbar
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar

@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity(),
    NavController.OnDestinationChangedListener {

    /**
     * Request codes checked in onActivityResult; a result for either one ends this activity.
     */
    companion object {

        const val REQUEST_CODE_AUTH: Int = 3005
        const val REQUEST_CODE_AUTH_CREATE_CARD: Int = 3006

    }

    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var navController: NavController

    private val viewModel: AuthenticationViewModel by viewModels()

    /**
     * Shows the message for 7000 ms, and its action only dismisses the snackbar.
     */
    private fun showApiError(errorMessage: String) {
        rootView.showSnackbar(
            errorMessage,
            getString(R.string.button_snackbar_api_error_dismiss),
            duration = 7000,
            actionTextColor = R.color.snackbar_action_text_color,
            typeface = ResourcesCompat.getFont(this, R.font.helvethaica_reg_55),
            actionTypeface = ResourcesCompat.getFont(this, R.font.helvethaica_bd_75)
        ) { snackbar -> snackbar.dismiss() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For both auth codes a RESULT_OK is passed up; any other result finishes without setting
        // one, so the caller gets whatever result was set earlier.
        if (REQUEST_CODE_AUTH_CREATE_CARD == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        } else if (REQUEST_CODE_AUTH == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        } else if (data != null) {
            if (RESULT_CANCELED != resultCode) {
                viewModel.onActivityResult2(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication2)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        navController = findNavController(R.id.navHostFragment)
        // No drawer layout is used, and the fallback returns false, so navigating up from the
        // graph's start does nothing more.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(this)

        // A missing extra becomes false or null, so a plain launch starts with both flags off and
        // no user.
        viewModel.setSignInState(
            intent?.extras?.getBoolean("from_more_screen", false) ?: false,
            intent?.extras?.getBoolean("otp_verification", false) ?: false,
            intent?.extras?.getParcelable("update_user")
        )

        observeViewModel()

        closeButton.setOnClickListener(::onCloseClicked)

    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The sign-in and sign-up screens show only the close button; every other destination
        // shows the toolbar with its up icon tinted colorPrimary.
        when (destination.id) {
            R.id.signInFragment, R.id.signUpFragment -> {
                toolbar.hide()
                closeButton.show()
            }
            else -> {
                toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )

                toolbar.show()
                closeButton.hide()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is sent through the back handling, so it behaves the same as the system back button.
        onBackPressed()
        return true
    }

    private fun observeViewModel() {
        viewModel.apply {
            isLoading.observe(this@AuthenticationActivity, ::onLoadingChanged)
            loadingLiveData.observe(this@AuthenticationActivity, ::onAuthenticated)
            errorResponse.observe(this@AuthenticationActivity, this@AuthenticationActivity::handleError)
            // A sign-in error becomes an ErrorResponse with code 0 and a generic text, so it is
            // shown through handleError like API errors.
            signInErrorEvent.observe(this@AuthenticationActivity, {
                errorResponse.postValue(ErrorResponse(0, getString(R.string.error_auth_generic)))
            })
            signInSuccessEvent.observe(this@AuthenticationActivity, ::logInWithFacebook)
            signUpRequiredEvent.observe(this@AuthenticationActivity, ::onBackNavigationRequested)
            userLiveData.observe(this@AuthenticationActivity, ::onUserUpdated)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // A null value counts as not loading.
        progressBar.setVisible(isLoading == true)
    }

    private fun onAuthenticated(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            finishWithAuthenticationType()
        }
    }

    private fun finishWithAuthenticationType() {
        // The authentication_type extra is added only when the view model has a pending token.
        setResult(Activity.RESULT_OK, Intent().apply {
            viewModel.getPendingToken()?.let {
                putExtra("authentication_type", it)
            }
        })

        finish()
    }

    private fun logInWithFacebook(authenticationSuccessEvent: Boolean?) {
        // Ends any current Facebook session before requesting the public_profile and email
        // permissions again; the event value is ignored.
        FacebookLogin.logOut()
        val list = listOf("public_profile", "email")
        FacebookLogin.logIn(this, list)
    }

    private fun onCloseClicked(view: View) {
        setResult(Activity.RESULT_CANCELED)

        finish()
    }

    private fun handleError(error: ErrorResponse?) {
        // A null message is shown as an empty snackbar text.
        error?.let { showApiError(it.message ?: "") }
    }

    private fun onBackNavigationRequested(signUpRequiredEvent: Unit) {
        navigateAwayFromSignIn()
    }

    private fun onUserUpdated(user: User?) {
        user?.let {
            navigateFromSignInWithUser(updateUser = it)
        }
    }

    private fun navigateAwayFromSignIn() {
        navController.apply {
            // Navigates only while sign-in is the current destination, so an event that arrives on
            // another screen does nothing instead of running an action that is not valid there.
            currentDestination?.takeIf { it.id == R.id.signInFragment }?.let {
                navigate(SignInFragmentDirections.actionToRabbitRewardCoMember(false))
            }
        }
    }

    private fun navigateFromSignInWithUser(updateUser: User) {
        navController.apply {
            // Uses the same sign-in guard and passes false plus the updated user to OTP
            // verification.
            currentDestination?.takeIf { it.id == R.id.signInFragment }?.let {
                navigate(
                    SignInFragmentDirections.actionToOtpVerification(
                        false,
                        updateUser
                    )
                )
            }
        }
    }

}

// Views of activity_authentication2 (formerly Kotlin synthetic properties).
private val AuthenticationActivity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
/**
 * Each access calls findViewById again; none of these views is cached.
 */
private val AuthenticationActivity.closeButton: View get() = findViewById(R.id.closeButton)
private val AuthenticationActivity.rootView: View get() = findViewById(R.id.rootView)
private val AuthenticationActivity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
