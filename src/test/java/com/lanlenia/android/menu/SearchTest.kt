/*
 * Types a keyword into the search screen's input and fires the IME search action. The tests then
 * check either the matching product and the search request the backend recorded, or the
 * empty-result back button. Each test gets its own BackendStandIn, stopped afterwards.
 */
package com.lanlenia.android.menu

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.BackendStandIn
import com.lanlenia.android.search.SearchActivity
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A search typed into the search screen asks the backend and lists the matching products. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun search(keyword: String): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = activity.findViewById<View>(R.id.setSearch).findViewById<EditText>(R.id.etSearchTextInput)
        input.setText(keyword)
        // This acts like pressing the keyboard's search key, after setText has already put the
        // keyword in the field.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return activity
    }

    @Test
    fun typedKeywordListsTheMatchingProducts() {
        val activity = search("garlic")
        MenuHost.awaitText(backend, activity.window.decorView, "Garlic Bread")
        assertTrue(backend.requests().contains("POST m1/elasticsearch"))
    }

    @Test
    fun keywordWithoutMatchShowsTheEmptyResultWhoseButtonClosesSearch() {
        val activity = search("sushi")
        // isShown is true only when the button and all its ancestors are visible, so this waits
        // for the empty-result view itself. The ?. keeps the wait going while the button is not
        // yet in the layout.
        assertTrue(MenuHost.await { activity.findViewById<View>(R.id.btEmptySearchBack)?.isShown == true })
        activity.findViewById<View>(R.id.btEmptySearchBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
