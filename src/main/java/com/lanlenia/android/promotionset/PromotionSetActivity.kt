/*
 * Hosts a single PromotionSetBottomSheet in an empty fragment container and picks its arguments
 * from either a view-intent deep link or the launching intent's extras. onCreate adds the sheet
 * only when there is no saved state. onNewIntent passes a newly linked id to a sheet that is
 * already shown, or adds one if none is found. Back press finishes the activity and then plays the
 * slide-out transition.
 */
package com.lanlenia.android.promotionset

import android.content.Intent
import app.ui4.findFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui4.addFragment
import app.ui4.slideOutTransition
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.util.isPromotions
import com.lanlenia.android.promotionset.PromotionSetBottomSheet

class PromotionSetActivity : Hilt_PromotionSetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)
        if (savedInstanceState == null) {
            // If data is present but the check below fails, the let still yields Unit, so the
            // extras branch after ?: does not run and no sheet is added.
            intent?.data?.let { uri ->
                if (intent.action == Intent.ACTION_VIEW && uri.isPromotions()) {
                    // The id is the last path segment parsed as an Int: a segment of 42 gives 42,
                    // while a missing or non-numeric segment gives -1.
                    addFragment(
                        fragment = PromotionSetBottomSheet.newInstance(
                            promotionId = uri.lastPathSegment?.toIntOrNull() ?: -1
                        ),
                        containerId = R.id.fragment_container,
                    )
                }
            } ?: addFragment(
                fragment = PromotionSetBottomSheet.newInstance(
                    promotion = intent.getParcelableExtra("promotion"),
                    promotionId = intent.getIntExtra("promotionId", -1),
                    isItemAvailable = intent.getBooleanExtra("is_item_available", true),
                ),
                containerId = R.id.fragment_container,
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Unlike onCreate, this path checks only the action, not isPromotions, before taking
            // an id from the uri.
            it.data?.let { uri ->
                if (it.action == Intent.ACTION_VIEW) {
                    val id = uri.lastPathSegment?.toIntOrNull() ?: -1
                    // The lookup key is the class's toString() text, not its simple name.
                    val fragment: Fragment? = findFragment(PromotionSetBottomSheet::class.java.toString())
                    (fragment as? PromotionSetBottomSheet)?.setSelectedPromotionId(id)
                    // A new sheet is added only when none was found; an existing sheet just
                    // receives the new id above.
                    if (fragment == null) {
                        addFragment(
                            fragment = PromotionSetBottomSheet.newInstance(promotionId = id),
                            containerId = R.id.fragment_container,
                        )
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        finish()
        slideOutTransition()
    }
}
