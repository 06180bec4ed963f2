/*
 * Hosts the swap-item screen: it sets up the container layout and the toolbar, and on a fresh
 * start builds the promotion product fragment from intent extras and places it in the container.
 * On re-creation the fragment is not rebuilt, so the extras are read only on the first start.
 */
package com.lanlenia.android.promotionproduct

import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.base.BaseActivity
import app.common.OrderKeys
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.setVisible
import app.ui4.setActionBarEnabled
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import app.resources3.ViewIds

@AndroidEntryPoint
class PromotionProductActivity : Hilt_PromotionProductActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-out animation after the default back handling has run.
        slideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        setActionBarEnabled()
        title = getString(R.string.label_swap_item)

        if (savedInstanceState == null) {
            // Each extra that is missing falls back to -1.
            val promotionId = intent.getIntExtra("promotionId", -1)
            val itemId = intent.getIntExtra("productId", -1)
            val selectionId = intent.getIntExtra("selection_id", -1)
            // The value stored under KEY_SOURCE is passed to the fragment as its discount-size
            // argument.
            val promotionDiscountSize = intent.getIntExtra(OrderKeys.KEY_SOURCE, -1)
            val position = intent.getIntExtra("item_position", -1)
            val fragment = PromotionProductFragment
                .newInstance(promotionId, itemId, selectionId, promotionDiscountSize, position)
            replaceFragment(fragment, R.id.fragment_container)
        }
        // Shows the background image on every creation, including restores.
        findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
    }
}
