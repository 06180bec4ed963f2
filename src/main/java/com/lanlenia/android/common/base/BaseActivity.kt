/*
 * Shared base for the app's activities. It applies the saved language to the base context and
 * again on every configuration change. It installs an optional toolbar as the action bar, turns
 * the up button into a back press, and owns one loading dialog. Subclasses call setUpToolbar after
 * setContentView, because it looks the toolbar up among the content views.
 */
package com.lanlenia.android.common.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.minorfoodgroup.one1112.one.R

import ii.LoadingDialogFragment

import app.fragment.ext.isDialogShowing

import app.res.LocaleUtils

import analytics.CrashLogger

/**
 * Base presentation shell that wires shared toolbar behavior and context locale updates.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate", localClassName)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The context returned by applySavedLanguage becomes the base, so resources resolve in the
        // saved language from the start. A null base is passed through as null.
        super.attachBaseContext(newBase?.let { LocaleUtils.applySavedLanguage(it) })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.applySavedLanguage(this)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        val sdkVersion = Build.VERSION.SDK_INT
        // On API 21 through 25 the override is not applied: once resources have been read, applying
        // it there throws.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP && sdkVersion < Build.VERSION_CODES.O) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Does nothing if the id is missing from the layout or the view is not a Toolbar.
     */
    protected fun setUpToolbar(toolbarId: Int = R.id.toolbar) {
        (findViewById<View>(toolbarId) as? Toolbar)?.let {
            setSupportActionBar(it)
        }
    }

    /**
     * A null toolbar is ignored, so an action bar already set is not cleared by passing null.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        if (toolbar != null) {
            super.setSupportActionBar(toolbar)
        }
    }

    /**
     * A single dialog instance, created on first show and reused for every later show and dismiss.
     */
    private var mLoadingDialog: LoadingDialogFragment? = null

    fun setLoadingVisible(visible: Boolean) {
        try {
            if (visible) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = LoadingDialogFragment.newInstance()
                }

                // Shows the dialog only when it is not already showing, so repeated calls with
                // true show it once.
                if (mLoadingDialog == null || !mLoadingDialog!!.isDialogShowing()) {
                    mLoadingDialog?.show(supportFragmentManager, "javaClass")
                }
            } else if (mLoadingDialog != null && mLoadingDialog!!.isDialogShowing()) {
                mLoadingDialog?.dismiss()
            }
        } catch (ex: Exception) {
            // Failures while showing or dismissing are recorded to the crash logger instead of
            // propagating to the caller.
            CrashLogger.recordException(ex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Dismisses the dialog before the fragment manager saves state, so the dismiss happens
        // while transactions are still allowed.
        setLoadingVisible(false)
        super.onSaveInstanceState(outState)
    }
}
