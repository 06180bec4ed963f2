/*
 * Hosts the shopping cart screen in a single fragment container. It sets up the toolbar, light
 * status bar and title, then adds one CartFragment built from a string read from the launching
 * intent's extras.
 */
package com.lanlenia.android.cart

import android.os.Bundle
import app.ui4.addFragment
import navigation.setLightStatusBar
import app.common.OrderKeys
import com.minorfoodgroup.one1112.one.R

class CartActivity : Hilt_CartActivity() {

    /**
     * Lazy, so the intent extra is only read when the fragment is first needed, which is inside
     * onCreate. A missing extra passes null.
     */
    private val cartFragmentLazy = lazy {
        val cartId = intent?.extras?.getString(OrderKeys.couponCodeKey, null)
        CartFragment.newInstance(cartId)
    }

    private val cartFragment by cartFragmentLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setLightStatusBar()
        setTitle(R.string.label_shopping_cart)
        // Skipped after recreation, because the fragment manager restores the fragment tagged with
        // the class name, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(
                cartFragment,
                R.id.fragment_container,
                tag = CartFragment::class.java.name
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
    }
}
