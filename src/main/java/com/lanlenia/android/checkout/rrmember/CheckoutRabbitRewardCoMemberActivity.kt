/*
 * Hosts the Rabbit Rewards co-member fragment in an empty container screen with a payment title
 * and an enabled action bar. It copies the order, points earned and thanks-layout flag from its
 * launch intent into the fragment.
 */
package com.lanlenia.android.checkout.rrmember

import android.os.Bundle
import app.ui4.setActionBarEnabled
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Order
import app.ui4.addFragment

class CheckoutRabbitRewardCoMemberActivity :
    Hilt_CheckoutRabbitRewardCoMemberActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)
        setUpToolbar()
        title = getString(R.string.label_payment)

        setActionBarEnabled(true)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate. If there are no
        // extras, no fragment is added.
        if (savedInstanceState == null) {
            intent?.extras?.let {
                addFragment(
                    CheckoutRabbitRewardCoMemberFragment.newInstance(
                        it.getParcelable<Order>("order"),
                        it.getInt("rabbit_point_earned"),
                        it.getBoolean("should_show_thanks_layout")
                    ),
                    R.id.fragment_container,
                    tag = CheckoutRabbitRewardCoMemberFragment::class.java.name
                )
            }
        }
    }
}
