/*
 * Hosts a single ZenviTixFragment in the activity_elite_qr layout and keeps the screen in the
 * saved app language. The language is applied both when the base context is attached and again
 * after each configuration change. Back presses call the fragment's closeScreen.
 */
package com.lanlenia.android.loyaltymember

import android.content.Context
import com.lanlenia.android.common.base.BaseActivity
import android.content.res.Configuration
import android.os.Bundle
import app.res.LocaleUtils
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.findFragment

@AndroidEntryPoint
class ZenviTixActivity : Hilt_ZenviTixActivity() {

    /**
     * Wraps the incoming context with the saved language before the activity is built; a null
     * newBase is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { LocaleUtils.applySavedLanguage(it) }
        super.attachBaseContext(context)
    }

    override fun onBackPressed() {
        val fragment = findFragment("javaClass")
        if (fragment is ZenviTixFragment) {
            fragment.closeScreen()
        }
    }

    /**
     * Re-applies the saved language so that a configuration change does not switch the screen to
     * the system language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.applySavedLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elite_qr)

        // Only on first creation, so a restored fragment is not duplicated.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ZenviTixFragment.factory.newInstance(), "javaClass")
                .commit()
        }
    }
}
