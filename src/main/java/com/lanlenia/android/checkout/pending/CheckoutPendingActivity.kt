/*
 * Hosts the pending-payment screen. It sets up the toolbar and title, then places a
 * CheckoutPendingFragment built from the order and points extras of the launching intent.
 */
package com.lanlenia.android.checkout.pending

import android.os.Bundle
import app.ui4.getExtra
import app.ui4.findFragment
import app.ui4.setActionBarEnabled
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.Order
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutPendingActivity : Hilt_CheckoutPendingActivity() {
    /**
     * Back does not close the screen directly; it asks the fragment, found by the same tag it was
     * added under, to show its exit confirmation.
     */
    override fun onBackPressed() {
        val fragment =
            findFragment("javaClass") as? CheckoutPendingFragment
        fragment?.requestExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_pending)
        setUpToolbar()
        title = getString(R.string.label_payment)
        setActionBarEnabled(true)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            val order: Order? = getExtra("order") as Order?
            val rabbitPointEarned: Int? = getExtra("rabbit_point_earned") as Int?
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    CheckoutPendingFragment.newInstance(order!!, rabbitPointEarned),
                    "javaClass"
                )
                .commit()
        }
    }
}
