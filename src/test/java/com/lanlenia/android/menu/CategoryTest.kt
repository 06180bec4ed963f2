package com.lanlenia.android.menu

import backend.BackendStandIn
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.start.PhoneHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A brand's category screen, opened as the deal screen opens it, lists the category's products. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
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

    @Test
    fun categoryListsItsProducts() {
        val intent = MenuHost.categoryIntent(app, MenuHost.brand(backend, 1), 12)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        MenuHost.awaitText(backend, root, "Garlic Bread")
        assertTrue(backend.requests().contains("GET m1/products/1/12"))
    }
}
