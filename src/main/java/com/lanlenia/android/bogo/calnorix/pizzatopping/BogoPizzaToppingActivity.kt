/*
 * Hosts BogoPizzaToppingFragment in a fragment container under the "second topping" title and
 * hands it the intent extras on first creation.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import app.ui4.slideOutTransition
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.Source
import app.common.OrderKeys
import app.common.ProfileKeys
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.addFragment
import app.ui4.setActionBarEnabled

@AndroidEntryPoint
class BogoPizzaToppingActivity : Hilt_BogoPizzaToppingActivity() {

    /**
     * Runs the normal back handling first, then plays the slide-out transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        slideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        // The fragment overwrites this title in onViewCreated with the title from its view model,
        // which differs in change mode.
        title = getString(R.string.bogo_title_second_topping)
        setActionBarEnabled(true)

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // Without extras no fragment is added. category_id and position default to 0 when
            // their keys are absent.
            intent.extras?.let { arguments ->
                addFragment(BogoPizzaToppingFragment.newInstance(
                        arguments.getParcelable(ProfileKeys.keyPizza()),
                        arguments.getBoolean(ProfileKeys.keyChangeMode(), false),
                        arguments.getSerializable(OrderKeys.keySource()) as Source?,
                        arguments.getString("brand_alias"),
                        arguments.getString("brand_name"),
                        arguments.getInt("category_id"),
                        arguments.getString("category_name"),
                        arguments.getInt("position")
                    ),
                    R.id.fragment_container,
                    false
                )
            }
        }
    }
}
