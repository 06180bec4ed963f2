/*
 * Hosts the pizza option screen in one fragment container and picks the fragment from how it was
 * launched. A view intent whose URI passes isPizza opens CalnoRixFragment with the pizza id from
 * the last path segment; otherwise the pan type in the extras picks a full-pan CalnoRixFragment or
 * a half-and-half CalnoRixHnHFragment, each filled from extras keys. Later view intents update the
 * pizza id of the CalnoRixFragment already shown, and back always finishes the activity.
 */
package com.lanlenia.android.pizza.calnorix

import app.ui4.findFragment
import app.ui4.slideOutTransition
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import android.content.Intent
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.isPizza
import com.lanlenia.android.pizza.calnorix.CalnoRixHnHFragment
import dagger.hilt.android.AndroidEntryPoint
import app.common.OrderKeys
import app.common.UrlKeys

@AndroidEntryPoint
class CalnoRixActivity : Hilt_CalnoRixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        title = getString(R.string.title_pizza_option)
        setActionBarEnabled(true)
        val extras = intent.extras
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            if (intent.action == Intent.ACTION_VIEW) {
                val uri = intent.data
                // A view intent whose URI is missing or fails isPizza adds no fragment, leaving
                // the container empty.
                if (uri != null && uri.isPizza()) {
                    val lastPathSegment = uri.lastPathSegment
                    if (lastPathSegment != null) {
                        // A non-numeric segment gives null instead of throwing, and the fragment
                        // still opens without an id: a last segment of 123 gives 123, abc gives
                        // null.
                        val pizzaId = lastPathSegment.toIntOrNull()
                        replaceFragment(
                            CalnoRixFragment.newInstance(pizzaId = pizzaId),
                            R.id.fragment_container,
                            true
                        )
                    }
                }
            } else if (extras != null) {
                // Any pan type other than the two handled here leaves the container empty.
                when (PanType.fromExtras(extras, UrlKeys.urlKeyB)) {
                    PanType.FULL_PAN -> {
                        // Absent int keys read as 0, except pizza_id and the OrderKeys.extraKey()
                        // value, which fall back to Integer.MIN_VALUE; absent string keys read as
                        // null.
                        replaceFragment(
                            CalnoRixFragment.newInstance(
                                extras.getParcelable("pizza"),
                                extras.getInt("pizza_id", Integer.MIN_VALUE),
                                extras.getInt("minimum_price"),
                                extras.getInt("promotionId"),
                                extras.getBoolean("promotionChanged"),
                                extras.getInt(OrderKeys.extraKey(), Integer.MIN_VALUE),
                                extras.getInt("selection_id"),
                                extras.getInt("item_position"),
                                extras.getString("brand_alias"),
                                extras.getString("brand_name"),
                                extras.getInt("category_id"),
                                extras.getString("category_name"),
                                extras.getInt("position")
                            ),
                            R.id.fragment_container,
                            false
                        )
                    }
                    // The cast needs a Pizza under the pizza key; a missing or differently typed
                    // value throws.
                    PanType.HALF_N_HALF -> replaceFragment(
                        CalnoRixHnHFragment.newInstance(
                            extras.get("pizza") as Pizza,
                            extras.getBoolean("is_ny_pizza", false),
                            extras.getString("brand_alias"),
                            extras.getString("brand_name"),
                            extras.getInt("category_id"),
                            extras.getString("category_name"),
                            extras.getInt("position")
                        ),
                        R.id.fragment_container,
                        true
                    )
                    else -> {}
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        // Unlike onCreate, this path does not check the URI with isPizza.
        if (uri != null && Intent.ACTION_VIEW == intent.action) {
            var pizzaId: Int? = null
            val id = uri.lastPathSegment
            if (id != null) {
                pizzaId = id.toIntOrNull()
            }
            val calnoRixFragmentClassName =
                CalnoRixFragment::class.java.toString()
            var fragment =
                findFragment(calnoRixFragmentClassName)
            // A CalnoRixFragment already shown keeps its state and only gets the new id, which may
            // be null; a new fragment is created only when nothing is found, so a fragment of
            // another type found under that name is left as is.
            if (fragment is CalnoRixFragment) {
                fragment.updatePizzaId(pizzaId)
            }
            if (fragment == null) {
                fragment = CalnoRixFragment.newInstance(pizzaId = pizzaId)
                replaceFragment(
                    fragment,
                    R.id.fragment_container,
                    true
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back finishes the whole activity, skipping any fragment back stack, then plays the
        // slide-out transition.
        this.finish()
        slideOutTransition()
    }
}
