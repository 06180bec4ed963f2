/*
 * Hosts InboxDetailFragment for one inbox item, built from the id and optional push data that
 * start places in the Intent. The fragment is added only on first creation, since after recreation
 * the fragment manager already holds it. When push data is present the action bar is turned off
 * and a close icon leads to MainActivity instead. Back presses go to the fragment's close rather
 * than finishing the activity directly.
 */
package com.lanlenia.android.inbox.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.common.HeaderKeys
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.findFragment
import app.ui4.replaceFragment
import app.ui4.setActionBarEnabled
import navigation.setLightStatusBar
import views.show

@AndroidEntryPoint
class InboxDetailActivity : Hilt_InboxDetailActivity() {

    companion object launcher {
        fun start(activity: Activity, inboxItemId: String?, requestCode: Int, data: PamPushNotificationData? = null) {
            val intent = Intent(activity, InboxDetailActivity::class.java)
            intent.putExtra("inbox_item_id", inboxItemId)
            data?.let { intent.putExtra("INBOX_ITEM_PUSH_DATA", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox_detail)
        setLightStatusBar()
        setTitle(getString(R.string.inbox_detail_title))
        setActionBarEnabled(true)
        if (savedInstanceState == null) {
            intent.extras?.let { extras ->
                val pushNotificationData =
                    extras.getParcelable<PamPushNotificationData>("INBOX_ITEM_PUSH_DATA")
                // A missing or null inbox_item_id reaches the fragment as an empty string, because
                // Bundle.getString returns the default in both cases.
                replaceFragment(
                    fragment = InboxDetailFragment.newInstance(
                        extras.getString("inbox_item_id", ""),
                        pushNotificationData
                    ),
                    containerId = R.id.fragment_container,
                    tag = "javaClass"
                )
                // Opened from a push notification: offer a close button back to the main screen
                if (pushNotificationData != null) {
                    findViewById<ImageView>(R.id.closeIcon).show()
                    findViewById<ImageView>(R.id.closeIcon).setOnClickListener { onCloseClicked(it) }
                    setActionBarEnabled(false)
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        navigateToMain()
    }

    override fun onBackPressed() {
        // The tag must match the one given to replaceFragment; with any other fragment a back
        // press does nothing.
        val currentFragment = findFragment("javaClass")
        if (currentFragment is InboxDetailFragment) {
            currentFragment.close()
        }
    }

    private fun navigateToMain() {
        Intent(this, MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and drops activities
            // above it; this one also finishes after starting it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
            startActivity(this)
            finish()
        }
    }
}
