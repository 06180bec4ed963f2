/*
 * Hosts the pre-cart screen in an empty fragment container. It builds the fragment from the
 * parcelable pizza in the launching intent and plays a slide-out transition when the user goes
 * back.
 */
package com.lanlenia.android.bogo.precart

import app.ui4.addFragment
import app.ui4.slideOutTransition
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.pizza.BogoPizza
import dagger.hilt.android.AndroidEntryPoint
import app.common.BundleKeys

@Suppress("unused")
@AndroidEntryPoint
class BogoPreCartActivity : Hilt_BogoPreCartActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)
        // Runs only on first creation, since a recreated activity gets its fragment restored and
        // adding it again would stack a duplicate. Without the extra, no fragment is added.
        if (null == savedInstanceState) {
            intent?.extras?.getParcelable<BogoPizza>(BundleKeys.bogoPizzaExtra)
                    ?.let { bogoPizza ->
                        addFragment(BogoPreCartFragment
                                .newInstance(bogoPizza), R.id.fragment_container, false)
                    }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.slideOutTransition()
    }

}
