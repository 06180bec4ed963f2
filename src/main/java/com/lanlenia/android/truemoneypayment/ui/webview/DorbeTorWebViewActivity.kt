package com.lanlenia.android.truemoneypayment.ui.webview

import android.os.Bundle
import app.dorbetor.DorbeTorWebViewFragment
import app.ui4.replaceFragment
import app.webview.getHtml
import app.webview.getTitleExtra
import com.lanlenia.android.common.base.BaseActivity
import com.minorfoodgroup.one1112.one.R

/**
 * Hosts the DorbeTor authorisation page. PhoneNumberFragment passes the authorize URI under the
 * html key (url and title empty), so the page is loaded from that address. The fragment hands the
 * result back to the caller when the page reaches its success address.
 */
class DorbeTorWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setUpToolbar()
        title = getTitleExtra()
        if (savedInstanceState == null) {
            replaceFragment(DorbeTorWebViewFragment.newInstance(getHtml(), null), R.id.fragment_container)
        }
    }
}
