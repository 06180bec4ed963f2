/*
 * Hosts the checkout screen, which builds a CheckoutFragment from the SyncCart in the launching
 * intent and gives the view model the cutlery and sauce labels. Later deep-link intents are passed
 * to that fragment, looked up by its tag, and pressing back reports a cancelled result.
 */
package com.lanlenia.android.checkout

import android.app.Activity
import app.ui4.getExtra
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.cart.SyncCart
import app.common.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.addFragment
import app.ui4.findFragment

@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {
    private val modelLazy = viewModels<CheckoutViewModel>()
    /**
     * The launching intent must carry a SyncCart under this extra; the cast throws otherwise, and
     * only when the fragment is first used.
     */
    private val fragmentLazy = lazy {
        val cart = getExtra(AppConstants.extraSyncCart) as SyncCart
        CheckoutFragment.newInstance(cart)
    }
    private val checkoutViewModel by modelLazy
    private val checkoutFragment by fragmentLazy
    private val fragmentTag = CheckoutFragment::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        checkoutViewModel.setOptionCutleryKeys(
            arrayOf(getString(R.string.label_cart_screen_cutlery), getString(R.string.label_cart_screen_sauce))
        )

        // After recreation the framework restores the fragment itself, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            addFragment(checkoutFragment, R.id.flCheckout, tag = fragmentTag)
        }
    }

    // Routes deep-link callbacks to the checkout fragment by their authority.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let { data ->
            when (data.authority) {
                AppConstants.taxInvoiceAuthority -> {
                    findCheckoutFragment()?.confirmPayment(
                        data.getQueryParameter(AppConstants.queryParamPrimary),
                        data.getQueryParameter(AppConstants.queryParamSecondary),
                    )
                }
                AppConstants.emailAuthority -> {
                    findCheckoutFragment()?.onEmailChanged(data.getQueryParameter(AppConstants.queryParamPrimary))
                }
                else -> Unit
            }
        }
    }

    override fun onBackPressed() {
        // Set before super, which may finish the activity and deliver the result.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        findCheckoutFragment()?.refreshCheckout()
    }

    /**
     * Looks up by tag, so after recreation this returns the restored fragment rather than building
     * a new one; when none exists, callers skip the call.
     */
    private fun findCheckoutFragment() = findFragment(fragmentTag) as CheckoutFragment?
}
