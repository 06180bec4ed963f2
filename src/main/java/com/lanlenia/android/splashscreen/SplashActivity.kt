/*
 * Entry screen that starts crash reporting and has the view model load data and interpret the
 * launch intent. It then acts on the view model's LiveData events: go to main, go to onboarding,
 * follow a deep link, show a force-update dialog, or show a maintenance popup. Each navigation
 * path finishes the splash. Launches can be blocked unless they carry push data. The force-update
 * dialog is tied to the lifecycle and is re-shown on resume and hidden on pause.
 */
package com.lanlenia.android.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.newrelic.agent.android.NewRelic
import com.lanlenia.android.common.entity.Popup
import com.lanlenia.android.common.util.route
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.entity.MaintenanceConfig
import com.lanlenia.android.onboarding.OnBoardingActivity
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusActivity
import com.lanlenia.android.splashscreen.entity.ForceUpdate
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.AlertDialogHelper
import app.res.LocaleUtils
import app.ui4.fadeTransition
import app.ui4.slideInTransition
import popup.FullScreenPopupDialogFragment
import session.AppSession
import util.AppUtils

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Holds the force-update dialog once built, so onResume and onPause can show and hide it
     * again.
     */
    private var loadingDialog: AlertDialog? = null
    val viewModel: SplashScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNewRelic()

        viewModel.initData()

        // A blocked launch still goes ahead when it came from a push, detected by hasPushExtra.
        if (AppUtils.isLaunchBlocked(this) && !hasPushExtra()) {
            finish()
            return
        }

        // The saved language, or the default, is applied before any observer can open another
        // screen.
        val language = LocaleUtils.getSavedLanguageWithDefault(this)
        LocaleUtils.updateLanguage(this, language)

        observeViewModel()
        viewModel.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes hasPushExtra and navigateToMain read this newest
        // intent, not the one that first started the activity.
        setIntent(intent)
        viewModel.handleIntent(intent)
    }

    private fun observeViewModel() {
        viewModel.navigateToMainEvent.observe(this) {
            navigateToMain()
        }

        viewModel.navigateToOnboardingEvent.observe(this) {
            navigateToOnBoarding("intro")
        }

        // A null update is ignored; otherwise the dialog is built first, since show() acts on the
        // freshly assigned loadingDialog.
        viewModel.forceUpdateEvent.observe(this) { forceUpdate ->
            forceUpdate?.run {
                showForceUpdate(this)
                loadingDialog?.show()
            }
        }

        // Only the tracker route is handled here, opening order status with a way back to main;
        // the splash then finishes whatever route was taken.
        viewModel.deepLink.observe(this) { deepLink ->
            deepLink.route(onTracker = { orderId ->
                OrderStatusActivity.start(
                    this,
                    shouldBackMain = true,
                    orderId = orderId
                )
            })
            slideInTransition()
            finish()
        }

        viewModel.maintenanceConfig.observe(this) { maintenance ->
            showMaintenance(maintenance)
        }
    }

    /**
     * Either key alone counts as a push launch.
     */
    private fun hasPushExtra(): Boolean =
        intent.hasExtra("click_action") || intent.hasExtra("pam")

    private fun navigateToOnBoarding(screenType: String) {
        val intent = Intent(this, OnBoardingActivity::class.java).apply {
            putExtra("screen_type", screenType)
        }
        startActivity(intent)
        slideInTransition()
        finish()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // The deep link data and every extra are forwarded, so MainActivity sees the same
            // launch payload the splash received.
            data = this@SplashActivity.intent.data
            this@SplashActivity.intent.extras?.let { putExtras(it) }
        }
        startActivity(intent)
        fadeTransition()
        finish()
    }

    private fun showForceUpdate(forceUpdate: ForceUpdate) {
        loadingDialog = AlertDialogHelper.createAlertDialog(
            this,
            message = forceUpdate.forceUpdateMessage,
            onPositive = {
                forceUpdate.appStoreUrl?.let { openUrl(it) }
            }
        )
    }

    private fun showMaintenance(maintenance: MaintenanceConfig) {
        // Each field takes its English or Thai variant from the same isEnglish flag.
        val title =
            if (viewModel.isEnglish) maintenance.titleEn else maintenance.titleTh
        val description =
            if (viewModel.isEnglish) maintenance.descriptionEn else maintenance.descriptionTh
        val imageUrl =
            if (viewModel.isEnglish) maintenance.imageEn else maintenance.imageTh
        val ctaText =
            if (viewModel.isEnglish) maintenance.ctaEn else maintenance.ctaTh

        val popup = Popup(
            title = title,
            description = description,
            image = imageUrl,
            buttonText = ctaText,
            buttonLink = "",
            isDismissScreenDisabled = true,
            isHideCloseButton = true,
        )

        // The callback passed to newInstance finishes the splash, so closing the popup ends the
        // app's entry point.
        FullScreenPopupDialogFragment.newInstance(popup) {
            finish()
        }.show(supportFragmentManager, "javaClass")
    }

    /**
     * Runs first in onCreate so crashes during the rest of startup are reported.
     */
    private fun initNewRelic() {
        NewRelic.withApplicationToken(
            "YOUR_NEW_RELIC_APP_TOKEN"
        ).withCrashReportingEnabled(true).start(this)
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The isFinishing guard avoids touching a dialog's window while the activity is being torn
     * down.
     */
    private fun showDialog() {
        if (!isFinishing) loadingDialog?.show()
    }

    private fun dismissDialog() {
        if (!isFinishing) loadingDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code continues to main; any other result
        // leaves the splash as it is.
        if (resultCode == RESULT_OK && requestCode == 3014) {
            navigateToMain()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the session on every onStart, including returns from the background.
        AppSession.instance.start()
    }

    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        showDialog()
    }

}
