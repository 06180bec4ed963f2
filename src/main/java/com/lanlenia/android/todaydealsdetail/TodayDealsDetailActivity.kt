/*
 * Hosts the deal-detail navigation graph. start launches the screen with a deal model and a slide
 * number as extras. onCreate copies those extras under the argument keys that the graph's start
 * screen and its ViewModel read, then installs the graph. Any result the caller receives is set by
 * the fragment before it finishes the activity.
 */
package com.lanlenia.android.todaydealsdetail

import android.app.Activity
import com.lanlenia.android.common.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodayDealsDetailActivity : Hilt_TodayDealsDetailActivity() {

    private lateinit var navController: NavController

    companion object {

        /**
         * The screen is started for a result, so the caller gets requestCode back along with
         * whatever result the screen sets before it closes.
         */
        fun start(
            activity: Activity,
            todayDealsUiModel: TodayDealsUiModel,
            slideNumber: Int,
            requestCode: Int
        ) {
            Intent(activity, TodayDealsDetailActivity::class.java).apply {
                putExtra(
                    "today_deals_ui_model",
                    todayDealsUiModel
                )
                putExtra(
                    "today_deals_slide_number",
                    slideNumber
                )
            }.also {
                activity.startActivityForResult(it, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_deals_detail)

        // The nav host lives in the layout, so this lookup must come after setContentView.
        navController =
            findNavController(
                R.id.fTodayDealsDetailNavHostFragment
            )

        val bundle = Bundle()

        // Extras are renamed from the intent keys to the argument keys; a missing extra simply
        // leaves its argument out.
        intent.extras?.let {
            if (it.containsKey("today_deals_ui_model")) {
                bundle.putParcelable(
                    "todayDealsUiModel",
                    it.getParcelable("today_deals_ui_model")
                )
            }

            if (it.containsKey("today_deals_slide_number")) {
                bundle.putInt(
                    "todayDealsSlideNumber",
                    it.getInt("today_deals_slide_number")
                )
            }
        }

        // The bundle becomes the arguments of the graph's start destination.
        navController.setGraph(
            R.xml.today_deals_detail_nav_graph,
            bundle
        )
    }
}
