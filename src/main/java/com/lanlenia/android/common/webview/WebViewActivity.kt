/*
 * Shows web content in a screen: it inflates the shared fragment-container layout, sets up the
 * toolbar, takes its title from the launch extras, shows the background image and, on a fresh
 * start only, places a WebViewFragment built from the URL and HTML extras.
 */
package com.lanlenia.android.common.webview

import app.ui4.setActionBarEnabled
import android.os.Bundle
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.base.BaseActivity
import ui.extensions.setVisible
import app.resources3.ViewIds
import utils.replaceFragment
import app.webview.WebViewFragment
import app.webview.getHtml
import app.webview.getTitleExtra
import app.webview.getUrl

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        title = getTitleExtra()

        findViewById<PizzaImageView>(ViewIds.imageBackground).setVisible()
        setActionBarEnabled(true)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                WebViewFragment.newInstance(url = getUrl(), html = getHtml()),
                R.id.fragment_container,
                false
            )
        }

    }

}
