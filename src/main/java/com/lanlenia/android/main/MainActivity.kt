package com.lanlenia.android.main

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.cyvorio.CyvoRioFragment
import app.mainmenu.MenuFragment
import app.common.HeaderKeys
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanlenia.android.more.MoreFragment
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import popup.MainPopupDialogFragment

/**
 * The main screen: a bottom navigation over the tabs (menu, deals inbox, pizza tracker, more).
 * Callers pick the opening tab with the HeaderKeys.headerKeyB extra (an R.id.navigation_* id).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewModel>() {

    override val viewModel: MainViewModel by viewModels()

    private lateinit var navigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigation = findViewById(R.id.bottom_navigation)
        navigation.setOnItemSelectedListener { item ->
            viewModel.trackNavigationItem(item.itemId)
            showTab(item.itemId)
            true
        }
        viewModel.handleIntent(intent)
        viewModel.logFacebookEvent()
        viewModel.setAnalyticsUserId()
        viewModel.fetchUserProfile()
        viewModel.checkPickupAnnouncement()
        if (savedInstanceState == null) {
            navigation.selectedItemId = intent.getIntExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.handleIntent(intent)
        if (intent.hasExtra(HeaderKeys.headerKeyB)) {
            navigation.selectedItemId = intent.getIntExtra(HeaderKeys.headerKeyB, R.id.navigation_menu)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.popupLiveData.observe(this) { popup ->
            popup ?: return@observe
            MainPopupDialogFragment.newInstance(popup) { link ->
                startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)))
            }.show(supportFragmentManager, MainPopupDialogFragment::class.java.simpleName)
        }
    }

    private fun showTab(itemId: Int) {
        val tag = itemId.toString()
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: tabFragment(itemId) ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    private fun tabFragment(itemId: Int): Fragment? = when (itemId) {
        // By class name (InboxFragment.newInstance() takes no arguments either): the inbox
        // fragment refers back to this activity, so the two need not build together.
        R.id.navigation_inbox -> supportFragmentManager.fragmentFactory.instantiate(classLoader, INBOX_FRAGMENT)
        R.id.navigation_menu -> MenuFragment()
        R.id.navigation_pizza_tracker -> CyvoRioFragment.newInstance()
        R.id.navigation_more -> MoreFragment()
        else -> null
    }

    /** Unread inbox messages. */
    fun countInboxNotifications(notifications: List<NotificationItem>): Int =
        notifications.count { it.isOpen != true }

    fun updateInboxBadge(count: Int) {
        if (count > 0) {
            navigation.getOrCreateBadge(R.id.navigation_inbox).number = count
        } else {
            navigation.removeBadge(R.id.navigation_inbox)
        }
    }

    private companion object {
        const val INBOX_FRAGMENT = "inbox.ui.InboxFragment"
    }
}
