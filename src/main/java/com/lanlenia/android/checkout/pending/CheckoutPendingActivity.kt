package com.lanlenia.android.checkout.pending

import android.os.Bundle
import extensions.ActivityExtras
import extensions.ActivityLayoutHelper
import extensions.FragmentNavigator
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.Order
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckoutPendingActivity : BaseActivity() {
    /**
     * Back never finishes the activity here; it asks the fragment to show the exit dialog. If no
     * fragment is found under the tag, back does nothing.
     */
    override fun onBackPressed() {
        val fragment =
            FragmentNavigator.findFragmentByTag(this, "javaClass") as? CheckoutPendingFragment
        fragment?.requestExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_pending)
        setupToolbar()
        title = getString(R.string.label_payment)
        ActivityLayoutHelper.setEdgeToEdge(this, true)
        // Only on first creation. After recreation, the fragment manager restores the fragment
        // with its arguments, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            // The order!! below throws if this extra is missing.
            val order: Order? = ActivityExtras.get(this, "order")
            val rabbitPointEarned: Int? = ActivityExtras.get(this, "rabbit_point_earned")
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
