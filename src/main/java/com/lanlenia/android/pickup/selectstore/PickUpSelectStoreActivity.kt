/*
 * Hosts the pickup store picker's navigation graph and hands it the caller's store parcelable.
 * start builds the intent carrying that parcelable and launches it from a fragment for a result,
 * so the chosen store comes back to that fragment under the request code it passed. In onCreate
 * the parcelable is copied from the intent extras into a fresh bundle, under the key the graph
 * reads, and the graph is then set with that bundle.
 */
package com.lanlenia.android.pickup.selectstore

import android.app.Activity
import com.lanlenia.android.common.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pickup.selectstore.parcelable.PickUpSelectStoreParcelable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickUpSelectStoreActivity : Hilt_PickUpSelectStoreActivity() {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_store)
        navController = findNavController(R.id.fPickUpSelectStoreNavHostFragment)

        // The graph argument uses a different key than the intent extra. If the extra is absent
        // the bundle stays empty and the graph starts without a store.
        val storeParcelable = Bundle().apply {
            intent.extras?.takeIf { it.containsKey(PICKUP_SELECT_STORE_PARCELABLE) }?.let {
                this.putParcelable(
                    KEY_SELECT_STORE_PARCELABLE,
                    it.getParcelable(PICKUP_SELECT_STORE_PARCELABLE)
                )
            }
        }
        navController.setGraph(R.xml.select_store_nav_graph, storeParcelable)
    }

    companion object {
        const val PICKUP_SELECT_STORE_PARCELABLE = "pickup_select_store_parcelable"
        /**
         * Boolean result extra written by the fragment. It is true only when the picked store is
         * CLOSED.
         */
        const val PICKUP_SCHEDULE_PICKUP = "pickup_select_store_should_schedule_pickup"
        private const val KEY_SELECT_STORE_PARCELABLE = "pickUpSelectStoreParcelable"

        fun start(
            fragment: Fragment,
            activity: Activity,
            pickUpSelectStoreParcelable: PickUpSelectStoreParcelable,
            requestCode: Int
        ) {
            Intent(activity, PickUpSelectStoreActivity::class.java).apply {
                putExtra(PICKUP_SELECT_STORE_PARCELABLE, pickUpSelectStoreParcelable)
            }.also {
                fragment.startActivityForResult(it, requestCode)
            }
        }
    }
}
