/*
 * Runs onboarding: it shows IntroFragment or GiveLocationFragment in one container, then reacts to
 * OnBoardingViewModel state events by checking or requesting fine-location permission or by
 * opening the address map. A granted permission, or an OK result from the address map, completes
 * onboarding and replaces this activity with MainActivity. A denied request falls back to the
 * address map. Back simply finishes the activity.
 */
package com.lanlenia.android.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.ApiPaths
import app.common.AppConstants
import app.common.StorageKeys
import app.common.ViewTypes
import app.resource.data
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import givelocation.GiveLocationFragment
import intro.IntroFragment
import app.ui4.slideInTransition
import navigation.finishWithTransition
import app.ui4.replaceFragment

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity<OnBoardingViewModel>() {

    override val viewModel by viewModels<OnBoardingViewModel>()


    override fun setLoading(isLoading: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        if(null == savedInstanceState) {
            // Only the exact screen_type extra "intro" selects the intro page; a missing or
            // different value starts at the location request page.
            val isFromSkip = intent.getStringExtra("screen_type") == "intro"
            if(isFromSkip) {
                replaceFragment(IntroFragment.newInstance(), R.id.container, true, "javaClass")
            } else {
                replaceFragment(
                    GiveLocationFragment.newInstance(),
                    R.id.container,
                    true,
                    "javaClass"
                )
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }
    override fun observeViewModel() {
        super.observeViewModel()
        // Each state the view model posts sets one flag, but all three are checked independently,
        // and a branch runs whenever its flag is non-null, even if false.
        viewModel.state.observe(this) { resource ->
            resource.data?.onNext?.let {
                checkLocationPermission()
            }
            resource.data?.onGiveLocationAccess?.let {
                requestLocationPermission()
            }
            resource.data?.onSkip?.let {
                openAddressMap(true)
            }
        }
    }

    /**
     * On next, an already granted permission goes straight to main; otherwise the location request
     * page is shown with slide transitions.
     */
    private fun checkLocationPermission() {
        if (hasLocationPermission()) {
            navigateToMain()
        } else {
            openGiveLocationScreen()
        }
    }

    private fun hasLocationPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }

    private fun navigateToMain() {
        // Marks onboarding as shown before leaving, then finishes this activity so back from main
        // does not return here.
        viewModel.dispatch(OnBoardingIntent.CompleteIntent)
        startActivity(Intent(this, MainActivity::class.java))
        finishWithTransition()
        finish()
    }

    private fun openAddressMap(onBoarding: Boolean) {
        val intent = Intent(this, AddressMapActivity::class.java)
        // Four boolean extras are false, the location is a default Location, and onBoardingKey
        // carries the parameter; request code 3014 is matched again in onActivityResult.
        intent.putExtra(StorageKeys.addressMapFlagKey, false)
        intent.putExtra(ApiPaths.mapFlagKey, false)
        intent.putExtra(ApiPaths.locationKey, Location())
        intent.putExtra(AppConstants.mapOptionKey, false)
        intent.putExtra(ApiPaths.onBoardingKey, onBoarding)
        // Request code of the address map opened from on boarding
        startActivityForResult(intent, 3014)
        slideInTransition()
    }

    private fun openGiveLocationScreen() {
        val fragment = GiveLocationFragment.newInstance()
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.START)
        replaceFragment(
            fragment,
            R.id.container,
            true,
            "javaClass"
        )
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            ViewTypes.locationPermissionRequestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 3014 finishes onboarding; a cancelled map leaves the user on
        // the current page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3014) {
                navigateToMain()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ViewTypes.locationPermissionRequestCode -> {
                // Any answer to the location request marks onboarding as shown before deciding
                // where to go.
                viewModel.dispatch(OnBoardingIntent.CompleteIntent)
                // An empty grantResults, as when the request is interrupted, counts as denied and
                // opens the address map.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    navigateToMain()
                } else {
                    openAddressMap(true)
                }
                return
            }

        }
    }
}
