package com.lanlenia.android.pizza

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.lanlenia.android.menu.MenuHost
import com.lanlenia.android.menucategory.CategoryActivity
import org.robolectric.Robolectric
import ui.extensions.lastClickTime
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the pizza tests share: a brand's category screen once all its categories have loaded, list rows, results handed back. */
object PizzaHost {

    /** Opens the category as the deal screen does and waits until every category of the brand is loaded and the lists stand still. */
    fun openCategory(app: Application, backend: BackendStandIn, brandId: Int, categoryId: Int, text: String): CategoryActivity {
        val brand = MenuHost.brand(backend, brandId)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, MenuHost.categoryIntent(app, brand, categoryId)).setup().get()
        activity.window.decorView.lastClickTime = 0L // the app keeps its last tap time process-wide; each test is a new process with a clock from 0
        MenuHost.awaitText(backend, activity.window.decorView, text)
        MenuHost.await { brand.menu.orEmpty().all { backend.requests().contains("GET m1/products/$brandId/${it.id}") } }
        settle()
        return activity
    }

    /** Runs the main looper for about a second, so answers in flight arrive and lists rebind. */
    fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(20) }

    /** The list row that shows the text. */
    fun row(root: View, text: String): View {
        var v: View = MenuHost.findText(root, text) ?: throw AssertionError("\"$text\" not on screen: ${MenuHost.texts(root)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Hands the result the finished screen set back to the screen that asked for it, as the phone does. */
    fun returnResult(caller: Activity, request: android.content.Intent, finished: Activity) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        settle()
    }
}
